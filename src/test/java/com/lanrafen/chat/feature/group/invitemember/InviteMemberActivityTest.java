/*
 * Drives the invite-members screen in Robolectric against a stub chat server. setUp signs in as
 * me, befriends alice, bob (with the remark "Bob") and carol, and creates a group that already
 * holds carol, so only alice and bob can be invited. open() launches the screen and waits for
 * those two rows, and search() and tapRow() then act on the fragment's adapter and list. The tests
 * check that ticks survive keyword changes, that submitting with nothing ticked sends no join
 * request, and that under join review an invite becomes an application instead of a membership.
 */
package com.lanrafen.chat.feature.group.invitemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;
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
public class InviteMemberActivityTest {
    private ChatServer server;
    private GroupApi groups;
    private ChatServer.User me;
    private ChatServer.User alice;
    private ChatServer.User bob;
    private GroupApi.Group group;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        groups = GroupApi.of(server);
        me = TestServer.signIn(server, "13800000001", "pw");
        alice = server.addUser("13800000002", "pw", "Alice");
        bob = server.addUser("13800000003", "pw", "Robert");
        ChatServer.User carol = server.addUser("13800000004", "pw", "Carol");
        groups.befriend(me, alice, "");
        groups.befriend(me, bob, "Bob");
        groups.befriend(me, carol, "");
        group = groups.createGroup(me, "Team", carol);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The host Activity only exists to capture the Intent that InviteMemberActivity.start builds,
     * so the screen opens the same way the app opens it.
     */
    private InviteMemberActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InviteMemberActivity.start(host, group.id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        InviteMemberActivity activity = Robolectric.buildActivity(InviteMemberActivity.class, intent).setup().get();
        // Two rows are expected because carol is already a member, and every test relies on this
        // wait before touching rows.
        TestServer.await(() -> activity.fragment.adapter.getItemCount() == 2);
        return activity;
    }

    /**
     * The wait needs both the row count and the new keyword in the adapter. Clearing the search
     * back to "" expects 2 rows, a count the unfiltered list already had, so the count alone could
     * pass before the new filter applied.
     */
    private static void search(InviteMemberActivity activity, String text, int expected) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        TestServer.await(() -> activity.fragment.adapter.getItemCount() == expected && text.equals(activity.fragment.adapter.keyword));
    }

    /**
     * Item animations are turned off and the list is laid out at a fixed size so the row's view
     * holder exists before the click. The second layout lets the rebound row show its new tick
     * state.
     */
    private static void tapRow(InviteMemberActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.fragment.getView();
        list.setItemAnimator(null);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void ticksSurviveSearchesAndInviteMakesThemMembers() {
        InviteMemberActivity activity = open();
        TextView submit = activity.titleBar.getTvRight();
        assertFalse(submit.isEnabled());

        // "bo" matches bob only through his remark; neither alice's nor carol's name contains it.
        search(activity, "bo", 1);
        InviteMemberAdapter adapter = activity.fragment.adapter;
        assertEquals(bob.id, adapter.getData().get(0).uid);
        tapRow(activity, 0);
        RecyclerView list = (RecyclerView) activity.fragment.getView();
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("Bob", name.getText().toString());
        // One colour span over the first three characters marks the matched keyword in the shown
        // remark.
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, 3, ForegroundColorSpan.class).length);
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cii_cb)).isChecked());

        search(activity, "", 2);
        // Clearing the keyword brings both rows back, and bob is still the first selected id.
        assertEquals(String.valueOf(bob.id), adapter.getSelectedIds().getFirst());
        // Row order is not assumed, so the row whose uid is alice's is the one tapped.
        tapRow(activity, adapter.getData().get(0).uid == alice.id ? 0 : 1);
        assertEquals("确定(2)", submit.getText().toString());

        submit.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(group.isMember(alice.id) && group.isMember(bob.id));
    }

    @Test
    public void nothingTickedSaysSoAndSendsNothing() {
        InviteMemberActivity activity = open();
        activity.titleBar.getTvRight().performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择要邀请的好友", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("/mytio/group/joinGroup.tio_x"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void memberInviteUnderJoinReviewBecomesAnApplication() {
        // This is reassigned before open() because open() reads group.id. alice owns this group
        // and me is only a member, so the invitable friends are bob and carol, which matches the
        // two rows open() waits for.
        group = groups.createGroup(alice, "Reviewed", me);
        group.joinmode = 1;
        InviteMemberActivity activity = open();
        tapRow(activity, 0);
        activity.titleBar.getTvRight().performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("邀请已提交，等待群主审核", ShadowToast.getTextOfLatestToast());
        // The group still holds just alice and me, and the tapped friend is recorded as one
        // application.
        assertEquals(2, group.members.size());
        assertEquals(1, groups.applies.size());
    }
}
