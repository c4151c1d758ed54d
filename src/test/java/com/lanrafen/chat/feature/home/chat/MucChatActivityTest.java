/*
 * Tests the multi-send screen, which sends one typed text to several ticked friends over the IM
 * connection. setUp befriends ann and bob, connects the IM client, waits for its handshake, and
 * then opens the screen and waits for both friends to be listed. tick() clicks a row by its shown
 * name, the right title-bar button opens a message dialog, and that dialog's confirm sends. The
 * tests read the stub IM server's per-pair message logs to check what reached whom.
 */
package com.lanrafen.chat.feature.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;
import com.lanrafen.stubserver.ImServer;
import com.nortanex.imclient.TioIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MucChatActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User ann;
    private ChatServer.User bob;
    private MucChatActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000021", "secret1");
        ann = server.addUser("13800000022", "p", "Ann");
        bob = server.addUser("13800000023", "p", "Bob");
        FriendApi.befriend(me, ann);
        FriendApi.befriend(me, bob);
        TioIMClient.getInstance().connect();
        TestServer.await(() -> TioIMClient.getInstance().isHandshake());
        Intent intent = new Intent(TioApplication.getInstance(), MucChatActivity.class);
        activity = Robolectric.buildActivity(MucChatActivity.class, intent).setup().get();
        // The list view is looked up only once it exists in the hierarchy, and then both friends
        // must appear in it.
        TestServer.await(() -> activity.findViewById(R.id.lv_friends) != null);
        list = activity.findViewById(R.id.lv_friends);
        TestServer.await(() -> list.getCount() == 2);
    }

    @After
    public void tearDown() {
        TioIMClient.getInstance().disconnect();
        server.stop();
    }

    private TextView rightButton() {
        return activity.findViewById(R.id.tv_right);
    }

    /**
     * The message dialog's fields are found through the activity window's decor view; null means
     * the dialog is not showing.
     */
    private View dialogView(int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Rows are matched by the adapter item itself, which is the friend's shown name. Clicking a
     * ticked row unticks it. A name with no visible row, such as one hidden by the search filter,
     * throws.
     */
    private void tick(String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // No row view is passed, so the click goes through the position alone.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The text of a toast that shows its message in its own view (blankj ToastUtils). */
    private static String toastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void sendsTheTextToEachTickedFriend() {
        tick("Ann");
        tick("Bob");
        assertEquals("确定(2)", rightButton().getText().toString());
        rightButton().performClick();
        TestServer.await(() -> dialogView(R.id.et_msg) != null);
        ((EditText) dialogView(R.id.et_msg)).setText("周末 <聚会>");
        dialogView(R.id.tv_confirm).performClick();
        // The screen finishes on confirm, before the messages have reached the server.
        assertTrue(activity.isFinishing());
        for (ChatServer.User friend : new ChatServer.User[]{ann, bob}) {
            long link = server.im.p2pLink(me.id, friend.id);
            TestServer.await(() -> server.im.messages(link).size() == 1);
            ImServer.Message message = server.im.messages(link).get(0);
            assertEquals(me.id, message.fromUid);
            // Each friend gets exactly one message from me on the link between the two, with the
            // angle brackets HTML-escaped.
            assertEquals("周末 &lt;聚会&gt;", message.text);
        }
    }

    @Test
    public void typingFiltersAndTicksAreKept() {
        tick("Ann");
        ((EditText) activity.findViewById(R.id.et_search)).setText("Bo");
        TestServer.await(() -> list.getCount() == 1);
        assertEquals("Bob", list.getItemAtPosition(0));
        tick("Bob");
        assertEquals("确定(2)", rightButton().getText().toString());
        // A second tap on bob unticks him, which drops the count to one.
        tick("Bob");
        assertEquals("确定(1)", rightButton().getText().toString());
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        TestServer.await(() -> list.getCount() == 2);
    }

    @Test
    public void emptyTextAndNoSelectionSendNothing() {
        // With nothing ticked, the button opens no dialog.
        rightButton().performClick();
        TestServer.await(() -> true);
        assertNull(dialogView(R.id.et_msg));
        tick("Ann");
        rightButton().performClick();
        TestServer.await(() -> dialogView(R.id.et_msg) != null);
        dialogView(R.id.tv_confirm).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        // This toast puts its message in its own view, so its text is read from the view tree.
        assertEquals("请输入消息内容", toastText(ShadowToast.getLatestToast().getView()));
        assertTrue(server.im.messages(server.im.p2pLink(me.id, ann.id)).isEmpty());
    }

    @Test
    public void noHandshakeShowsTheNetworkError() {
        // The connection from setUp's handshake is dropped so the send finds no connection.
        TioIMClient.getInstance().disconnect();
        tick("Ann");
        rightButton().performClick();
        TestServer.await(() -> dialogView(R.id.et_msg) != null);
        ((EditText) dialogView(R.id.et_msg)).setText("hi");
        dialogView(R.id.tv_confirm).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前网络异常，群发失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        List<ImServer.Message> sent = server.im.messages(server.im.p2pLink(me.id, ann.id));
        assertTrue(sent.isEmpty());
    }
}
