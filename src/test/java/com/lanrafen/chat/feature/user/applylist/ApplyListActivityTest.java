/*
 * Covers the friend application list. setUp seeds two applications to the signed-in user, with
 * Bob's still waiting and Cat's already agreed in the stub. It then opens the page through
 * ApplyListActivity.start and waits until both rows are shown. The tests tap the status button,
 * the row and the title bar, and check row labels, the stub's friend and application state, its
 * request log and the started intents.
 */
package com.lanrafen.chat.feature.user.applylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.search.user.SearchUserActivity;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyListActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User bob;
    private ChatServer.User cat;
    private FriendApi.Apply fromBob;
    private ApplyListActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000001", "secret1");
        bob = server.addUser("13800000002", "secret2", "Bob");
        cat = server.addUser("13800000003", "secret3", "Cat");
        fromBob = FriendApi.apply(server, bob, me, "hi from Bob");
        FriendApi.Apply fromCat = FriendApi.apply(server, cat, me, "hi from Cat");
        // Set on the stub's record directly, so the list loads Cat's application as already agreed
        // without any request from the app.
        fromCat.status = FriendApi.AGREED;
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ApplyListActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.tio_apply_list_rv);
        // Rows arrive asynchronously; two children means both applications are bound and ready for
        // rowText.
        TestServer.await(() -> rv.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TextView rowText(int row, int id) {
        return rv.getChildAt(row).findViewById(id);
    }

    @Test
    public void listsApplicationsAndAgreesToAWaitingOne() {
        assertEquals("Bob", rowText(0, R.id.tv_name).getText().toString());
        assertEquals("hi from Bob", rowText(0, R.id.tv_content).getText().toString());
        assertEquals("同意", rowText(0, R.id.tv_status).getText().toString());
        assertEquals("已通过", rowText(1, R.id.tv_status).getText().toString());

        // The row updates once the server answers, after which the stub lists Bob as a friend and
        // marks his application agreed.
        rowText(0, R.id.tv_status).performClick();
        TestServer.await(() -> "已通过".contentEquals(rowText(0, R.id.tv_status).getText()));
        assertTrue(FriendApi.friends(me).containsKey(bob.id));
        assertEquals(FriendApi.AGREED, fromBob.status);
    }

    @Test
    public void agreedRowIsNotAgreedAgainAndRefusalShows() {
        // An unchanged log size after idling the main looper shows that tapping an agreed row
        // sends no request at all.
        int asked = server.log.size();
        rowText(1, R.id.tv_status).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(asked, server.log.size());

        // This is agreed behind the page's back, so the row still offers agreeing; the server
        // answers with its refusal and the label stays unchanged.
        fromBob.status = FriendApi.AGREED;
        rowText(0, R.id.tv_status).performClick();
        TestServer.await(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("同意", rowText(0, R.id.tv_status).getText().toString());
    }

    @Test
    public void rowOpensApplicantAndTitleOpensSearch() {
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), detail.getStringExtra("userId"));

        // The right-hand text of the title bar opens the user search page.
        activity.<com.nortanex.androidutils.widget.WtTitleBar>findViewById(R.id.tio_apply_list_titlebar).getTvRight().performClick();
        assertEquals(SearchUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
