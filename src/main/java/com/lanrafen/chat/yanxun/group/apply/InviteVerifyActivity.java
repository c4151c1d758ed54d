/*
 * Shows a group invitation for review and lets the user accept it. onCreate reads msgId and
 * applyId from the intent and closes the screen if either is zero. Otherwise loadApplyInfo fetches
 * the application. Only when that succeeds is applyInfo stored and initView run, which fills in
 * the header, a grid of invited members and the action button. dealApply posts the decision with
 * both ids and closes the screen on success. Both requests are tagged with the activity.
 */
package com.lanrafen.chat.yanxun.group.apply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.chat.R;
import com.lanrafen.chat.yanxun.view.MyGridView;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.imageview.WtImageView;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.DealGroupApplyReq;
import com.nortanex.httpclient.model.request.GroupApplyInfoReq;
import com.nortanex.httpclient.model.response.GroupApplyInfoResp;

import java.util.ArrayList;
import java.util.List;

import p.a.y.e.a.s.e.net.CommonAdapter;
import p.a.y.e.a.s.e.net.CommonViewHolder;
import p.a.y.e.a.s.e.net.ApiCallback;

/*-- 邀请群验证  --*/
public class InviteVerifyActivity extends TioActivity {
    public TioImageView avatarView;
    public TextView nameView;
    public TextView descView;
    public TextView remarkView;
    public MyGridView gridView;
    public GroupApplyAdapter adapter;
    public List<GroupApplyInfoResp.GroupApplyItem> items;
    public TextView actionButton;

    /**
     * Both ids come from the launching intent, and getIntExtra returns 0 when an extra is absent.
     */
    public Integer msgId;
    public Integer applyId;
    /**
     * Picks the description text in initView. "0" shows the first-invite string with the item
     * count, and any other value puts the source nickname in front of the follow-up string.
     */
    public String mode;
    /**
     * Null until loadApplyInfo succeeds. initView reads it without a check, so initView may only
     * run after that.
     */
    public GroupApplyInfoResp applyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_invite);
        msgId = getIntent().getIntExtra("msgId", 0);
        applyId = getIntent().getIntExtra("applyId", 0);

        // An id left at the default 0 counts as missing. The screen shows a parameter error and
        // closes before any request is made.
        if (applyId == 0 || msgId == 0) {
            ToastUtils.showShort(getString(R.string.tio_request_param_error));
            finish();
            return;
        }
        this.mode = "0";
        // 加载申请信息
        loadApplyInfo();

    }

    /** -初始化视图- */
    public final void initView() {
        avatarView = findViewById(R.id.avatar_view);
        nameView = findViewById(R.id.name_view);
        descView = findViewById(R.id.desc_view);
        remarkView = findViewById(R.id.remark_view);
        GroupApplyInfoResp.GroupApply groupInfo = applyInfo.apply;
        items = applyInfo.items;
        //
        avatarView.loadUrl(groupInfo.groupavator);
        nameView.setText(groupInfo.srcnick);
        if (mode.equals("0")) {
            // The count is the number of invited items. For example, three items format the
            // first-invite string with 3.
            descView.setText(getString(R.string.tio_group_apply_invite_first, applyInfo.items.size()));
        } else {
            descView.setText(groupInfo.srcnick + getString(R.string.tio_group_apply_invite_next));
        }
        remarkView.setText(""); // 验证信息
        gridView = findViewById(R.id.grid_view);
        adapter = new GroupApplyAdapter(InviteVerifyActivity.this, items);
        gridView.setAdapter(adapter);
        actionButton = findViewById(R.id.tv_group_action);
        // Statuses 1 and 3 get no click listener and use the disabled background, so only other
        // statuses can call dealApply. Status 1 shows the agree label and status 3 shows the
        // rejected label.
        if (groupInfo.status == 1) {
            actionButton.setText(R.string.tio_agree);
            actionButton.setBackgroundResource(R.drawable.tio_bg_btn_disabled);
        } else if (groupInfo.status == 3) {
            actionButton.setText("已驳回");
            actionButton.setBackgroundResource(R.drawable.tio_bg_btn_disabled);
        } else {
            actionButton.setBackgroundResource(R.drawable.tio_selector_btn_enable);
            actionButton.setOnClickListener(v -> {
                dealApply();
            });
        }
    }

    /**
     * 处理入群申请
     **/
    public final void dealApply() {
        // Both ids are sent as strings. The response body is not read, and success only closes the
        // screen.
        BaseReq<String> req = new DealGroupApplyReq(String.valueOf(applyId), String.valueOf(msgId));
        // Tags the request with this activity so that it can be cancelled along with the page.
        req.setCancelTag(this);
        req.post(new ApiCallback<String>() {
            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onSuccess(String data) {
                finish();
            }
        });
    }

    /**
     * 获取入群申请信息
     **/
    public final void loadApplyInfo() {
        BaseReq<GroupApplyInfoResp> req = new GroupApplyInfoReq(String.valueOf(applyId));
        req.setCancelTag(this);
        req.get(new ApiCallback<GroupApplyInfoResp>() {
            @Override
            public void onFailure(String error) {
                // Unlike dealApply, a failed load closes the screen, because there is nothing to
                // show without applyInfo.
                ToastUtils.showShort(error);
                finish();
            }

            @Override
            public void onSuccess(GroupApplyInfoResp data) {
                applyInfo = data;
                initView();
            }
        });

        items = new ArrayList<>();

    }

    /**
     * Draws each invited member as a grid cell with an avatar and a nickname, getting its view
     * through CommonViewHolder.
     */
    public class GroupApplyAdapter extends CommonAdapter<GroupApplyInfoResp.GroupApplyItem> {
        public GroupApplyAdapter(Context context, List<GroupApplyInfoResp.GroupApplyItem> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent,
                    R.layout.item_apply_gridview, position);
            WtImageView itemImage = (TioImageView) holder.getView(R.id.item_image);
            // The nickname goes into the item layout's view with id tv_chat_time.
            TextView nickView = (TextView) holder.getView(R.id.tv_chat_time);
            itemImage.loadUrl(list.get(position).avatar);
            nickView.setText(list.get(position).nick);
            return holder.getConvertView();
        }
    }
}
