/*
 * Binds each mall task to a row. A row has a one-character icon coloured by task type, the title
 * and description, the reward with a currency icon, and a progress bar with a counter toward the
 * task target. It also has an action button labelled by completion status. Taps on the button are
 * registered as child clicks, so they reach the child click listener set on this adapter rather
 * than being handled here.
 */
package com.lanrafen.chat.feature.mall.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.mall.TaskInfoItem;
import com.lanrafen.chat.util.AmountUtils;

import java.util.List;

public class MallTaskListAdapter extends BaseQuickAdapter<TaskInfoItem, BaseViewHolder> {
    public MallTaskListAdapter(List<TaskInfoItem> datas) {
        super(R.layout.layout_item_mall_task_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoItem item) {

        // 任务图标文字和颜色按任务类型区分

        if(item.getTaskType() == 1){
            helper.setText(R.id.tv_icon_text,"签");
            helper.setTextColor(R.id.tv_icon_text, Color.parseColor("#4CAF50"));
            helper.setBackgroundColor(R.id.tv_icon_text, Color.parseColor("#1A4CAF50"));
        }else if(item.getTaskType() == 2){
            helper.setText(R.id.tv_icon_text,"言");
            helper.setTextColor(R.id.tv_icon_text,Color.parseColor("#B55FEA"));
            helper.setBackgroundColor(R.id.tv_icon_text, Color.parseColor("#1AB55FEA"));
        }else if(item.getTaskType() == 3){
            helper.setText(R.id.tv_icon_text,"投");
            helper.setTextColor(R.id.tv_icon_text,Color.parseColor("#16C487"));
            helper.setBackgroundColor(R.id.tv_icon_text, Color.parseColor("#1A16C487"));
        }else if(item.getTaskType() == 4){
            helper.setText(R.id.tv_icon_text,"存");
            helper.setTextColor(R.id.tv_icon_text,Color.parseColor("#F14081"));
            helper.setBackgroundColor(R.id.tv_icon_text, Color.parseColor("#1AF14081"));
        }

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getDescription());
        helper.setText(R.id.tv_price, AmountUtils.formatValue(item.getRewards()));
        // Currency 1 selects ic_bean_j, and any other value selects ic_bean_y.
        helper.setImageResource(R.id.iv_price_bean, item.getCurrency()==1? R.drawable.ic_bean_j: R.drawable.ic_bean_y);


        // Progress is the current amount as a percentage of the target amount, and it is forced to
        // 0 when the target is 0 to avoid dividing by zero. For example, 3 done out of a target of
        // 8 gives 37.5.
        double percent = (item.getTargetAmount() != 0 )? (item.getNowTargetAmount() * 100D) / item.getTargetAmount() : 0;
        // Casting truncates, so 37.5 becomes 37. A value above 100 is held at the bar's maximum of
        // 100 by ProgressBar.
        int percentInt = (int)percent;
        ProgressBar pgr_day_Sign = helper.getView(R.id.pgr_day_sign);
        pgr_day_Sign.setMax(100);
        pgr_day_Sign.setProgress(percentInt);

        helper.setText(R.id.tv_pgr_day_sign, AmountUtils.formatValue(item.getNowTargetAmount())+" / "+ AmountUtils.formatValue(item.getTargetAmount()));

        TextView tv_btn = helper.getView(R.id.tv_btn);
//        completeStatus - 完成状态（0未完成，1已完成未领取，2已领取）
        if(item.getCompleteStatus() == 0){
            tv_btn.setText("未完成");
            tv_btn.setBackgroundResource(R.drawable.shape_mall_task_btn_blue_bg);
        }else if(item.getCompleteStatus() == 1){
            tv_btn.setText("领取");
            tv_btn.setBackgroundResource(R.drawable.shape_mall_task_btn_orange_bg);
        }else if(item.getCompleteStatus() == 2){
            tv_btn.setText("已领取");
            tv_btn.setBackgroundResource(R.drawable.shape_mall_task_btn_gray_bg);
        }
        // The click is registered in every status, including already claimed, so the listener has
        // to check completeStatus itself before acting.
        helper.addOnClickListener(R.id.tv_btn);
    }
}
