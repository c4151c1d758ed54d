/*
 * Binds one product listing card from a paged product item: name, description, sale price and bean
 * icon, and the market price struck through with a currency label. It also loads the image from
 * the resource base URL and shows a capped sold-percentage bar with a matching label. It keeps its
 * own caller-supplied Context for Glide.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.ProductPageItem;
import com.nortanex.httpclient.preferences.HttpPreferences;

import java.util.List;

public class MallProductAdapter extends BaseQuickAdapter<ProductPageItem, BaseViewHolder> {
    private final Context mContext;

    public MallProductAdapter(Context context, List<ProductPageItem> data) {
        super(R.layout.layout_item_mall_product, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPageItem item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setText(R.id.tv_price_cur, "" + item.getSalePrice());
        // Currency 1 gets ic_bean_j and the first bean label; every other value falls to ic_bean_y
        // and the second label.
        helper.setImageResource(R.id.iv_price_cur_bean, item.getCurrency() == 1 ? R.drawable.ic_bean_j : R.drawable.ic_bean_y);

        TextView tvPriceOri = helper.getView(R.id.tv_price_ori);
        tvPriceOri.setPaintFlags(tvPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        tvPriceOri.setText(item.getMarketPrice() + (item.getCurrency() == 1 ? "金豆" : "银豆"));

        ImageView ivProduct = helper.getView(R.id.iv_product);
        Glide.with(mContext)
                .load(HttpPreferences.getResUrl() + item.getMainImg())
                .into(ivProduct);

        // Example: 45 sold of 60 gives 0.75, times 100 is 75, shown as "已抢75%". The bar max is
        // reset to 100 on each bind, so progress always reads as a percent.
        int pgrDaySignProgress = (int) ((item.getSales() / (double) item.getAmount()) * 100);
        if (pgrDaySignProgress > 100) {
            pgrDaySignProgress = 100;
        }
        ProgressBar pgrDaySign = helper.getView(R.id.pgr_day_sign);
        pgrDaySign.setMax(100);
        pgrDaySign.setProgress(pgrDaySignProgress);
        helper.setText(R.id.tv_pgr_day_sign, "已抢" + pgrDaySignProgress + "%");
    }
}
