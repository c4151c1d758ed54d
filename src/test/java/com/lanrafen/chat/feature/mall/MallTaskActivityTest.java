/*
 * Drives the mall task page against the stub chat server. Each test signs in one user, seeds
 * sign-in progress or claim status straight into the stub's task state, then opens the activity
 * and reads the rendered rows. Row state comes from the server asynchronously, so open waits until
 * three tasks are bound. Every later check either polls with TestServer.await or idles the main
 * looper before it asserts. Results are checked from both sides: through the stub's totals and
 * request log, and through the page's toasts and labels.
 */
package com.lanrafen.chat.feature.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.MallApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mall's task page (MallTaskFragment with its MallTaskListFragment pages) in its activity. */
@RunWith(RobolectricTestRunner.class)
public class MallTaskActivityTest {
    private ChatServer server;
    private MallApi mall;
    private ChatServer.User user;
    private MallTaskActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        mall = MallApi.of(server);
        user = TestServer.signIn(server, "13800000003", "secret3");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The task list loads from the server after setup, so the poll lays out again on each pass
     * until the adapter holds all three tasks. The closing layout makes sure the rows exist as
     * child views before row reads them.
     */
    private void open() {
        activity = Robolectric.buildActivity(MallTaskActivity.class).setup().get();
        TestServer.await(() -> {
            TestServer.layout(activity);
            rv = activity.findViewById(R.id.rv);
            return rv != null && rv.getAdapter().getItemCount() == 3;
        });
        TestServer.layout(activity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A child index stands for an adapter position only while the list sits unscrolled at its top,
     * as these tests leave it.
     */
    private String row(int position, int id) {
        return ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsSignTasksAndClaimingAFinishedOneAddsItsReward() {
        mall.progress(user.id, 1, 1);
        open();
        assertEquals("银豆", text(R.id.tv_asset_type));
        assertEquals("累计 0", text(R.id.tv_total_amount));
        assertEquals("签", row(0, R.id.tv_icon_text));
        assertEquals("5", row(0, R.id.tv_price));
        assertEquals("1 / 1", row(0, R.id.tv_pgr_day_sign));
        assertEquals("领取", row(0, R.id.tv_btn));
        assertEquals("1 / 3", row(1, R.id.tv_pgr_day_sign));
        // This is one progress step on a three-day task: 1 / 3 is 33.3 percent, which the bar
        // shows as 33.
        assertEquals(33, ((ProgressBar) rv.getChildAt(1).findViewById(R.id.pgr_day_sign)).getProgress());
        assertEquals("未完成", row(1, R.id.tv_btn));

        rv.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        TestServer.await(() -> "累计 5".equals(text(R.id.tv_total_amount)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("今日获得 5", text(R.id.tv_today_amount));
        TestServer.layout(activity);
        assertEquals("已领取", row(0, R.id.tv_btn));
        assertEquals(5.0, mall.total(user.id, MallApi.SILVER), 0);
    }

    @Test
    public void unfinishedAndClaimedTasksSendNothing() {
        mall.progress(user.id, 1, 1);
        mall.tasksOf(user.id).get(0).completeStatus = 2;
        open();
        assertEquals("已领取", row(0, R.id.tv_btn));
        rv.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        rv.getChildAt(1).findViewById(R.id.tv_btn).performClick();
        // Idling runs any click work queued on the main thread. An absent request and toast then
        // prove the clicks sent nothing, rather than that they had not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.log.contains("/mall/taskReceive"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedClaimSaysFailed() {
        mall.progress(user.id, 1, 1);
        open();
        mall.tasksOf(user.id).get(0).completeStatus = 2; // claimed elsewhere meanwhile
        // The page still shows the claim button from its earlier load, so the click reaches the
        // server, which refuses it.
        rv.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals("累计 0", text(R.id.tv_total_amount));
    }

    @Test
    public void everyPullReloadsTheTasks() {
        open();
        SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
        for (int days = 1; days <= 3; days++) {
            mall.progress(user.id, 1, 1);
            // The string is built on each pass so the lambda captures an effectively final value.
            // Each pull must show one more day (1 / 3, then 2 / 3, then 3 / 3), which proves the
            // list is fetched again rather than kept.
            String shown = days + " / 3";
            TestServer.pull(layout, () -> {
                TestServer.layout(activity);
                return shown.equals(row(1, R.id.tv_pgr_day_sign));
            });
        }
    }

    @Test
    public void anotherTaskTypeShowsItsAsset() {
        open();
        ((android.view.ViewGroup) activity.findViewById(R.id.ll_task_types)).getChildAt(2).performClick();
        // After the third entry of the type strip is tapped, the asset label changes only once
        // that type's data arrives, so the poll lays out on each pass.
        TestServer.await(() -> {
            TestServer.layout(activity);
            return "金豆".equals(text(R.id.tv_asset_type));
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vp_task).getVisibility());
    }
}
