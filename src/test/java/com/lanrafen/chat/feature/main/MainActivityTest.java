/*
 * Exercises the main screen's discovery tab against a stub mall API. The server already offers two
 * entries, and each test adds more with addDiscovery before or during the run. open() waits for
 * the adapter to reach a given count and lays the activity out so that row views exist, and
 * titles() reads the laid-out rows in order. The tests cover ordering by numeric id, opening an
 * entry, reloading on pull and on onPageShow, and a failed reload keeping the list.
 */
package com.lanrafen.chat.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.chat.feature.main.base.MainTabFragment;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.MallApi;
import com.nortanex.httpclient.HttpPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen and its discovery page (MainDiscoveryFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ChatServer server;
    private MallApi mall;
    private MainActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        mall = MallApi.of(server);
        TestServer.signIn(server, "13800000002", "secret2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(int entries) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv);
        TestServer.await(() -> rv.getAdapter().getItemCount() == entries);
        // The layout after the wait is needed because titles() and the row clicks read rv's
        // attached children, which exist only once laid out.
        TestServer.layout(activity);
    }

    /**
     * Only attached rows are read, so entries beyond the laid-out area would be missed.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private MainTabFragment page() {
        return (MainTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void discoveryPageListsEntriesByNumericIdAndOpensThem() {
        // The entry with id "10" lands after both existing entries, in line with ordering by
        // numeric id.
        mall.addDiscovery("10", "商城", server.baseUrl() + "/discovery/shop.html",
                TestServer.picture(server, "/icons/shop.png", Color.BLUE));
        open(3);
        assertEquals(Arrays.asList("资讯", "游戏", "商城"), titles());
        // The icon is served as a blue picture and checked once it has loaded into the third row.
        TestServer.awaitPicture(rv.getChildAt(2).findViewById(R.id.iv), Color.BLUE);
        rv.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoveryActivity.class.getName(), next.getComponent().getClassName());
        // The entry's title and URL are passed as extras to DiscoveryActivity.
        assertEquals("商城", next.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/discovery/shop.html", next.getStringExtra("url"));
    }

    @Test
    public void everyPullAndOnRefreshReload() {
        open(2);
        SmartRefreshLayout layout = activity.findViewById(R.id.smart_refresh_layout);
        // Each pass adds one entry with id 3, 4 or 5 and pulls until the count equals that id,
        // since two entries existed at the start.
        for (int n = 3; n <= 5; n++) {
            mall.addDiscovery(String.valueOf(n), "新闻" + n, server.baseUrl() + "/discovery/news.html", "");
            int entries = n;
            TestServer.pull(layout, () -> rv.getAdapter().getItemCount() == entries);
            // A zero translation shows the pulled list has settled back after the refresh.
            assertEquals(0f, rv.getTranslationY(), 0f);
        }
        mall.addDiscovery("0", "公告", server.baseUrl() + "/discovery/news.html", "");
        // Showing the page again also reloads, and the new entry with id 0 sorts first.
        page().onPageShow(0, true);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 6);
        TestServer.layout(activity);
        assertEquals(Arrays.asList("公告", "资讯", "游戏", "新闻3", "新闻4", "新闻5"), titles());
    }

    @Test
    public void failedReloadSaysWhyAndKeepsTheList() {
        open(2);
        // Pointing the base URL at port 1 on localhost makes the next reload fail.
        HttpPrefs.setBaseUrl(TioApplication.getInstance(), "http://127.0.0.1:1");
        page().onPageShow(0, true);
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("网络异常"));
        // The two entries loaded earlier stay in the list after the failure.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
