/*
 * Binds one recommended product card: name, description, and sale price with a bean icon picked by
 * currency. It also shows the market price struck through with a matching currency label, and the
 * product image from the resource base URL.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.ProductPageItem;
import com.nortanex.httpclient.preferences.HttpPreferences;

import java.util.List;

public class MallGoodsDetailRecommendAdapter extends BaseQuickAdapter<ProductPageItem, BaseViewHolder> {
    private final Context mContext;

    public MallGoodsDetailRecommendAdapter(Context context, List<ProductPageItem> data) {
        super(R.layout.layout_item_mall_goods_recommend_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPageItem item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setText(R.id.tv_price_cur, "" + item.getSalePrice());
        // Currency 1 selects ic_bean_j and the first currency label below; any other value selects
        // ic_bean_y and the second.
        helper.setImageResource(R.id.iv_price_cur_bean, item.getCurrency() == 1 ? R.drawable.ic_bean_j : R.drawable.ic_bean_y);

        TextView tvPriceOri = helper.getView(R.id.tv_price_ori);
        tvPriceOri.setPaintFlags(tvPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        tvPriceOri.setText(item.getMarketPrice() + (item.getCurrency() == 1 ? "金豆" : "银豆"));

        ImageView ivProduct = helper.getView(R.id.iv_product);
        // The item's image path is relative, so the resource base URL is prefixed before Glide
        // loads it.
        Glide.with(mContext)
                .load(HttpPreferences.getResUrl() + item.getMainImg())
                .into(ivProduct);
    }
}
