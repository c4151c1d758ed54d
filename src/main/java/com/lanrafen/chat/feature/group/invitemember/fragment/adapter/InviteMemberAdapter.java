/*
 * Lists friends who can be invited into a group, each row showing an avatar, a highlighted name
 * and a checkbox, and tracks which rows the user has ticked. A row click toggles that friend's uid
 * in selectedIds, rebinds the row and reports the whole list to the registered listener, while
 * convert reads the same list to set each checkbox. Because the selection is keyed by uid rather
 * than by position, it survives updateFriends replacing the rows during a search.
 */
package com.lanrafen.chat.feature.group.invitemember.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.util.LinkedList;

import p.a.y.e.a.s.e.net.HighlightFormatter;
import p.a.y.e.a.s.e.net.NickFormatter;

public class InviteMemberAdapter extends BaseQuickAdapter<ApplyGroupFdListResp.Friend, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds each selected uid as a string at most once, because a click removes a uid that is
     * present and adds it otherwise.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    public SelectionListener selectionListener;
    public String keyword;

    public InviteMemberAdapter() {
        super(R.layout.tio_group_invitemember_item_invitemember_list);
        selectedIds.clear();
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyGroupFdListResp.Friend item) {
        TioImageView ciiIvAvatar = helper.getView(R.id.iv_avatar);
        TextView ciiTvName = helper.getView(R.id.tv_name);
        TextView ciiTvTip = helper.getView(R.id.cii_tv_tip);
        CheckBox ciiCb = helper.getView(R.id.cii_cb);
        ciiIvAvatar.loadUrl(item.avatar);
        // A non-empty remark name takes priority over the nickname, and the current keyword is
        // highlighted inside the formatted name.
        String newNick = TextUtils.isEmpty(item.remarkname) ? item.nick : item.remarkname;
        ciiTvName.setText(HighlightFormatter.highlight(Color.parseColor("#FF4C94E8"), NickFormatter.format(newNick), keyword));
        ciiTvTip.setVisibility(View.GONE);
        ciiCb.setClickable(false); // 只能通过onItemClick选中
        ciiCb.setChecked(selectedIds.contains(String.valueOf(item.uid)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String uid = String.valueOf(getData().get(position).uid);
        boolean isSelected = selectedIds.contains(uid);
        if (isSelected) {
            selectedIds.remove(uid);
        } else {
            selectedIds.add(uid);
        }
        notifyItemChanged(position);
        if (selectionListener != null) {
            // The listener receives the adapter's own list rather than a copy, so later clicks
            // change what it holds.
            selectionListener.onSelectionChanged(selectedIds);
        }
    }

    public void updateFriends(ApplyGroupFdListResp applyGroupFdListResp, String keyword) { // for searching
        // The keyword is stored before the data is replaced, so the rows bound after setNewData
        // already highlight the new search term.
        this.keyword = keyword;
        setNewData(applyGroupFdListResp);
    }

    public LinkedList<String> getSelectedIds() {
        return selectedIds;
    }

    public void setOnSelectListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelectionChanged(LinkedList<String> selectedIds);
    }
}
