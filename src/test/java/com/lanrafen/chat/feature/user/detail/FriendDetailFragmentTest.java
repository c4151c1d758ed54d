/*
 * Drives the friend detail screen against a stub chat server under Robolectric. setUp signs in one
 * user and creates Bob with a signature and a region. It makes the two friends with the remark
 * "Bobby", then opens UserDetailActivity for Bob and waits until the hosted FriendDetailFragment
 * shows a name, so each test starts from a loaded profile. Tests reach the options dialog through
 * openOptions and read toasts through latestToast, then check both the screen and the server's
 * friend and blacklist state. tearDown stops the server so the next test gets a fresh one.
 */
package com.lanrafen.chat.feature.user.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.databinding.TioFriendInfoFragmentBinding;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.lanrafen.chat.feature.user.detail.feature.friend.FriendDetailFragment;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendDetailFragmentTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User bob;
    private UserDetailActivity activity;
    private FriendDetailFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000001", "secret1");
        bob = server.addUser("13800000002", "secret2", "Bob");
        // The signature and the two extra fields come back later as the signature text and the
        // space-joined region text "中国 上海".
        bob.sign = "hello world";
        bob.extra.put("country", "中国");
        bob.extra.put("city", "上海");
        FriendApi.befriend(me, bob);
        // Storing "Bobby" against Bob's id in the caller's friend map sets the remark, which the
        // screen shows as the name while the nickname "Bob" moves to the second line.
        FriendApi.friends(me).put(bob.id, "Bobby");
        // The id goes in as a String extra named "userId", not as a number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", String.valueOf(bob.id));
        activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // The fragment is added only after the server answers, so the test waits for the container
        // to hold one before casting it.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        fragment = (FriendDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // A non-empty name shows the profile request has finished before any test reads the
        // binding.
        TestServer.await(() -> fragment.binding.tvName.getText().length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the options with the title's right icon, once the blacklist state has come. */
    private Dialog openOptions() {
        // The dialog seen before the click is kept so the wait can tell a newly shown dialog from
        // an old one; on a second call in the same test, the earlier options dialog is still the
        // latest.
        Dialog before = ShadowDialog.getLatestDialog();
        fragment.binding.titleBar.getIvRight().performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Toast text: the plain toast's, or that of blankj's toast view (android:id/message). */
    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Some toasts carry a custom view rather than plain text; then the text lives in that
        // view's message TextView and ShadowToast's own text may be empty.
        if (toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null && message.getText().length() > 0) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void awaitToast(String text) {
        TestServer.await(() -> text.equals(latestToast()));
    }

    @Test
    public void showsProfileAndOpensChat() {
        TioFriendInfoFragmentBinding b = fragment.binding;
        assertEquals("Bobby", b.tvName.getText().toString());
        assertEquals("Bob", b.tvNick.getText().toString());
        assertEquals(View.VISIBLE, b.tvNick.getVisibility());
        // The id line only has to end with Bob's id, which leaves room for a label in front.
        assertTrue(b.tvId.getText().toString().endsWith(String.valueOf(bob.id)));
        assertEquals("中国 上海", b.tvRegion.getText().toString());
        assertEquals("hello world", b.tvSign.getText().toString());

        b.btnSendMsg.performClick();
        // The click starts the chat screen through the activity, so the intent is read from the
        // activity's shadow, not the application's.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PSessionActivity.class.getName(), chat.getComponent().getClassName());
        // Building the session from that intent checks that its extras are enough for the chat
        // screen to name Bob.
        P2PSessionActivity session = Robolectric.buildActivity(P2PSessionActivity.class, chat).setup().get();
        assertTrue(((TextView) session.findViewById(R.id.tv_session_with)).getText().toString().contains(String.valueOf(bob.id)));
    }

    @Test
    public void blacklistTogglesOnTheServer() {
        // While Bob is not blacklisted the item reads as the add action; one click and its toast
        // put Bob on the server's blacklist, the reopened dialog then shows the remove label, and
        // a second click brings both back to the start.
        Dialog options = openOptions();
        assertEquals("加入黑名单", ((TextView) options.findViewById(R.id.tio_add_blacklist)).getText().toString());
        options.findViewById(R.id.tio_add_blacklist).performClick();
        awaitToast("已加入黑名单");
        assertTrue(FriendApi.black(me).contains(bob.id));

        options = openOptions();
        assertEquals("移出黑名单", ((TextView) options.findViewById(R.id.tio_add_blacklist)).getText().toString());
        options.findViewById(R.id.tio_add_blacklist).performClick();
        awaitToast("已移出黑名单");
        assertFalse(FriendApi.black(me).contains(bob.id));
    }

    @Test
    public void deleteFriendSavesAndClosesOrShowsRefusal() {
        // Removing Bob from the caller's side only makes the server refuse the delete with its
        // not-a-friend message, and the page must stay open.
        FriendApi.friends(me).remove(bob.id);
        openOptions().findViewById(R.id.tio_del_friend).performClick();
        awaitToast("对方不是你的好友");
        assertFalse(activity.isFinishing());

        FriendApi.befriend(me, bob);
        openOptions().findViewById(R.id.tio_del_friend).performClick();
        // A successful delete closes the activity; the check on Bob's own friend map shows the
        // server dropped the link from his side too.
        TestServer.await(activity::isFinishing);
        assertEquals("已删除好友", ShadowToast.getTextOfLatestToast());
        assertFalse(FriendApi.friends(bob).containsKey(me.id));
    }
}
