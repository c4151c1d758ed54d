/*
 * Exercises the registration screen against a local stub server, from the checks made on the
 * device, through the server's answer, to the sign-in that follows. Each test fills the form with
 * fill, which clicks the agreement row only when asked. submitForToast clicks register and returns
 * the next toast after clearing older ones. The server's log and accounts show what reached the
 * server, and started intents show navigation to login or to the agreement pages.
 */
package com.lanrafen.chat.feature.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.account.login.LoginActivity;
import com.lanrafen.chat.feature.main.DiscoveryActivity;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.httpclient.HttpPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private ChatServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String phone, String pwd, String repeat, boolean agree) {
        ((TextView) activity.findViewById(R.id.etPhone)).setText(phone);
        ((TextView) activity.findViewById(R.id.etPwd)).setText(pwd);
        ((TextView) activity.findViewById(R.id.etRepeatPwd)).setText(repeat);
        if (agree) {
            // Agreement is given by clicking the whole row, the same way a user would.
            activity.findViewById(R.id.llAgree).performClick();
        }
    }

    private String submitForToast() {
        // Reset first so the wait below cannot be met by a toast left from an earlier submit in
        // the same test.
        ShadowToast.reset();
        activity.findViewById(R.id.btnRegister).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newAccountIsCreatedAndSignsInFromLogin() {
        fill("13900000002", "pw2", "pw2", true);
        activity.findViewById(R.id.btnRegister).performClick();
        // Waits until the latest dialog is an AlertDialog whose positive button has text, so the
        // checks below run on the finished result dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("注册成功，请使用手机号 13900000002 登录", shadowOf(dialog).getMessage().toString());
        // The account must exist on the server, not only in the dialog text.
        assertNotNull(server.account("13900000002"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The login screen is built from the very intent that registration started and signs in
        // with the new credentials; its finishing shows the server accepted them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.etPhone)).setText("13900000002");
        ((TextView) login.findViewById(R.id.etPwd)).setText("pw2");
        login.findViewById(R.id.btnLogin).performClick();
        TestServer.await(login::isFinishing);
    }

    @Test
    public void eachMissingFieldIsNamedInFieldOrder() {
        // With nothing filled, the phone is named first; each later fill supplies one more field,
        // so the toasts follow field order: phone, password, repeated password, agreement.
        assertEquals("请输入手机号", submitForToast());
        fill("13900000003", "", "", false);
        assertEquals("请输入密码", submitForToast());
        fill("13900000003", "pw", "", false);
        assertEquals("请再次输入密码", submitForToast());
        fill("13900000003", "pw", "pw", false);
        assertEquals("请同意服务协议和隐私政策", submitForToast());
        // All four refusals happened on the device; no request reached the server.
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void takenPhoneShowsServerErrorAndNoServerTheFixedFailure() {
        server.addUser("13900000004", "x", "Bob");
        fill("13900000004", "pw", "pw", true);
        assertEquals("该手机号已注册", submitForToast());
        // Pointing the base URL at port 1 on the local host makes the connection fail, which must
        // give the fixed failure toast instead of a server message.
        HttpPrefs.setBaseUrl(activity, "http://127.0.0.1:1");
        assertEquals("注册失败，请稍后再试", submitForToast());
    }

    @Test
    public void agreementAndPrivacyOpenTheServersPagesInTheWebPage() {
        activity.findViewById(R.id.tvUserAgreement).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoveryActivity.class.getName(), page.getComponent().getClassName());
        // Page URLs are the server base URL plus a fixed path, passed in the url extra to the web
        // page screen.
        assertEquals(server.baseUrl() + "/appinsert/useragreement.html", page.getStringExtra("url"));
        activity.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(server.baseUrl() + "/appinsert/privacy.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
