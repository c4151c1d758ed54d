/*
 * Checks the about screen against a local stub server with a signed-in user: the shown version,
 * the update check and the two contact rows. Each test opens the screen through
 * SafeTestSupport.open, which runs the screen's static start from a host activity and builds the
 * screen from the intent it sent. Update checks go to the server's version endpoint, and a release
 * posted beforehand changes the server's answer.
 */
package com.lanrafen.chat.feature.account.safe;

import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.open;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.text;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.stubserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private ChatServer server;
    private AboutActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The update check here is made as a signed-in user.
        TestServer.signIn(server, "13800000001", "pwd1");
        page = open(AboutActivity.class, AboutActivity::start);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsVersionAndSaysWhenItIsTheNewest() {
        assertEquals("version2.7.3", text(page, R.id.tv_version));
        page.findViewById(R.id.tv_update).performClick();
        // With no release posted, the server's answer leads to the already-newest toast, and the
        // log proves the check went to the version endpoint.
        toast("当前已是最新版本");
        assertTrue(server.log.contains("/mytio/sys/version.tio_x"));
    }

    @Test
    public void newerReleaseIsOfferedInADialog() throws Exception {
        // Posting a release whose version is above the shown 2.7.3 makes the next update check
        // offer it; the response is closed at once because only the server's new state matters.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/mytio/sys/release.tio_x")
                .post(new FormBody.Builder().add("version", "2.8.0").add("url", "http://127.0.0.1/app.apk").build())
                .build()).execute().close();
        page.findViewById(R.id.tv_update).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title carries the version from the posted release.
        assertEquals("发现新版本 2.8.0", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void phoneRowDialsAndQqRowOpensTheContact() {
        page.findViewById(R.id.tv_call_phone).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The row with id tv_clear_local is the one that opens the mqqwpa view intent.
        page.findViewById(R.id.tv_clear_local).performClick();
        Intent qq = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa", qq.getData().getScheme());
    }
}
