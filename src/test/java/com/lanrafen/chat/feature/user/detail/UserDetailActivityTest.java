/*
 * Checks how UserDetailActivity is started and which fragment it shows, running against a stub
 * chat server under Robolectric. Each test calls one of the static start methods with the
 * application context. openStarted then takes the intent that call issued from the application's
 * shadow and builds the activity from it, and shown waits for the container fragment. setUp signs
 * in one user and adds a second, Bob, who is not yet a friend; tests add friendships and
 * applications as they need them.
 */
package com.lanrafen.chat.feature.user.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.user.detail.feature.friend.FriendDetailFragment;
import com.lanrafen.chat.feature.user.detail.feature.myself.MyselfDetailFragment;
import com.lanrafen.chat.feature.user.detail.feature.nonfriend.NonFriendDetailFragment;
import com.lanrafen.chat.feature.user.detail.feature.nonfriendapply.NonFriendApplyFragment;
import com.lanrafen.chat.feature.user.detail.model.NonFriendApply;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User other;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000001", "secret1");
        other = server.addUser("13800000002", "secret2", "Bob");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent that the start call issued, opened as the system would. */
    private UserDetailActivity openStarted() {
        // getNextStartedActivity also removes the intent from the queue, so each start call is
        // followed by one openStarted; a skipped read would leave a stale intent for the next
        // call.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    private Fragment shown(UserDetailActivity activity) {
        // The fragment is chosen after a server lookup and is added later than setup returns, so
        // the wait avoids reading null.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void showsTheFragmentThatFitsTheUser() {
        // One run walks three cases in order: a friend gives FriendDetailFragment, the caller's
        // own id gives MyselfDetailFragment, and a newly added user gives NonFriendDetailFragment,
        // whose name field then fills with "Cat".
        FriendApi.befriend(me, other);
        UserDetailActivity.start(app, String.valueOf(other.id));
        assertTrue(shown(openStarted()) instanceof FriendDetailFragment);

        UserDetailActivity.start(app, String.valueOf(me.id));
        assertTrue(shown(openStarted()) instanceof MyselfDetailFragment);

        ChatServer.User stranger = server.addUser("13800000003", "secret3", "Cat");
        UserDetailActivity.start(app, String.valueOf(stranger.id));
        UserDetailActivity activity = openStarted();
        assertTrue(shown(activity) instanceof NonFriendDetailFragment);
        TextView name = activity.findViewById(R.id.tv_name);
        TestServer.await(() -> "Cat".contentEquals(name.getText()));
    }

    @Test
    public void applicationFragmentAgreesOnTheServer() {
        // The stub records an application from Bob to the caller with a greeting. Passing its id
        // and greeting as a NonFriendApply shows NonFriendApplyFragment with that greeting.
        // Clicking agree must make the two friends on the server, relabel the button and mark the
        // application agreed.
        FriendApi.Apply apply = FriendApi.apply(server, other, me, "hi, Bob here");
        UserDetailActivity.startDetail(app, String.valueOf(other.id), new NonFriendApply(apply.id, apply.greet), false);
        UserDetailActivity activity = openStarted();
        assertTrue(shown(activity) instanceof NonFriendApplyFragment);
        assertEquals("hi, Bob here", ((TextView) activity.findViewById(R.id.tv_greet)).getText().toString());
        activity.findViewById(R.id.btn_agree).performClick();
        TestServer.await(() -> FriendApi.friends(me).containsKey(other.id));
        TextView button = activity.findViewById(R.id.btn_agree);
        TestServer.await(() -> "已通过".contentEquals(button.getText()));
        assertEquals(FriendApi.AGREED, apply.status);
    }

    @Test
    public void checkModeOpensOnlyForAFriend() {
        // Bob is not a friend yet, so the checking start only asks the server. Waiting for the
        // isFriend call in the server log and then idling the main looper lets any posted start
        // run before the test asserts that none came.
        UserDetailActivity.startWithCheck(app, String.valueOf(other.id), true, false);
        TestServer.await(() -> server.log.contains("/mytio/friend/isFriend.tio_x"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        FriendApi.befriend(me, other);
        UserDetailActivity.startWithCheck(app, String.valueOf(other.id), true, false);
        // Once they are friends, the same call starts the activity after the answer arrives; peek
        // polls without taking the intent, leaving it queued for the read below.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(String.valueOf(other.id), shadowOf(app).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void emptyUidOpensNothingAndUnknownUserCloses() {
        // An empty uid is turned away before any intent is sent.
        UserDetailActivity.start(app, "");
        assertNull(shadowOf(app).getNextStartedActivity());

        // An id the stub does not know still opens the activity, which then closes itself and
        // shows the user-missing toast.
        UserDetailActivity.start(app, "999999");
        UserDetailActivity activity = openStarted();
        TestServer.await(activity::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
