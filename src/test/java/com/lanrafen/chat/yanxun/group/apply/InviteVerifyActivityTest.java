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
            intent.putExtra("msgId", (int) apply.msgid).putExtra("applyId", (int) apply.id);
        }
        return Robolectric.buildActivity(InviteVerifyActivity.class, intent).setup().get();
    }

    private static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View v = ShadowToast.getLatestToast().getView();
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : ((TextView) v.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void waitingApplicationShowsInviteesAndApprovingAddsThem() {
        GroupApi.Apply apply = groups.apply(group, inviter.id, Arrays.asList(alice.id, bob.id));
        InviteVerifyActivity a = open(apply);
        TestServer.await(() -> a.actionButton != null);
        assertEquals("Inviter", a.nameView.getText().toString());
        assertEquals("邀请2位好友加入群聊", a.descView.getText().toString());
        assertEquals(2, a.gridView.getAdapter().getCount());
        View cell = a.gridView.getAdapter().getView(1, null, a.gridView);
        assertEquals("Bob", ((TextView) cell.findViewById(R.id.tv_chat_time)).getText().toString());

        a.actionButton.performClick();
        TestServer.await(a::isFinishing);
        assertTrue(group.isMember(alice.id) && group.isMember(bob.id));
        assertEquals(GroupApi.APPLY_APPROVED, apply.status);
    }

    @Test
    public void handledApplicationsShowADisabledButton() {
        GroupApi.Apply approved = groups.apply(group, inviter.id, Arrays.asList(alice.id));
        approved.status = GroupApi.APPLY_APPROVED;
        InviteVerifyActivity a = open(approved);
        TestServer.await(() -> a.actionButton != null);
        assertEquals("已同意", a.actionButton.getText().toString());
        assertFalse(a.actionButton.hasOnClickListeners());

        GroupApi.Apply refused = groups.apply(group, inviter.id, Arrays.asList(bob.id));
        groups.refuse(refused);
        InviteVerifyActivity b = open(refused);
        TestServer.await(() -> b.actionButton != null);
        assertEquals("已驳回", b.actionButton.getText().toString());
        assertFalse(b.actionButton.hasOnClickListeners());
        assertFalse(group.isMember(bob.id));
    }

    @Test
    public void missingIdsOrUnknownApplicationClose() {
        InviteVerifyActivity a = open(null);
        assertTrue(a.isFinishing());
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请求参数错误", toast());
        assertTrue(server.log.isEmpty());

        Intent intent = new Intent(TioApplication.getInstance(), InviteVerifyActivity.class)
                .putExtra("msgId", 1).putExtra("applyId", 424242);
        InviteVerifyActivity b = Robolectric.buildActivity(InviteVerifyActivity.class, intent).setup().get();
        TestServer.await(b::isFinishing);
        assertEquals("申请不存在或已失效", toast());
    }

    @Test
    public void approvalByNonOwnerIsRefusedAndPageStays() {
        GroupApi.Group other = groups.createGroup(inviter, "Theirs", me);
        GroupApi.Apply apply = groups.apply(other, me.id, Arrays.asList(alice.id));
        InviteVerifyActivity a = open(apply);
        TestServer.await(() -> a.actionButton != null);
        a.actionButton.performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("只有群主或管理员才能审核", toast());
        assertFalse(a.isFinishing());
        assertFalse(other.isMember(alice.id));
    }
}
