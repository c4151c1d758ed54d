/*
 * Exercises the combined search screen and its friend and group drill-down pages against the stub
 * chat server and the app's IM client. Friends, remarks and groups are seeded through the stub
 * APIs. Chat records come from a real group send over the IM connection, so the client holds them
 * itself. open starts SearchActivity through its start helper and type feeds it the keyword. rows
 * waits for a result list, lays it out tall enough to bind every row, and returns the rows in
 * adapter order for label checks and click-through intents. The status view of whichever fragment
 * fills the container reports empty and failed searches.
 */
package com.lanrafen.chat.feature.search.curr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.chat.feature.search.curr.friend.FriendResultFragment;
import com.lanrafen.chat.feature.search.curr.group.GroupResultFragment;
import com.lanrafen.chat.feature.search.curr.msg.MsgSearchResultActivity;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.lanrafen.chat.yanxun.groupsend.GroupSendMessageActivity;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;
import com.lanrafen.stubserver.GroupApi;
import com.nortanex.imclient.TioIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p.a.y.e.a.s.e.net.GroupSendTarget;
import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    /**
     * Set when a test stops the server itself, so tearDown does not stop it a second time.
     */
    private boolean stopped;

    @Before
    public void setUp() throws Exception {
        // Cleared before the server starts so that no signed-in state from an earlier test carries
        // into this one.
        UserSession.clear();
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000091", "pw");
    }

    @After
    public void tearDown() {
        // The IM connection that sendOverIm opens is closed after every test, whether or not the
        // test used it.
        TioIMClient.getInstance().disconnect();
        if (!stopped) {
            server.stop();
        }
    }

    private ChatServer.User friend(String phone, String nick) {
        ChatServer.User user = server.addUser(phone, "pw", nick);
        FriendApi.befriend(me, user);
        return user;
    }

    /** Sends text to user through the app's group send, so the IM client holds the message. */
    private void sendOverIm(ChatServer.User user, String text) {
        TioIMClient.getInstance().connect();
        TestServer.await(() -> TioIMClient.getInstance().isHandshake());
        // The group send page is given its recipient through this static field. The field is
        // filled before the page is built and reset to null after sending, so the choice does not
        // leak into later tests.
        GroupSendMessageActivity.selectedUsers = new ArrayList<>(Collections.singletonList(
                new GroupSendTarget(String.valueOf(user.id), user.nick)));
        GroupSendMessageActivity activity = Robolectric.buildActivity(GroupSendMessageActivity.class,
                new Intent(TioApplication.getInstance(), GroupSendMessageActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        // The send page finishes once the send is done, which is the signal that the message went
        // out over IM.
        TestServer.await(activity::isFinishing);
        GroupSendMessageActivity.selectedUsers = null;
    }

    private SearchActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(host);
        // Building from the intent the helper started keeps the test on the same component and
        // extras the app itself uses.
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void type(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
    }

    /** The rows of rv once answered, laid out tall enough to hold them all. */
    private static List<View> rows(View root, int rvId) {
        TestServer.await(() -> root.findViewById(rvId) != null && ((RecyclerView) root.findViewById(rvId)).getAdapter() != null);
        RecyclerView rv = root.findViewById(rvId);
        // At 20000 pixels tall every result fits on screen, so each adapter position has a bound
        // view holder. A shorter list would leave findViewHolderForAdapterPosition returning null
        // for off-screen rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent clickAndNext(SearchActivity activity, View row) {
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TextView status(SearchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_search_container).getView()
                .findViewById(R.id.tv_search_status);
    }

    @Test
    public void combinedResultsShowThreeOfEachWithMoreRowsAndOpenTheirTargets() {
        ChatServer.User ann = friend("13800000092", "Ann");
        friend("13800000093", "Dana");
        friend("13800000094", "Hannah");
        ChatServer.User bob = friend("13800000095", "Bob");
        GroupApi.of(server).befriend(me, bob, "Joanna");
        friend("13800000096", "Carl");
        GroupApi.Group anime = GroupApi.of(server).createGroup(me, "Anime fans", ann);
        GroupApi.of(server).createGroup(bob, "Banana club");
        sendOverIm(ann, "meet Dan at noon");

        SearchActivity activity = open();
        type(activity, "an");
        // Banana club also matches "an" but is left out, since only Bob is in it; Carl has no
        // match at all.
        List<View> rows = rows(activity.findViewById(R.id.fl_search_container), R.id.rv_res);
        // friends: header, 3 of 4 (Ann, Dana, Hannah, Bob remarked Joanna), more; groups: header,
        // the one I am in; chat records: header, the chat with Ann
        assertEquals(9, rows.size());
        assertEquals("联系人", text(rows.get(0), R.id.tv_name));
        assertTrue(text(rows.get(1), R.id.tv_user_name).startsWith("Ann\t\t\t\tID:" + ann.id));
        CharSequence shown = ((TextView) rows.get(1).findViewById(R.id.tv_user_name)).getText();
        // The highlight on Ann's row forms exactly one coloured span.
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class).length);
        assertEquals("查看更多联系人", text(rows.get(4), R.id.tv_name));
        assertEquals("群组", text(rows.get(5), R.id.tv_name));
        assertEquals("Anime fans", text(rows.get(6), R.id.tv_user_name));
        // The group counts two members: the creator and Ann.
        assertEquals("2人", text(rows.get(6), R.id.tv_chat_record));
        assertEquals("聊天记录", text(rows.get(7), R.id.tv_name));
        assertEquals("Ann", text(rows.get(8), R.id.tv_user_name));
        assertEquals("meet Dan at noon", text(rows.get(8), R.id.tv_chat_record));

        Intent detail = clickAndNext(activity, rows.get(1));
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(ann.id), detail.getStringExtra("userId"));
        Intent session = clickAndNext(activity, rows.get(6));
        assertEquals(GroupSessionActivity.class.getName(), session.getComponent().getClassName());
        GroupSessionActivity groupSession = Robolectric.buildActivity(GroupSessionActivity.class, session).setup().get();
        assertEquals("群聊 " + anime.id, ((TextView) groupSession.findViewById(R.id.tv_session_group)).getText().toString());
        Intent msgs = clickAndNext(activity, rows.get(8));
        assertEquals("an", msgs.getStringExtra("keyword"));
        // The chat-record row passes the keyword on, and the message page then titles itself with
        // Ann and the keyword; chatMode arrives as 1 here.
        assertEquals(1, msgs.getIntExtra("chatMode", 0));
        MsgSearchResultActivity msgResult = Robolectric.buildActivity(MsgSearchResultActivity.class, msgs).setup().get();
        assertEquals("Ann 中包含“an”的聊天记录", ((TextView) msgResult.findViewById(R.id.tv_msg_search_title)).getText().toString());

        // "more" shows every friend through the full friend list, with the remark as the title
        rows.get(4).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_search_container) instanceof FriendResultFragment);
        List<View> all = rows(activity.findViewById(R.id.fl_search_container), R.id.rv_friend_res);
        // The header, all four matching friends and the end-of-list footer make six rows. Bob,
        // listed under his remark with his nickname below, is the fourth friend, at index 4.
        assertEquals(6, all.size());
        assertEquals("好友", text(all.get(0), R.id.tv_name));
        assertEquals("昵称: Bob", text(all.get(4), R.id.tv_chat_record));
        assertTrue(text(all.get(4), R.id.tv_user_name).startsWith("Joanna"));
        assertEquals("没有更多结果了", ((TextView) ((android.view.ViewGroup) all.get(5)).getChildAt(0)).getText().toString());
        Intent bobDetail = clickAndNext(activity, all.get(4));
        assertEquals(String.valueOf(bob.id), bobDetail.getStringExtra("userId"));
    }

    @Test
    public void friendWithOnlyARemarkIsTitledByIt() {
        ChatServer.User user = server.addUser("13800000097", "pw", "");
        GroupApi.of(server).befriend(me, user, "Zoe");
        SearchActivity activity = open();
        type(activity, "zoe");
        List<View> rows = rows(activity.findViewById(R.id.fl_search_container), R.id.rv_res);
        // Matching ignores case, since "zoe" finds the remark Zoe. With an empty nickname, the
        // remark becomes the title and is followed by the tab-separated ID.
        assertTrue(text(rows.get(1), R.id.tv_user_name).startsWith("Zoe\t\t\t\tID:" + user.id));
    }

    @Test
    public void groupsMoreListsEveryGroupAndBackReturnsToCombinedResults() {
        List<GroupApi.Group> mine = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            mine.add(GroupApi.of(server).createGroup(me, "Team " + i));
        }
        SearchActivity activity = open();
        type(activity, "team");
        List<View> rows = rows(activity.findViewById(R.id.fl_search_container), R.id.rv_res);
        // Four matching groups give a header, the first three groups and a more row.
        assertEquals(5, rows.size());
        assertEquals("查看更多群组", text(rows.get(4), R.id.tv_name));
        rows.get(4).performClick();
        GroupResultFragment page = (GroupResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_search_container);
        List<View> all = rows(page.getView(), R.id.rv_group_res);
        // The header, all four groups and one row after them make six. Index 4 is Team 4, whose
        // session intent carries its group ID.
        assertEquals(6, all.size());
        assertEquals("Team 4", text(all.get(4), R.id.tv_user_name));
        Intent session = clickAndNext(activity, all.get(4));
        assertEquals(mine.get(3).id, session.getStringExtra("groupId"));

        // nothing matches on the group page: its empty view; back: the combined page, searched anew
        type(activity, "nothing");
        TestServer.await(() -> status(activity).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关结果", status(activity).getText().toString());
        assertEquals(View.GONE, page.getView().findViewById(R.id.rv_group_res).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Running the pending transactions pops the group page at once, and the combined page then
        // searches "nothing" again.
        activity.getSupportFragmentManager().executePendingTransactions();
        TestServer.await(() -> status(activity).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关结果", status(activity).getText().toString());
    }

    @Test
    public void serverErrorStillShowsLocalHitsElseTheErrorView() {
        ChatServer.User ann = friend("13800000097", "Ann");
        sendOverIm(ann, "lunch at noon");
        // The message already sits on the client, so a search made after the server stops can
        // still find it locally.
        server.stop();
        stopped = true;
        SearchActivity activity = open();
        type(activity, "noon");
        List<View> rows = rows(activity.findViewById(R.id.fl_search_container), R.id.rv_res);
        // Only the local chat-record header and its one hit remain when the server part of the
        // search fails.
        assertEquals(2, rows.size());
        assertEquals("聊天记录", text(rows.get(0), R.id.tv_name));
        assertEquals("lunch at noon", text(rows.get(1), R.id.tv_chat_record));

        type(activity, "Ann");
        TestServer.await(() -> status(activity).getVisibility() == View.VISIBLE);
        // Nothing local matches "Ann", so the failed server search leaves only the error text.
        assertEquals("搜索失败，请稍后重试", status(activity).getText().toString());
        // switchPage(2, ...) moves to another result page for the same keyword, and that page
        // reports the same failure.
        activity.switchPage(2, "Ann");
        TestServer.await(() -> status(activity).getVisibility() == View.VISIBLE);
        assertEquals("搜索失败，请稍后重试", status(activity).getText().toString());
    }
}
