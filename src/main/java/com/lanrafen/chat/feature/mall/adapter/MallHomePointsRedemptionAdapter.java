/*
 * Binds one points-redemption tile with the product name, the sale price with a bean icon chosen
 * by currency, and the product image. Unlike the other product cards, it shows no description,
 * market price or progress.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.HomeIntegralModule;
import com.nortanex.httpclient.preferences.HttpPreferences;

import java.util.List;

public class MallHomePointsRedemptionAdapter extends BaseQuickAdapter<HomeIntegralModule, BaseViewHolder> {


    public MallHomePointsRedemptionAdapter(List<HomeIntegralModule> data) {
        super(R.layout.layout_item_mall_home_points_redemption, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIntegralModule item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_price_cur, "" + item.getSalePrice());
        helper.setImageResource(R.id.iv_price_cur_bean, item.getCurrency() == 1 ? R.drawable.ic_bean_j : R.drawable.ic_bean_y);

        ImageView ivProduct = helper.getView(R.id.iv_product);
        // Uses BaseQuickAdapter's inherited mContext. The image URL is the resource base URL
        // joined to the item's relative main image path.
        Glide.with(mContext)
                .load(HttpPreferences.getResUrl() + item.getMainImg())
                .into(ivProduct);
    }
}
