/*
 * Robolectric tests of the country-code picker, run against a chat server started fresh for each
 * test. Each test loads the config through ConfigManager first, then builds the activity and lays
 * out its list so the rows exist as child views. They check the row count and names under the zh
 * and en locales, and a saved language setting winning over the locale. They also check the picked
 * code coming back as the result code, the back button cancelling, the header sitting under the
 * status-bar strip, and an empty list when the config load fails.
 */
package com.lanrafen.account.feature.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.account.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.httpclient.ConfigManager;
import com.nortanex.httpclient.model.response.ConfigResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import p.a.y.e.a.s.e.net.ApiCallback;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the main looper until the server's config answer has reached onSuccess.
     * TestServer.await fails the test if that takes more than ten seconds.
     */
    private void loadConfig() {
        AtomicReference<ConfigResp> got = new AtomicReference<>();
        ConfigManager.getInstance().load(new ApiCallback<ConfigResp>() {
            @Override
            public void onSuccess(ConfigResp resp) {
                got.set(resp);
            }
        });
        TestServer.await(() -> got.get() != null);
    }

    /**
     * RecyclerView creates its row views only during layout, so the list is measured and laid out
     * at 480 by 2000 pixels. Without this, getChildAt would find no rows.
     */
    private RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_country);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /**
     * Index i counts laid-out children, which matches the adapter position here because the list
     * is never scrolled.
     */
    private String row(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_code)).getText().toString();
    }

    @Test
    @Config(qualifiers = "zh")
    public void listsServerCodesInChineseAndReturnsPickedCode() {
        loadConfig();
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        RecyclerView rv = list(activity);
        assertEquals(18, rv.getAdapter().getItemCount());
        assertEquals("中国大陆 +86", row(rv, 0));
        rv.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        // Tapping the second row (index 1) must finish the page with result code 852 + 10000 =
        // 10852.
        assertEquals(852 + 10000, shadowOf(activity).getResultCode());
    }

    @Test
    @Config(qualifiers = "en")
    public void englishNamesOtherwiseAndBackCancels() {
        loadConfig();
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        assertEquals("China +86", row(list(activity), 0));
        activity.findViewById(R.id.ll_goback).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    @Config(qualifiers = "zh")
    public void savedEnglishIsInForceFromTheStart() {
        TioApplication app = TioApplication.getInstance();
        app.getSharedPreferences("multi_language", Context.MODE_PRIVATE).edit().putString("language_type", "en").commit();
        // The preference is written with commit before the application's onCreate runs again. So
        // the restarted app starts with English in place even though the test's locale is zh.
        app.onCreate();
        loadConfig();
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        assertEquals("China +86", row(list(activity), 0));
    }

    @Test
    public void headerStartsBelowTheStatusBarStrip() {
        loadConfig();
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        TestServer.layout(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View strip = content.getChildAt(content.getChildCount() - 1); // what setStatusBarColor lays over the page
        assertTrue(strip.getHeight() > 0);
        int[] header = new int[2];
        activity.findViewById(R.id.ll_goback).getLocationInWindow(header);
        int[] stripAt = new int[2];
        strip.getLocationInWindow(stripAt);
        // For example, a strip at y 0 that is 24 pixels tall needs the back row to start at y 24
        // or below.
        assertTrue(header[1] >= stripAt[1] + strip.getHeight());
    }

    @Test
    public void emptyListBeforeConfigLoadedAndAfterFailedLoad() {
        // Stopping the server first makes the config load fail. The wait is on onFailure, since
        // loadConfig waits only for a success.
        server.stop();
        AtomicReference<String> failure = new AtomicReference<>();
        ConfigManager.getInstance().load(new ApiCallback<ConfigResp>() {
            @Override
            public void onSuccess(ConfigResp resp) {
            }

            @Override
            public void onFailure(String msg) {
                failure.set(msg);
            }
        });
        TestServer.await(() -> failure.get() != null);
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
