/*
 * Tests the system message screen against the stub chat server. Messages of several kinds are
 * posted with ChatApi.postSysMsg and the page is opened through SysSessionActivity.start. The
 * tests then wait for the list, check each row's rendered content and check the activity each tap
 * starts. Rows are read through content, which lays out the list around a position so that
 * position's holder is bound. Further tests cover paging, an empty list, a location message
 * without a body, and a signed-out session.
 */
package com.lanrafen.chat.feature.session.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.main.DiscoveryActivity;
import com.lanrafen.stubserver.ChatApi;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.baidumap.showpos.ShowPosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import p.a.y.e.a.s.e.net.LocationPermissions;

/**
 * Native graphics mode is used so bitmaps hold real pixel data, letting the map snapshot's colour
 * be checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SysSessionActivityTest {
    private ChatServer server;
    private ChatServer.User me;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000011", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Pairs up alternating keys and values, so msg("title", "A", "url", u) gives {title=A, url=u}.
     * Keys must be strings, a repeated key keeps its last value, and an odd count throws when the
     * missing value is read.
     */
    private static Map<String, Object> msg(Object... kv) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            fields.put((String) kv[i], kv[i + 1]);
        }
        return fields;
    }

    private SysSessionActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SysSessionActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SysSessionActivity.class, started).setup().get();
    }

    private static View content(RecyclerView rv, int position) {
        // Scrolling first brings the position into the laid-out window, so its view holder is
        // bound when it is looked up. The row's fl_content holds the view for the message type as
        // its first child.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((ViewGroup) row.findViewById(R.id.fl_content)).getChildAt(0);
    }

    @Test
    public void showsSystemMessagesMarksThemReadAndOpensTheirUrls() {
        ChatApi.postSysMsg(server, me, 1, msg("title", "活动通知", "subtitle", "周末活动", "url", server.baseUrl() + "/a.html"));
        ChatApi.postSysMsg(server, me, 2, msg("title", "无链接", "subtitle", "说明"));
        ChatApi.postSysMsg(server, me, 3, msg("chattype", 12, "nick", "Ann", "triggeruid", 7,
                "positionjson", msg("name", "天安门", "address", "北京", "latitude", 39.9, "longitude", 116.4,
                        "mapSnapshot", "/snapshots/天安门.png")));
        TestServer.picture(server, "/snapshots/天安门.png", Color.GREEN);
        // The returned ID of this newest message is the value the read mark must reach once the
        // page has loaded.
        String newest = ChatApi.postSysMsg(server, me, 4, msg("title", "订单已发货", "nick", "商城", "uid", 9,
                "toname", "物流", "url", server.baseUrl() + "/b.html"));

        SysSessionActivity activity = open();
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_more).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 4);
        // Opening the page moves the server's read mark up to the newest message's ID.
        TestServer.await(() -> ChatApi.sysMsgReadMark(me) == Long.parseLong(newest));

        // newest first: business, location, link without url, template
        View business = content(rv, 0);
        assertEquals("订单已发货", ((TextView) business.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("物流", ((TextView) business.findViewById(R.id.tv_topic)).getText().toString());
        assertEquals("商城 (9)", ((TextView) business.findViewById(R.id.tv_nick_uid)).getText().toString());
        business.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoveryActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/b.html", web.getStringExtra("url"));

        // Permission is granted before the location row is tapped, which lets the tap open the map
        // page.
        shadowOf(activity.getApplication()).grantPermissions(LocationPermissions.LOCATION_PERMISSIONS);
        View map = content(rv, 1);
        assertEquals("天安门", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        TestServer.awaitPicture(map.findViewById(R.id.iv_image), Color.GREEN);
        map.performClick();
        assertEquals(ShowPosActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        content(rv, 2).performClick();
        // The link message was posted without a url, so tapping it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        content(rv, 3).performClick();
        assertEquals(server.baseUrl() + "/a.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void locationWithoutBodyOpensNothingOnTap() {
        ChatApi.postSysMsg(server, me, 3, msg("chattype", 12, "nick", "Ann", "triggeruid", 7));
        SysSessionActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 1);
        shadowOf(activity.getApplication()).grantPermissions(LocationPermissions.LOCATION_PERMISSIONS);
        // Without positionjson there is no place to show, so even with permission granted the tap
        // opens no map.
        content(rv, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pagesThroughManyMessages() {
        for (int i = 0; i < 25; i++) {
            ChatApi.postSysMsg(server, me, 2, msg("title", "通知" + i));
        }
        SysSessionActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        // The first page holds 20 of the 25 messages; binding the last row, at position 19, loads
        // the other five.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 20);
        content(rv, 19);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 25);
        assertTrue(server.log.contains("/mytio/sysmsg/list.tio_x"));
    }

    @Test
    public void noMessagesIsAnEmptyListWithoutError() {
        SysSessionActivity activity = open();
        TestServer.await(() -> server.log.contains("/mytio/sysmsg/list.tio_x"));
        try {
            // The pause gives the list response time to arrive, so the zero count is checked after
            // loading rather than before it.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestServer.await(() -> true);
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void signedOutShowsTheServersRefusal() {
        // With the user's sessions closed, the list request is refused and the page shows the
        // server's message as a toast.
        server.closeSessions(me);
        open();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
