/*
 * Runs the invite-member flow for InviteMemberFragment. load fetches the group's invitable friends
 * for the current keyword with ApplyGroupFdListReq, and each selection change updates the bound
 * submit button's label and enabled state. submit joins the ticked ids into a JoinGroupReq and
 * finishes the activity on success. Each step checks fragment.adapter, which is null before
 * onCreateView and after onDestroyView, and every request carries the fragment as its cancel tag.
 */
package com.lanrafen.chat.feature.group.invitemember.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.nortanex.httpclient.model.request.ApplyGroupFdListReq;
import com.nortanex.httpclient.model.request.JoinGroupReq;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.util.LinkedList;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * Searches the friends that can be invited (by keyword, on the server) and invites the ticked ones
 * when the submit button is pressed; the button shows how many are ticked.
 */
public class InviteMemberPresenter {
    private final InviteMemberFragment fragment;
    private TextView submitButton;
    /**
     * Never null: search trims it, and load's callback compares its captured copy with this field.
     */
    private String keyword = "";

    public InviteMemberPresenter(InviteMemberFragment fragment) {
        this.fragment = fragment;
    }

    public void bindSubmitButton(TextView button) {
        submitButton = button;
        // Starts the label at 0 ticks, so the button is disabled until a friend is ticked.
        showSelectedCount(0);
        button.setOnClickListener(v -> submit());
    }

    /** Lists the friends whose nick or remark holds keyword; the ticks are kept. */
    public void search(String keyword) {
        // Null becomes empty and whitespace is trimmed, e.g. " abc " becomes "abc".
        this.keyword = keyword == null ? "" : keyword.trim();
        load();
    }

    void load() {
        if (fragment.adapter == null) {
            return; // the list is loaded with the current keyword once the fragment's view exists
        }
        // Captured so a reply can be matched to its request: after searching "a" then "ab", a late
        // reply for "a" fails key.equals(keyword) and is dropped.
        String key = keyword;
        ApplyGroupFdListReq req = new ApplyGroupFdListReq(fragment.getGroupId(), key);
        req.setCancelTag(fragment);
        req.get(new ApiCallback<ApplyGroupFdListResp>() {
            @Override
            public void onSuccess(ApplyGroupFdListResp resp) {
                if (fragment.adapter != null && key.equals(keyword)) {
                    fragment.adapter.updateFriends(resp, key);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    void onSelectionChanged(LinkedList<String> selectedIds) {
        showSelectedCount(selectedIds.size());
    }

    private void showSelectedCount(int count) {
        if (submitButton == null) {
            return;
        }
        // With 3 ticked the label is tio_invite_member_submit_count formatted with 3; with 0 it is
        // the plain label and the button is disabled.
        submitButton.setText(count == 0 ? submitButton.getContext().getString(R.string.tio_invite_member_submit)
                : submitButton.getContext().getString(R.string.tio_invite_member_submit_count, count));
        submitButton.setEnabled(count > 0);
    }

    private void submit() {
        if (fragment.adapter == null || fragment.adapter.getSelectedIds().isEmpty()) {
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.tio_invite_member_select_first));
            return;
        }
        // Ids are joined with commas in the order getSelectedIds returns them, e.g. "11" and "12"
        // give "11,12".
        JoinGroupReq req = new JoinGroupReq(fragment.getGroupId(), TextUtils.join(",", fragment.adapter.getSelectedIds()));
        req.setCancelTag(fragment);
        req.post(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getMessage());
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
