/*
 * Binds each product in the mall shop list to a row. Each row gets the main image, the title, the
 * description, the sale price and a currency icon. The base adapter calls convert with the item at
 * each bound position.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.ProductPageItem;
import com.nortanex.httpclient.preferences.HttpPreferences;

import java.util.List;

public class MallShopListAdapter extends BaseQuickAdapter<ProductPageItem, BaseViewHolder> {
    private final Context mContext;

    public MallShopListAdapter(Context context, List<ProductPageItem> datas) {
        super(R.layout.layout_item_mall_shop_list, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPageItem item) {

        ImageView iv_product = helper.getView(R.id.iv_product);
        // The image URL is the resource base URL followed directly by the item's main image path,
        // with no separator added between them.
        Glide.with(mContext).load(HttpPreferences.getResUrl() + item.getMainImg()).into(iv_product);
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setText(R.id.tv_price_cur, "" + item.getSalePrice());
        // Currency 1 selects ic_bean_j, and every other value, including 0, selects ic_bean_y.
        helper.setImageResource(R.id.iv_price_cur_bean, item.getCurrency()==1 ? R.drawable.ic_bean_j: R.drawable.ic_bean_y);
    }
}
