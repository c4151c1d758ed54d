/*
 * Draws a row of sign-in steps, one step per string, styled by comparing each step's 1-based
 * position with signDays. Steps up to signDays get the signed style, the next step is marked
 * current, and later steps get the default style. The connector line is coloured only for signed
 * steps.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;

public class MallSignLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This is the number of days already signed, read only at bind time, so rows bound before a
     * call to setSignDays keep their old styling until they are bound again.
     */
    private int signDays = 0;

    public MallSignLineAdapter(Context context) {
        super(R.layout.mall_item_sign_line, null);
        this.mContext = context;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    @Override
    protected void convert(BaseViewHolder helper, String step) {
        TextView tv_step = helper.getView(R.id.tv_step);
        tv_step.setText(step);
        View tv_step_line = helper.getView(R.id.tv_step_line);
        // The position is 1-based. With signDays 3, steps 1 to 3 are signed, step 4 is current and
        // step 5 onward are default. With signDays 0, the first step is current.
        int itemPosition = helper.getAdapterPosition() + 1;
        if (itemPosition <= signDays) {
            tv_step.setBackgroundResource(R.drawable.bg_mall_sign_step_select);
            tv_step.setTextColor(mContext.getColor(R.color.white));
        } else if (itemPosition == signDays + 1) {
            tv_step.setBackgroundResource(R.drawable.bg_mall_sign_step_select_current);
            tv_step.setTextColor(Color.parseColor("#FF730C"));
        } else {
            tv_step.setBackgroundResource(R.drawable.bg_mall_sign_step_default);
            tv_step.setTextColor(mContext.getColor(R.color.color_9e9e9e));
        }
        if (itemPosition <= signDays) {
            tv_step_line.setBackgroundColor(Color.parseColor("#FF730C"));
        } else {
            tv_step_line.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        }
    }
}
