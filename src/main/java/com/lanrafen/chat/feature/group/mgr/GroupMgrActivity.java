/*
 * Shows and edits a group's management settings: switches for anti-harassment, join review, friend
 * check, allow exit and mute-all, a muted-member count with an entry to the silent-member screen,
 * and a dismiss entry. A GroupMgrPresenter built with this activity as its view is initialised in
 * onCreate and refreshed in onStart. Most switch changes go to that presenter. Mute-all instead
 * goes through the DisposableHolder, which onDestroy releases after detaching the presenter.
 */
package com.lanrafen.chat.feature.group.mgr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioGroupMgrActivityBinding;
import com.lanrafen.chat.feature.group.silent.SilentMgrActivity;
import com.nortanex.androidutils.page.easy.EasyActivity;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import support.net.ClickAdapter;
import support.net.CheckedChangeAdapter;
import support.net.DisposableHolder;
import support.net.GroupMgrPresenter;
import support.net.GroupMgrView;
import p.a.y.e.a.s.e.net.StringFormatter;

public class GroupMgrActivity extends EasyActivity<TioGroupMgrActivityBinding> implements GroupMgrView {

    public GroupMgrPresenter presenter;
    public final DisposableHolder disposables = new DisposableHolder(null);

    /**
     * Read from the intent extra that start writes; null when the activity is launched without it.
     */
    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public Boolean isLightStatusBar() {
        return true;
    }

    @Override
    public Integer getStatusBarColor() {
        return getResources().getColor(R.color.tio_uk_bg_gray_ffffff);
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    @Override
    public int getContentViewId() {
        return R.layout.tio_group_mgr_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new GroupMgrPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both the presenter and the holder used for mute-all, pairing with their
        // creation in onCreate and the field initialiser.
        presenter.detachView();
        disposables.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the presenter reloads the screen whenever
        // the user comes back, for example from the silent-member screen.
        presenter.refresh();
    }

    public static void start(Context context, String groupId) {
        Intent starter = new Intent(context, GroupMgrActivity.class);
        starter.putExtra("groupId", groupId);
        context.startActivity(starter);
    }

    /**
     * Each switch is reset to unchecked before its listener is attached, so the reset itself is
     * never forwarded. Each handler passes the switch view along with its new state.
     */
    @Override
    public void bindListeners() {
        // 防骚扰
        binding.switchAntiHarassment.setChecked(false);
        binding.switchAntiHarassment.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                super.onUserCheckedChanged(buttonView, isChecked);
                presenter.updateAntiHarassment(isChecked, buttonView);
            }
        });

        // 进群审核
        binding.switchJoinReview.setChecked(false);
        binding.switchJoinReview.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                super.onUserCheckedChanged(buttonView, isChecked);
                presenter.updateJoinReview(isChecked, buttonView);
            }
        });

        // 好友校验
        binding.switchFriendCheck.setChecked(false);
        binding.switchFriendCheck.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                super.onUserCheckedChanged(buttonView, isChecked);
                presenter.updateFriendCheck(isChecked, buttonView);
            }
        });

        // 允许退群
        binding.switchAllowExit.setChecked(false);
        binding.switchAllowExit.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                super.onUserCheckedChanged(buttonView, isChecked);
                presenter.updateAllowExit(isChecked, buttonView);
            }
        });

        // 群禁言
        binding.tvForbiddenCount.setText("");
        binding.switchMuteAll.setChecked(false);
        // Mute-all bypasses the presenter and is sent through the holder with the group id, the
        // switch and its new state.
        binding.switchMuteAll.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                super.onUserCheckedChanged(buttonView, isChecked);
                disposables.updateGroupMute(getGroupId(), buttonView, isChecked);
            }
        });

        // Opens the silent-member screen for the same groupId this activity was started with.
        binding.silentMgrEntry.setOnClickListener(new ClickAdapter() {
            @Override
            public void onClickView(View v) {
                SilentMgrActivity.start(getActivity(), getGroupId());
            }
        });
    }

    @Override
    public void showGroupInfo(GroupInfoResp groupInfoResp) {
        // Switch states come from numeric flags: join review is on only when joinmode is 1, friend
        // check only when friendflag is 2, and allow exit only when exitflag is 2; any other value
        // turns the switch off.
        GroupInfoResp.Group group = groupInfoResp.group;
        GroupInfoResp.GroupUser groupUser = groupInfoResp.groupuser;

        // If either part of the response is missing, nothing is updated and all views keep their
        // current state.
        if (groupUser == null) {
            return;
        }
        if (group == null) {
            return;
        }

        // 防骚扰
        binding.switchAntiHarassment.setChecked(group.isAntiHarassment());

        // 群禁言
        binding.switchMuteAll.setChecked(group.isAllMuted());

        // 解散群
        if (groupUser.grouprole == 1) {
            // Only a grouprole of 1 shows the dismiss entry; any other role value hides it, so a
            // refreshed role can also hide it again.
            binding.dismissGroupEntry.setVisibility(View.VISIBLE);
        } else {
            binding.dismissGroupEntry.setVisibility(View.GONE);
        }

        // 进群审核
        binding.switchJoinReview.setChecked(group.joinmode == 1);

        // 好友校验
        binding.switchFriendCheck.setChecked(group.friendflag == 2);

        // 允许退群
        binding.switchAllowExit.setChecked(group.exitflag == 2);
    }

    @Override
    public void showForbiddenCount(ForbiddenUserListResp forbiddenList) {
        // Uses the total reported by the response rather than counting listed entries, and inserts
        // it into the localised format string.
        int forbiddenCount = forbiddenList.getTotal();
        binding.tvForbiddenCount.setText(StringFormatter.format(getString(R.string.tio_group_mgr_has_han_zi), forbiddenCount));
    }
}
