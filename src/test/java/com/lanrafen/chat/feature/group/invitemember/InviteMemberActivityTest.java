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

    private InviteMemberActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InviteMemberActivity.start(host, group.id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        InviteMemberActivity a = Robolectric.buildActivity(InviteMemberActivity.class, intent).setup().get();
        TestServer.await(() -> a.fragment.adapter.getItemCount() == 2);
        return a;
    }

    private static void search(InviteMemberActivity a, String text, int expected) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        TestServer.await(() -> a.fragment.adapter.getItemCount() == expected && text.equals(a.fragment.adapter.keyword));
    }

    private static void tapRow(InviteMemberActivity a, int position) {
        RecyclerView list = (RecyclerView) a.fragment.getView();
        list.setItemAnimator(null);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void ticksSurviveSearchesAndInviteMakesThemMembers() {
        InviteMemberActivity a = open();
        TextView submit = a.titleBar.getTvRight();
        assertFalse(submit.isEnabled());

        search(a, "bo", 1);
        InviteMemberAdapter adapter = a.fragment.adapter;
        assertEquals(bob.id, adapter.getData().get(0).uid);
        tapRow(a, 0);
        RecyclerView list = (RecyclerView) a.fragment.getView();
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("Bob", name.getText().toString());
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, 3, ForegroundColorSpan.class).length);
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cii_cb)).isChecked());

        search(a, "", 2);
        assertEquals(String.valueOf(bob.id), adapter.getSelectedIds().getFirst());
        tapRow(a, adapter.getData().get(0).uid == alice.id ? 0 : 1);
        assertEquals("确定(2)", submit.getText().toString());

        submit.performClick();
        TestServer.await(a::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(group.isMember(alice.id) && group.isMember(bob.id));
    }

    @Test
    public void nothingTickedSaysSoAndSendsNothing() {
        InviteMemberActivity a = open();
        a.titleBar.getTvRight().performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择要邀请的好友", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("/mytio/group/joinGroup.tio_x"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void memberInviteUnderJoinReviewBecomesAnApplication() {
        group = groups.createGroup(alice, "Reviewed", me);
        group.joinmode = 1;
        InviteMemberActivity a = open();
        tapRow(a, 0);
        a.titleBar.getTvRight().performClick();
        TestServer.await(a::isFinishing);
        assertEquals("邀请已提交，等待群主审核", ShadowToast.getTextOfLatestToast());
        assertEquals(2, group.members.size());
        assertEquals(1, groups.applies.size());
    }
}
