/*
 * Robolectric tests of the login page, run against a chat server that holds one account,
 * 13800000001 with password secret1. They check that the launcher opens this page with its form,
 * and that a correct login opens MainActivity, fills UserSession and prefills the phone next time.
 * They also check that a wrong password shows the server's message, that empty fields are refused
 * without a request, and that the links open the register and password-recovery pages.
 */
package com.lanrafen.chat.feature.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.account.pwd.RetrievePwdActivity;
import com.lanrafen.chat.feature.main.MainActivity;
import com.lanrafen.chat.feature.account.register.RegisterActivity;
import com.lanrafen.stubserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ChatServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.addUser("13800000001", "secret1", "Ann");
        // setup() takes the activity through create, start and resume, so its views are ready for
        // typing and clicks.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void launcherShowsLoginForm() {
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        for (int id : new int[]{R.id.etPhone, R.id.etPwd, R.id.btnLogin, R.id.tvRegister, R.id.tvForgetPwd}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("登录", ((TextView) activity.findViewById(R.id.btnLogin)).getText().toString());
    }

    @Test
    public void registeredPhoneSignsInAndPrefillsNextTime() {
        type(R.id.etPhone, "13800000001");
        type(R.id.etPwd, "secret1");
        activity.findViewById(R.id.btnLogin).performClick();
        // The login answer comes back from a network thread, and await keeps running the main
        // looper until the page finishes.
        TestServer.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", UserSession.getPhone());
        assertTrue(UserSession.getUid() > 0);
        // A second page built afterwards must show the phone that the sign-in saved.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.etPhone)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        type(R.id.etPhone, "13800000001");
        type(R.id.etPwd, "wrong");
        activity.findViewById(R.id.btnLogin).performClick();
        // The toast is read through ShadowToast once the server's refusal reaches the main thread.
        // The uid stays 0, so no session was stored.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, UserSession.getUid());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        activity.findViewById(R.id.btnLogin).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.etPhone, "13800000001");
        activity.findViewById(R.id.btnLogin).performClick();
        // A toast already exists from the first click, so this waits for the password toast text
        // itself rather than for any toast. An empty server.log shows that neither click reached
        // the server.
        TestServer.await(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void linksOpenRegisterAndRetrievePassword() {
        // getNextStartedActivity hands back each started intent once, so the second call sees the
        // register page and not the recovery page again.
        activity.findViewById(R.id.tvForgetPwd).performClick();
        assertEquals(RetrievePwdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tvRegister).performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
