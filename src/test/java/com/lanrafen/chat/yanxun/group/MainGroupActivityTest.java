/*
 * Checks the group list screen MainGroupActivity against a stub server. open starts the activity
 * from a plain host activity through MainGroupActivity.start and builds it from the intent that
 * call issued. One test fills the server with groups and checks which of them are listed, in what
 * order and with what member counts, then follows the search button. The other checks the text
 * shown in place of the list, both with no groups and after the server drops the caller's
 * sessions.
 */
package com.lanrafen.chat.yanxun.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.search.curr.SearchActivity;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.GroupApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGroupActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User other;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000001", "pw");
        other = server.addUser("13800000002", "pw", "Other");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainGroupActivity open() {
        // A bare Activity is built only so that start gets a real activity context and the intent
        // it issues can be caught.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainGroupActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MainGroupActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheUsersGroupsAndSearchOpensSearch() {
        GroupApi groups = GroupApi.of(server);
        // The caller owns "Mine" and is a member of "Joined", while "Foreign" holds only the other
        // user; so two groups are expected, in the order created, and "Mine" counts two members.
        groups.createGroup(me, "Mine", other);
        groups.createGroup(other, "Joined", me);
        groups.createGroup(other, "Foreign");
        MainGroupActivity activity = open();
        TestServer.await(() -> activity.groupFragment.adapter.getItemCount() == 2);
        assertEquals("Mine", activity.groupFragment.adapter.getData().get(0).name);
        assertEquals("Joined", activity.groupFragment.adapter.getData().get(1).name);
        assertEquals(2, activity.groupFragment.adapter.getData().get(0).joinnum);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        activity.findViewById(R.id.group_title_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Building SearchActivity from the intent checks that its extras are enough for it to
        // start.
        Robolectric.buildActivity(SearchActivity.class, search).setup();
    }

    @Test
    public void noGroupsOrSignedOutSaySoInPlaceOfTheList() {
        MainGroupActivity activity = open();
        TextView empty = activity.findViewById(R.id.tv_empty);
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无群聊", empty.getText().toString());

        // With the caller's sessions closed, the next list request is answered as signed out, and
        // the screen shows the sign-in prompt instead of the no-groups text.
        server.closeSessions(me);
        MainGroupActivity signedOut = open();
        TextView signedOutEmpty = signedOut.findViewById(R.id.tv_empty);
        TestServer.await(() -> signedOutEmpty.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", signedOutEmpty.getText().toString());
    }
}
