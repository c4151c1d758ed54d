/*
 * Renders one row of an asset change history. Each row has a title and a one-character badge
 * chosen by change type, a signed amount colored by direction, a bean icon chosen by asset type,
 * and the creation time. The adapter is constructed with a null data list.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.AssetsDetailItemBean;

public class MallExchangeDetailListAdapter extends BaseQuickAdapter<AssetsDetailItemBean, BaseViewHolder> {

    public MallExchangeDetailListAdapter() {
        super(R.layout.layout_item_mall_exchange_detail_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsDetailItemBean item) {
        CardView cdIconText = helper.getView(R.id.cd_icon_text);
        TextView tvIconText = helper.getView(R.id.tv_icon_text);
        // Types 1 to 5 differ only in title and badge character, and all share gray badge text on
        // a half-transparent green card (alpha 80 over #4CAF50). Any other type leaves the title
        // and badge as the recycled row last had them.
        switch (item.getChangetype()) {
            case 1:
                helper.setText(R.id.tv_title, "手动增加");
                tvIconText.setText("增");
                tvIconText.setTextColor(Color.parseColor("#9E9E9E"));
                cdIconText.setCardBackgroundColor(Color.parseColor("#804CAF50"));
                break;
            case 2:
                helper.setText(R.id.tv_title, "手动减少");
                tvIconText.setText("减");
                tvIconText.setTextColor(Color.parseColor("#9E9E9E"));
                cdIconText.setCardBackgroundColor(Color.parseColor("#804CAF50"));
                break;
            case 3:
                helper.setText(R.id.tv_title, "兑换商品");
                tvIconText.setText("兑");
                tvIconText.setTextColor(Color.parseColor("#9E9E9E"));
                cdIconText.setCardBackgroundColor(Color.parseColor("#804CAF50"));
                break;
            case 4:
                helper.setText(R.id.tv_title, "签到奖励");
                tvIconText.setText("签");
                tvIconText.setTextColor(Color.parseColor("#9E9E9E"));
                cdIconText.setCardBackgroundColor(Color.parseColor("#804CAF50"));
                break;
            case 5:
                helper.setText(R.id.tv_title, "任务奖励");
                tvIconText.setText("任");
                tvIconText.setTextColor(Color.parseColor("#9E9E9E"));
                cdIconText.setCardBackgroundColor(Color.parseColor("#804CAF50"));
                break;

        }

        String symbol;
        // Direction 1 gets "+" in solid green, and every other value gets "-" in the
        // half-transparent green. For example, amount 50 with direction 2 shows "-50".
        if (item.getDirection() == 1) {
            symbol = "+";
            helper.setTextColor(R.id.tv_value, Color.parseColor("#4CAF50"));
        } else {
            symbol = "-";
            helper.setTextColor(R.id.tv_value, Color.parseColor("#804CAF50"));
        }
        helper.setText(R.id.tv_value, symbol + item.getAmount());
        // Asset type 1 shows ic_bean_j; any other value shows ic_bean_y.
        helper.setImageResource(R.id.iv_value_bean, item.getAssettype() == 1 ? R.drawable.ic_bean_j : R.drawable.ic_bean_y);

        helper.setText(R.id.tv_summ, item.getCreatetime());

    }
}
