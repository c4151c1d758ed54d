package com.lanrafen.chat.yanxun.groupsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;
import com.nortanex.imclient.TioIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import p.a.y.e.a.s.e.net.GroupSendTarget;

@RunWith(RobolectricTestRunner.class)
public class GroupSendMessageActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User ann;
    private ChatServer.User bob;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000031", "secret1");
        ann = server.addUser("13800000032", "p", "Ann");
        bob = server.addUser("13800000033", "p", "Bob");
        FriendApi.befriend(me, ann);
        FriendApi.befriend(me, bob);
        TioIMClient.getInstance().connect();
        TestServer.await(() -> TioIMClient.getInstance().isHandshake());
    }

    @After
    public void tearDown() {
        GroupSendMessageActivity.selectedUsers = null;
        TioIMClient.getInstance().disconnect();
        server.stop();
    }

    private static GroupSendTarget target(ChatServer.User u) {
        return new GroupSendTarget(String.valueOf(u.id), u.nick);
    }

    private GroupSendMessageActivity open(GroupSendTarget... targets) {
        GroupSendMessageActivity.selectedUsers = targets == null ? null : new ArrayList<>(Arrays.asList(targets));
        Intent intent = new Intent(TioApplication.getInstance(), GroupSendMessageActivity.class);
        return Robolectric.buildActivity(GroupSendMessageActivity.class, intent).setup().get();
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void sendsToEachTargetAndClosesWithOk() {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        assertEquals("群发消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("你将发消息给2位朋友：", ((TextView) activity.findViewById(R.id.txt_select_count)).getText().toString());
        assertEquals("Ann,Bob", ((TextView) activity.findViewById(R.id.txt_select_names)).getText().toString());
        send(activity, "新年好");
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        for (ChatServer.User friend : new ChatServer.User[]{ann, bob}) {
            assertEquals("新年好", server.im.messages(server.im.p2pLink(me.id, friend.id)).get(0).text);
        }
    }

    @Test
    public void emptyOrMissingSelectionClosesAtOnce() {
        assertTrue(open().isFinishing());
        assertTrue(open((GroupSendTarget[]) null).isFinishing());
    }

    @Test
    public void emptyTextNoConnectionAndAStrangerAreRefused() {
        ChatServer.User stranger = server.addUser("13800000034", "p", "Eve");
        GroupSendMessageActivity activity = open(target(ann), target(stranger));
        send(activity, "  ");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());

        send(activity, "hi");
        TestServer.await(() -> "群发失败：Eve: 对方不是你的好友".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        TioIMClient.getInstance().disconnect();
        send(activity, "hi");
        TestServer.await(() -> "当前网络异常，群发失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
