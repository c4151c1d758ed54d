/*
 * Lists past sign-in records, each showing its sign date and its reward as a plus-prefixed amount
 * followed by the 银豆 unit text.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.SignRecordBeanList;

public class MallSignRecordAdapter extends BaseQuickAdapter<SignRecordBeanList, BaseViewHolder> {

    public MallSignRecordAdapter(Context context) {
        super(R.layout.mall_item_sign_record, null);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignRecordBeanList item) {
        helper.setText(R.id.tv_time,item.getSignDate());
        // For example, a reward of 5 renders as +5银豆.
        helper.setText(R.id.tv_num,"+"+item.getRewards()+"银豆");
    }
}
