/*
 * Shows a group's members as a five-column vertical grid of avatar-and-name cells, followed by
 * optional action buttons. The constructor registers the two cell layouts and wires this adapter
 * into the given RecyclerView, so callers need not set a layout manager. setMembers builds the
 * whole item list from a member response and replaces the data, and convert fills each cell
 * according to its view type.
 */
package com.lanrafen.chat.feature.group.info.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.ArrayList;
import java.util.List;

import support.net.AddMemberItem;
import support.net.InviteMemberItem;
import support.net.MemberItem;
import support.net.NickFormatter;

public class MemberListAdapter extends BaseMultiItemQuickAdapter<MemberItem, BaseViewHolder> {

    public MemberListAdapter(List<MemberItem> data, RecyclerView recyclerView) {
        super(data);

        // 1: member item, 2: button item
        addItemType(1, R.layout.tio_group_info_item_member_grid);
        addItemType(2, R.layout.tio_group_info_item_button_grid);

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),5, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(this);
    }

    /**
     * Caps the member cells before the buttons are appended: the cap starts at 15, drops to 14 for
     * a manager, and drops by one more when isBan is set. Worked cases: a manager without isBan
     * gets 14 members plus add and invite (16 cells); a manager with isBan gets 13 plus both (15);
     * isBan alone gets 14 plus add (15); neither gets 15 members and no buttons.
     */
    public void setMembers(boolean isGroupManager, GroupUserListResp memberListResp, boolean isBan) {
        List<MemberItem> beans = new ArrayList<>();

        List<GroupUserListResp.GroupMember> members = memberListResp.list;
        int sumLimit = isGroupManager ? 14 : 15;
        if (isBan) {
            sumLimit -= 1;
        }
        // Math.min keeps subList in range when the group has fewer members than the cap.
        members = members.subList(0, Math.min(sumLimit, members.size()));
        for (GroupUserListResp.GroupMember member : members) {
            beans.add(new MemberItem(member));
        }

        if (isGroupManager || isBan) {
            beans.add(new MemberItem(new AddMemberItem()));
        }

        if (isGroupManager) {
            beans.add(new MemberItem(new InviteMemberItem()));
        }

        setNewData(beans);
    }

    @Override
    public void convert(BaseViewHolder holder, MemberItem item) {
        // Case 1 reads only item.member and case 2 reads only item.button, so each item must carry
        // the field its view type uses.
        switch (holder.getItemViewType()) {
            case 1: {
                TioImageView cimIvAvatar = holder.getView(R.id.iv_avatar);
                TextView cimTvName = holder.getView(R.id.tv_name);
                cimIvAvatar.loadUrl(item.member.avatar);
                cimTvName.setText(NickFormatter.format((CharSequence) item.member.nick));
            }
            break;
            case 2: {
                ImageView cibIvAvatar = holder.getView(R.id.cib_iv_avatar);
                TextView cibTvName = holder.getView(R.id.cib_tv_name);
                cibIvAvatar.setImageResource(item.button.icon);
                cibTvName.setText(item.button.text);
            }
            break;
        }
    }

}
