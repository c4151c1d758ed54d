/*
 * Checks InviteVerifyActivity, the page where a group owner reviews an invitation that would bring
 * other users into the group. setUp creates a group "Team" owned by the caller with the inviter as
 * a member, plus two users to invite. open passes the application's message id and application id
 * as int extras. Tests wait for actionButton, which appears once the application has loaded, then
 * check the names, count and button state shown and what approving does on the server. toast reads
 * the latest toast whether it was shown as text or as a custom view.
 */
package com.lanrafen.chat.yanxun.group.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.GroupApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InviteVerifyActivityTest {
    private ChatServer server;
    private GroupApi groups;
    private ChatServer.User me;
    private ChatServer.User inviter;
    private ChatServer.User alice;
    private ChatServer.User bob;
    private GroupApi.Group group;

    @Before
    public void setUp() throws Exception {
        // blankj Utils is given the application before the activity's toast calls can run.
        Utils.init(TioApplication.getInstance());
        server = TestServer.start();
        groups = GroupApi.of(server);
        me = TestServer.signIn(server, "13800000001", "pw");
        inviter = server.addUser("13800000002", "pw", "Inviter");
        alice = server.addUser("13800000003", "pw", "Alice");
        bob = server.addUser("13800000004", "pw", "Bob");
        group = groups.createGroup(me, "Team", inviter);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private InviteVerifyActivity open(GroupApi.Apply apply) {
        Intent intent = new Intent(TioApplication.getInstance(), InviteVerifyActivity.class);
        if (apply != null) {
            // The stub's ids are cast so the extras are stored as ints; with no application,
            // neither extra is sent.
            intent.putExtra("msgId", (int) apply.msgid).putExtra("applyId", (int) apply.id);
        }
        return Robolectric.buildActivity(InviteVerifyActivity.class, intent).setup().get();
    }

    private static String toast() {
        // A plain toast has text here; a custom-view toast returns null, and its text is read from
        // the view itself or from its android:id/message child.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void waitingApplicationShowsInviteesAndApprovingAddsThem() {
        // The inviter asks to add Alice and Bob, so the description counts two and the grid has
        // two cells; the second is Bob's, whose name sits in the view with id tv_chat_time.
        GroupApi.Apply apply = groups.apply(group, inviter.id, Arrays.asList(alice.id, bob.id));
        InviteVerifyActivity activity = open(apply);
        TestServer.await(() -> activity.actionButton != null);
        assertEquals("Inviter", activity.nameView.getText().toString());
        assertEquals("邀请2位好友加入群聊", activity.descView.getText().toString());
        assertEquals(2, activity.gridView.getAdapter().getCount());
        // Asking the adapter for a cell directly does not depend on the grid having been laid out.
        View cell = activity.gridView.getAdapter().getView(1, null, activity.gridView);
        assertEquals("Bob", ((TextView) cell.findViewById(R.id.tv_chat_time)).getText().toString());

        // Approving closes the page, adds both invitees to the group and marks the application
        // approved.
        activity.actionButton.performClick();
        TestServer.await(activity::isFinishing);
        assertTrue(group.isMember(alice.id) && group.isMember(bob.id));
        assertEquals(GroupApi.APPLY_APPROVED, apply.status);
    }

    @Test
    public void handledApplicationsShowADisabledButton() {
        // An application already approved, or refused through the stub, loads with a label for its
        // state and no click listener, so it cannot be handled twice; the refused one adds nobody.
        GroupApi.Apply approved = groups.apply(group, inviter.id, Arrays.asList(alice.id));
        approved.status = GroupApi.APPLY_APPROVED;
        InviteVerifyActivity activity = open(approved);
        TestServer.await(() -> activity.actionButton != null);
        assertEquals("已同意", activity.actionButton.getText().toString());
        assertFalse(activity.actionButton.hasOnClickListeners());

        GroupApi.Apply refused = groups.apply(group, inviter.id, Arrays.asList(bob.id));
        groups.refuse(refused);
        InviteVerifyActivity refusedPage = open(refused);
        TestServer.await(() -> refusedPage.actionButton != null);
        assertEquals("已驳回", refusedPage.actionButton.getText().toString());
        assertFalse(refusedPage.actionButton.hasOnClickListeners());
        assertFalse(group.isMember(bob.id));
    }

    @Test
    public void missingIdsOrUnknownApplicationClose() {
        // With no ids the page closes during setup itself, before any request, so the server log
        // stays empty; the toast may come later, hence the wait.
        InviteVerifyActivity activity = open(null);
        assertTrue(activity.isFinishing());
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请求参数错误", toast());
        assertTrue(server.log.isEmpty());

        // Ids that name no stored application pass the id check, so the page closes only after the
        // server answers.
        Intent intent = new Intent(TioApplication.getInstance(), InviteVerifyActivity.class)
                .putExtra("msgId", 1).putExtra("applyId", 424242);
        InviteVerifyActivity unknown = Robolectric.buildActivity(InviteVerifyActivity.class, intent).setup().get();
        TestServer.await(unknown::isFinishing);
        assertEquals("申请不存在或已失效", toast());
    }

    @Test
    public void approvalByNonOwnerIsRefusedAndPageStays() {
        // Here the inviter owns the group and the caller is only a member, so the server refuses
        // the caller's approval; the page stays open and Alice is not added.
        GroupApi.Group other = groups.createGroup(inviter, "Theirs", me);
        GroupApi.Apply apply = groups.apply(other, me.id, Arrays.asList(alice.id));
        InviteVerifyActivity activity = open(apply);
        TestServer.await(() -> activity.actionButton != null);
        activity.actionButton.performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("只有群主或管理员才能审核", toast());
        assertFalse(activity.isFinishing());
        assertFalse(other.isMember(alice.id));
    }
}
