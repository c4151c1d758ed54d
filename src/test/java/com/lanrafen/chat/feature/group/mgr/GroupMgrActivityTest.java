/*
 * Exercises the group settings screen against a stub server. group() builds a group with join
 * review on and other muted, open() launches the screen and waits until those server values show,
 * and tap() simulates a user's toggle. The tests cover an owner's changes reaching the server, a
 * member's refused changes reverting the switches, refusals that arrive while a switch still shows
 * pressed, checks set from code not being sent, the muted-members row, and an unknown group id.
 */
package com.lanrafen.chat.feature.group.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.group.silent.SilentMgrActivity;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.GroupApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupMgrActivityTest {
    private ChatServer server;
    private GroupApi.Group group;
    private ChatServer.User me;
    private ChatServer.User other;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000001", "pw");
        other = server.addUser("13800000002", "pw", "Other");
    }

    /** A group of owner with member, join review on and the other user muted. */
    private void group(ChatServer.User owner, ChatServer.User member) {
        group = GroupApi.of(server).createGroup(owner, "Team", member);
        // joinmode 1 shows as the join-review switch on; the owner test's toggle changes it to 2.
        group.joinmode = 1;
        group.muted.add(other.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent startIntent(String groupId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMgrActivity.start(host, groupId);
        return shadowOf(host).getNextStartedActivity();
    }

    private GroupMgrActivity open() {
        GroupMgrActivity activity = Robolectric.buildActivity(GroupMgrActivity.class, startIntent(group.id)).setup().get();
        // Both conditions hold only once the server settings arrive, because the count text starts
        // empty and join review comes from joinmode 1. The unknown-group test opens the screen
        // directly because neither condition ever holds there.
        TestServer.await(() -> activity.binding.tvForbiddenCount.getText().length() > 0 && activity.binding.switchJoinReview.isChecked());
        return activity;
    }

    /** A user's tap: the switch is pressed while it toggles. */
    private static void tap(CompoundButton button) {
        // Pressing first matters: in the codeSetChecks test, a setChecked without a press sends no
        // updateFlag request.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    @Test
    public void ownerSeesServerSettingsAndFlippedSwitchesAreSaved() {
        group(me, other);
        GroupMgrActivity activity = open();
        // One muted user, other, gives a count of one with its unit suffix.
        assertEquals("1人", activity.binding.tvForbiddenCount.getText().toString());
        assertFalse(activity.binding.switchAntiHarassment.isChecked());
        assertTrue(activity.binding.switchAllowExit.isChecked());
        assertFalse(activity.binding.switchMuteAll.isChecked());
        assertEquals(View.VISIBLE, activity.binding.dismissGroupEntry.getVisibility());

        tap(activity.binding.switchAntiHarassment);
        tap(activity.binding.switchJoinReview);
        tap(activity.binding.switchMuteAll);
        // The three toggles give harassflag 1 for anti-harassment on, joinmode 2 for review off,
        // and forbiddenflag 1 for mute-all on.
        TestServer.await(() -> group.harassflag == 1 && group.joinmode == 2 && group.forbiddenflag == 1);

        // A fresh screen shows that the switches reflect the saved server values, not local state
        // left from the first screen.
        GroupMgrActivity again = openWithAllMuted();
        assertTrue(again.binding.switchAntiHarassment.isChecked());
        assertFalse(again.binding.switchJoinReview.isChecked());
        assertTrue(again.binding.switchMuteAll.isChecked());
    }

    /**
     * This waits on mute-all instead of open()'s join-review check, which can no longer hold once
     * joinmode is 2.
     */
    private GroupMgrActivity openWithAllMuted() {
        GroupMgrActivity activity = Robolectric.buildActivity(GroupMgrActivity.class, startIntent(group.id)).setup().get();
        TestServer.await(() -> activity.binding.switchMuteAll.isChecked());
        return activity;
    }

    @Test
    public void memberIsRefusedAndSwitchesGoBack() {
        group(other, me);
        GroupMgrActivity activity = open();
        assertEquals(View.GONE, activity.binding.dismissGroupEntry.getVisibility());

        tap(activity.binding.switchFriendCheck);
        // The switch flips at once, before the server's refusal comes back.
        assertTrue(activity.binding.switchFriendCheck.isChecked());
        TestServer.await(() -> !activity.binding.switchFriendCheck.isChecked());
        assertEquals("只有群主或管理员才能修改群设置", ShadowToast.getTextOfLatestToast());

        tap(activity.binding.switchMuteAll);
        TestServer.await(() -> !activity.binding.switchMuteAll.isChecked());
        // The server flags are unchanged: friendflag stays 1 and forbiddenflag stays 2, the
        // mute-all-off value.
        assertEquals(1, group.friendflag);
        assertEquals(2, group.forbiddenflag);
    }

    @Test
    public void refusalWhileTheSwitchStillShowsPressedIsOnlyPutBack() throws Exception {
        group(other, me);
        GroupMgrActivity activity = open();
        assertEquals(View.GONE, activity.binding.dismissGroupEntry.getVisibility());
        int requests = server.log.size();
        for (CompoundButton button : new CompoundButton[]{activity.binding.switchFriendCheck, activity.binding.switchMuteAll}) {
            button.setPressed(true); // the finger has just lifted; the switch still shows pressed
            button.performClick();
            TestServer.await(() -> !button.isChecked());
        }
        // The pause gives any further request, for instance the put-back value sent as a change,
        // time to reach the log before the count is taken. Exactly one request per tap is allowed.
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(requests + 2, server.log.size());
        assertFalse(activity.binding.switchFriendCheck.isChecked());
        assertFalse(activity.binding.switchMuteAll.isChecked());
    }

    @Test
    public void codeSetChecksAreNotSentAndMutedRowOpensSilentMgr() {
        group(other, me);
        // me is made a manager in the server's member map before the screen loads.
        group.members.put(me.id, GroupApi.ROLE_MANAGER);
        GroupMgrActivity activity = open();
        int requests = server.log.size();
        // The switch is unchecked from code, without a press. refresh then re-reads the server,
        // where allow-exit is still on, so the switch returns to checked.
        activity.binding.switchAllowExit.setChecked(false);
        activity.presenter.refresh();
        TestServer.await(() -> activity.binding.switchAllowExit.isChecked());
        assertFalse(server.log.contains("/mytio/group/updateFlag.tio_x"));
        // The refresh accounts for exactly two logged requests, and neither of them is updateFlag.
        assertEquals(requests + 2, server.log.size());

        activity.binding.silentMgrEntry.performClick();
        // The muted-members row starts SilentMgrActivity with the group id, which that screen
        // displays.
        Intent silent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SilentMgrActivity.class.getName(), silent.getComponent().getClassName());
        SilentMgrActivity silentMgr = Robolectric.buildActivity(SilentMgrActivity.class, silent).setup().get();
        assertEquals(group.id, ((TextView) silentMgr.findViewById(R.id.tv_group_id)).getText().toString());
    }

    @Test
    public void unknownGroupShowsServerMessage() {
        // "nope" is an id the stub server has no group for. Its error message reaches a toast,
        // while the switches and the count keep their blank defaults.
        GroupMgrActivity activity = Robolectric.buildActivity(GroupMgrActivity.class, startIntent("nope")).setup().get();
        TestServer.await(() -> "群不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.binding.switchJoinReview.isChecked());
        assertEquals("", activity.binding.tvForbiddenCount.getText().toString());
    }
}
