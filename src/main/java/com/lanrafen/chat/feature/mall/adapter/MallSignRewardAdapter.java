/*
 * Renders one card per day of recent sign-in rewards, numbered by list position and labelled with
 * the weekday of its sign date. Signed days show a check icon and the reward. An unsigned day that
 * is today is highlighted with a 今日 label, and other unsigned days hide the reward text. Every
 * branch sets the card colour, the text colour and the visibility, so a recycled view carries
 * nothing over from its previous row.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.RecentSignRewardNewBean;
import com.lanrafen.chat.util.TimeUtil;

import java.math.BigDecimal;

public class MallSignRewardAdapter extends BaseQuickAdapter<RecentSignRewardNewBean, BaseViewHolder> {

    public MallSignRewardAdapter(Context context) {
        super(R.layout.mall_item_sign_reward, null);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentSignRewardNewBean item) {
        // The day number is the 1-based adapter position rather than anything derived from the
        // date, so the list order decides each label.
        int dayNumber = helper.getAdapterPosition() + 1;
        CardView cardView = helper.getView(R.id.cd_data);
        ImageView iv_sign_success = helper.getView(R.id.iv_sign_success);
        TextView tv_data = helper.getView(R.id.tv_data);
        helper.setText(R.id.tv_weekly, TimeUtil.getWeekOfDate(item.getSignDate()));
        tv_data.setText(dayNumber + "");
        if (item.getSigned()) {
            iv_sign_success.setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(Color.parseColor("#FFF2CD"));
            tv_data.setTextColor(Color.parseColor("#FF730C"));
            // Trailing zeros are stripped and plain notation is kept, so a reward of 2.50 shows as
            // +2.5 and 5.00 shows as +5.
            helper.setText(R.id.tv_reward,"+"+ new BigDecimal(item.getRewards()).stripTrailingZeros().toPlainString());
            helper.setVisible(R.id.tv_reward, true);
        } else {
            if (TimeUtil.isToday(item.getSignDate())) {
                cardView.setCardBackgroundColor(Color.parseColor("#FF9000"));
                helper.setText(R.id.tv_reward, "今日");
                tv_data.setTextColor(Color.parseColor("#ffffff"));
                helper.setVisible(R.id.tv_reward, true);
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#FAFAFA"));
                tv_data.setTextColor(Color.parseColor("#ADB2B1"));
                helper.setVisible(R.id.tv_reward, false);
            }
            iv_sign_success.setVisibility(View.GONE);
        }
    }
}
