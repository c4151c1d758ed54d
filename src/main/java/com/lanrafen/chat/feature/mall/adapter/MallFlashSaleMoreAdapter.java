/*
 * Binds one flash-sale product card: name, description, sale price with a currency bean icon, and
 * the market price struck through with a currency label. It also loads the image from the resource
 * base URL and shows a sold-percentage bar.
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
import com.lanrafen.chat.bean.mall.MallFlashScaleItem;
import com.nortanex.httpclient.preferences.HttpPreferences;

import java.util.List;

public class MallFlashSaleMoreAdapter extends BaseQuickAdapter<MallFlashScaleItem, BaseViewHolder> {
    private final Context mContext;

    public MallFlashSaleMoreAdapter(Context context, List<MallFlashScaleItem> data) {
        super(R.layout.layout_item_mall_flash_sale_more, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallFlashScaleItem item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setText(R.id.tv_price_cur, "" + item.getSalePrice());
        helper.setImageResource(R.id.iv_price_cur_bean, item.getCurrency() == 1 ? R.drawable.ic_bean_j : R.drawable.ic_bean_y);

        TextView tvPriceOri = helper.getView(R.id.tv_price_ori);
        // The flag is ORed into the current flags, so other paint settings on the view survive.
        tvPriceOri.setPaintFlags(tvPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        tvPriceOri.setText(item.getMarketPrice() + (item.getCurrency() == 1 ? "金豆" : "银豆"));

        ImageView ivProduct = helper.getView(R.id.iv_product);
        Glide.with(mContext)
                .load(HttpPreferences.getResUrl() + item.getMainImg())
                .into(ivProduct);

        // Sales over amount, as a truncated whole percent: 37 sold of 120 gives 30.8, shown as 30.
        // The double cast avoids integer division. Amount 0 yields Infinity, which casts to
        // Integer.MAX_VALUE and is capped; if sales is also 0 it yields NaN, which casts to 0.
        // Only values above 100 are capped.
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
