/*
 * Binds friend-application rows into a BaseQuickAdapter list and exposes two empty hooks,
 * onApplyItemClick and onAgreeClick, which a subclass overrides to react to taps. A tap on a row
 * reaches onApplyItemClick. A tap on the status label reaches onAgreeClick only while that row's
 * status is 2, which means waiting for agreement. updateStatus sets a row to status 1 locally and
 * redraws it.
 */
package com.lanrafen.chat.feature.user.applylist.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmebex.service.sdk.R;
import com.lanrafen.chat.TioApplication;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ApplyListResp;

import p.a.y.e.a.s.e.net.NickFormatter;

/**
 * 申请列表的适配器
 */
public class ApplyListAdapter extends BaseQuickAdapter<ApplyListResp.Data, BaseViewHolder> {

    public ApplyListAdapter() {
        // The adapter starts with no data; rows are supplied later, for example through
        // setNewData.
        super(R.layout.tio_apply_list_item, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyListResp.Data data = ApplyListAdapter.this.getData().get(position);
                onApplyItemClick(data, position);
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyListResp.Data data = ApplyListAdapter.this.getData().get(position);
                // Rows with any status other than 2 ignore taps on the label, so agreeing is
                // offered only once.
                if (data.status == 2) {// 等待同意
                    onAgreeClick(data, position, view);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyListResp.Data data) {
        TioImageView imvHeader = helper.getView(R.id.imv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvStatus = helper.getView(R.id.tv_status);

        imvHeader.loadUrl(data.avatar);
        tvName.setText(NickFormatter.format(data.nick));
        tvContent.setText(NickFormatter.format(data.greet));

        // Row views are recycled, so both branches set the background, text colour and text every
        // time a row is bound.
        tvStatus.setEnabled(true);
        if (data.status == 2) {
            // 等待同意
            tvStatus.setBackground(TioApplication.getInstance().getResources().getDrawable(R.drawable.tio_apply_agree_shape));
            tvStatus.setTextColor(TioApplication.getInstance().getResources().getColorStateList(R.color.white));
            tvStatus.setText(R.string.agree);
        } else {
            // ColorDrawable(0) is fully transparent, which clears the agree background left on a
            // recycled view.
            tvStatus.setBackground(new ColorDrawable(0));
            tvStatus.setTextColor(TioApplication.getInstance().getResources().getColor(R.color.light_gray));
            tvStatus.setText(R.string.tio_already_passed);
        }

        // Registers the status label as a clickable child, so that taps on it reach the
        // child-click listener set in the constructor.
        helper.addOnClickListener(tvStatus.getId());
    }

    /**
     * 更新申请的状态
     */
    public void updateStatus(int agreePos) {
        getData().get(agreePos).status = 1;// 设置条目的状态为已同意
        // The redraw position adds the header count to the data index. For example, data index 0
        // with one header view refreshes adapter position 1.
        notifyItemChanged(agreePos + getHeaderLayoutCount());// 更新条目
    }

    public void onApplyItemClick(@NonNull ApplyListResp.Data data, int itemPos) {

    }

    public void onAgreeClick(@NonNull ApplyListResp.Data data, int itemPos, View view) {

    }
}
