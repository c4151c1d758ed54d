/*
 * Binds each discovery entry to a list row: a remote icon loaded with Glide, the entry's title,
 * and a divider that is shown on every row except the first.
 */
package com.lanrafen.chat.feature.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.DiscoveryInfoBean;

import java.util.List;

public class DiscoveryInfoListAdapter extends BaseQuickAdapter<DiscoveryInfoBean, BaseViewHolder> {
    /**
     * Context passed in by the caller and used only to start the Glide request for each row's
     * icon.
     */
    private final Context mContext;

    public DiscoveryInfoListAdapter(Context context, List<DiscoveryInfoBean> data) {
        super(R.layout.layout_item_main_discovery_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryInfoBean item) {
        // Position 0 hides the divider so the list does not open with a separator line. Both
        // branches are needed because rows are recycled and must undo what an earlier binding set.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.divider, false);
        } else {
            helper.setVisible(R.id.divider, true);
        }

        ImageView ivIcon = helper.getView(R.id.iv);

        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.drawable.tio_ic_discovery_selected)
                .error(R.drawable.tio_ic_discovery_selected)
                .into(ivIcon);

        helper.setText(R.id.tv_title, item.getTitle());
    }
}
