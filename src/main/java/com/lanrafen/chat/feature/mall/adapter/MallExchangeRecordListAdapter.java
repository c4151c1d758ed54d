/*
 * Binds one exchange order row: product name, creation time, paid amount, product image loaded
 * from the resource base URL, and a status tag. The row's button opens the product detail screen
 * for that order's product and then closes the hosting activity.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.ExchangeRecordItemBean;
import com.lanrafen.chat.feature.mall.MallGoodsDetailActivity;
import com.nortanex.httpclient.preferences.HttpPreferences;

public class MallExchangeRecordListAdapter extends BaseQuickAdapter<ExchangeRecordItemBean, BaseViewHolder> {
    /**
     * Activity used both to start the detail screen and to finish itself right afterwards.
     */
    private final Activity activity;

    public MallExchangeRecordListAdapter(Activity activity) {
        super(R.layout.layout_item_mall_exchange_record_list, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordItemBean item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_desc, item.getCreateTime());
        helper.setText(R.id.tv_price, "" + item.getPayAmount());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // mContext here is the field inherited from BaseQuickAdapter, since this class declares
        // none. The image URL is the resource base URL with the item's relative path appended.
        Glide.with(mContext)
                .load(HttpPreferences.getResUrl() + item.getMainImg())
                .into(ivIcon);
        // The listener is set on every bind, replacing the one left by the row's previous item, so
        // each click uses the item captured here.
        helper.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity,MallGoodsDetailActivity.class);
                intent.putExtra("productId",item.getProductId());
                activity.startActivity(intent);
                activity.finish();
            }
        });
        TextView tvTag = helper.getView(R.id.tv_tag);
        // Statuses -1, 0 and 1 each pick the tag text, background and text color. Other values
        // leave the tag as the recycled view last had it.
        if (item.getOrderStatus() == -1) {

            tvTag.setText("已取消");
            tvTag.setBackgroundResource(R.drawable.shape_mall_exchange_status_right_gray_tag);
            tvTag.setTextColor(Color.parseColor("#9E9E9E"));
        } else if (item.getOrderStatus() == 0) {
            tvTag.setText("处理中");
            tvTag.setBackgroundResource(R.drawable.shape_mall_exchange_status_right_red_tag);
            tvTag.setTextColor(Color.parseColor("#FFC107"));

        } else if (item.getOrderStatus() == 1) {
            tvTag.setText("已完成");
            tvTag.setBackgroundResource(R.drawable.shape_mall_exchange_status_right_green_tag);
            tvTag.setTextColor(Color.parseColor("#4CAF50"));
        }

    }
}
