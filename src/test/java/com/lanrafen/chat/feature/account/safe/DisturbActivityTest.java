/*
 * Checks the do-not-disturb settings screen with a signed-in user and a local stub server. Three
 * of its switches are saved only on the device through UserSession. The notify switch is sent to
 * the server's updateRemind endpoint and kept in NotifyPrefs. Reopening the screen with open shows
 * what was saved, and the server log tells changes kept on the device from changes that were sent.
 */
package com.lanrafen.chat.feature.account.safe;

import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.httpclient.HttpPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p.a.y.e.a.s.e.net.NotifyPrefs;
import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class DisturbActivityTest {
    private ChatServer server;
    private ChatServer.User user;
    private DisturbActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.signIn(server, "13800000001", "pwd1");
        page = open(DisturbActivity.class, DisturbActivity::start);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CheckBox box(DisturbActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Counts updateRemind requests in the server log, so a repeated send shows up as a count above
     * one.
     */
    private long remindRequests() {
        return server.log.stream().filter(path -> path.equals("/mytio/user/updateRemind.tio_x")).count();
    }

    @Test
    public void localSwitchesAreSavedAndSurviveARestart() {
        // Starting state: box 1 off, boxes 3 and 4 on.
        assertFalse(box(page, R.id.check_box1).isChecked());
        assertTrue(box(page, R.id.check_box3).isChecked());
        assertTrue(box(page, R.id.check_box4).isChecked());
        box(page, R.id.check_box3).setChecked(false);
        box(page, R.id.check_box4).setChecked(false);
        box(page, R.id.check_box1).setChecked(true);
        // After these three changes the sound row is hidden, and the session holds 1 for
        // do-not-disturb and 0 for vibrate and ringtone.
        assertEquals(View.GONE, page.findViewById(R.id.rl_sound).getVisibility());
        assertEquals("1", UserSession.getDoNotDisturb());
        assertEquals("0", UserSession.getVibrate());
        assertEquals("0", UserSession.getRingtone());
        DisturbActivity again = open(DisturbActivity.class, DisturbActivity::start);
        assertTrue(box(again, R.id.check_box1).isChecked());
        assertFalse(box(again, R.id.check_box3).isChecked());
        assertFalse(box(again, R.id.check_box4).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.rl_notify).getVisibility());
        // None of the switches kept on the device sent a request.
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void notifySwitchIsSentAndKeptAsTheRemindType() {
        assertTrue(box(page, R.id.check_box2).isChecked());
        box(page, R.id.check_box2).setChecked(false);
        // Waits until the stored notify flag turns false; the server-side remindflag of 2 then
        // records the off state.
        TestServer.await(() -> !NotifyPrefs.getNotify(true));
        assertEquals("2", user.extra.get("remindflag"));
        assertFalse(box(open(DisturbActivity.class, DisturbActivity::start), R.id.check_box2).isChecked());
    }

    @Test
    public void refusedNotifySwitchGoesBackOnce() throws Exception {
        // Clearing the cookie makes the server refuse the request, which must turn the switch back
        // on.
        HttpPrefs.setCookie(TioApplication.getInstance(), null);
        box(page, R.id.check_box2).setChecked(false);
        TestServer.await(() -> box(page, R.id.check_box2).isChecked());
        // The pause gives any further request time to reach the log; a count of exactly one shows
        // that turning the box back on did not send again.
        Thread.sleep(500);
        TestServer.await(() -> true);
        assertEquals(1, remindRequests());
        // The stored flag stays on after the refusal.
        assertTrue(NotifyPrefs.getNotify(true));
    }

    @Test
    public void notificationRowOpensTheChannelSettings() {
        page.findViewById(R.id.rl_notify).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.getAction());
        // The intent targets the tio_message channel of this app's package.
        assertEquals("tio_message", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        assertEquals(page.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
