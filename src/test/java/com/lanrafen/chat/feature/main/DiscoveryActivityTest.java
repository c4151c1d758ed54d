/*
 * Checks the in-app web page screen using Robolectric's shadow WebView. The URL passed to
 * DiscoveryActivity.start is loaded, the chrome client drives the progress bar and the title, link
 * taps load inside the same WebView, and the reload and back buttons act on the page. A second
 * test opens the screen without a URL and checks that nothing is loaded.
 */
package com.lanrafen.chat.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanrafen.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/** The in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryActivityTest {
    private static final String URL = "http://127.0.0.1:8080/discovery/news.html";

    /**
     * Builds a main-frame GET request with a user gesture and no redirect, shaped like a tapped
     * link, to feed shouldOverrideUrlLoading.
     */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void loadsUrlShowsTitleAndProgressKeepsLinksInside() {
        Application app = RuntimeEnvironment.getApplication();
        DiscoveryActivity.start(app, URL);
        DiscoveryActivity activity = Robolectric.buildActivity(DiscoveryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(URL, shadow.getLastLoadedUrl());
        // an https page's plain-http scripts and resources are not loaded
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        ProgressBar pgr = activity.findViewById(R.id.pgr);
        // Partial progress shows the bar with its value, and at 100 the bar is hidden.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, pgr.getVisibility());
        assertEquals(40, pgr.getProgress());
        shadow.getWebChromeClient().onReceivedTitle(web, "资讯");
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, pgr.getVisibility());
        assertEquals("资讯", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        String next = "http://127.0.0.1:8080/discovery/games.html";
        // Returning true, with the URL then loaded into the same WebView, keeps the link inside
        // the screen.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link(next)));
        assertEquals(next, shadow.getLastLoadedUrl());

        // Reload is passed to the WebView exactly once, and the back button here ends the screen.
        activity.findViewById(R.id.iv_reload).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_goback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noUrlLoadsNothing() {
        // The screen is built without an Intent from start, so no URL or title extras exist.
        DiscoveryActivity activity = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        assertTrue(TextUtils.isEmpty(shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl()));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
