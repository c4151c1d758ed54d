/*
 * Binds one promoted product card: name, description, and sale and struck-through market prices in
 * the item's currency. It also loads the image from the resource base URL and shows a bar and
 * label for the sold percentage. Unlike some other adapters here, it keeps no Context of its own.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.HomeActivityProduct;
import com.nortanex.httpclient.preferences.HttpPreferences;

import java.util.List;

public class MallHomeFlashSaleAdapter extends BaseQuickAdapter<HomeActivityProduct, BaseViewHolder> {

    public MallHomeFlashSaleAdapter(List<HomeActivityProduct> data) {
        super(R.layout.layout_item_mall_home_flash_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityProduct item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setText(R.id.tv_price_cur, "" + item.getSalePrice());
        helper.setImageResource(R.id.iv_price_cur_bean, item.getCurrency() == 1 ? R.drawable.ic_bean_j : R.drawable.ic_bean_y);

        TextView tvPriceOri = helper.getView(R.id.tv_price_ori);
        tvPriceOri.setPaintFlags(tvPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        tvPriceOri.setText(item.getMarketPrice() + (item.getCurrency() == 1 ? "金豆" : "银豆"));

        ImageView ivProduct = helper.getView(R.id.iv_product);
        // mContext is BaseQuickAdapter's inherited field, as this class takes no Context.
        Glide.with(mContext)
                .load(HttpPreferences.getResUrl() + item.getMainImg())
                .into(ivProduct);

        // Truncated percent of stock sold: 150 sales of 100 gives 150, which is capped to 100 so
        // the bar and label agree, and 0 sales gives 0. Floating division keeps the fraction until
        // the cast.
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
