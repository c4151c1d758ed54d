/*
 * Drives the password-retrieval screen against a local stub chat server: setUp starts the server,
 * registers one account and builds the screen, and tearDown stops the server after each test. Each
 * test types a phone number through submit and clicks the submit button. It then waits for the
 * dialog or toast the screen shows and checks where the screen navigates.
 */
package com.lanrafen.chat.feature.account.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.account.login.LoginActivity;
import com.lanrafen.stubserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RetrievePwdActivityTest {
    private ChatServer server;
    private RetrievePwdActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Only this phone is registered, so the known-phone and unknown-phone cases below hinge on
        // it.
        server.addUser("13700000005", "pw", "Cy");
        activity = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String phone) {
        ((TextView) activity.findViewById(R.id.etPhone)).setText(phone);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void knownPhoneGetsServerAnswerAndOpensLogin() {
        submit("13700000005");
        // The dialog appears only after the server answers, so the wait also requires the message
        // to name the phone before the exact text is compared.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("13700000005"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("重置密码的短信已发送至 13700000005", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog is what starts the login screen and finishes this one.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAndUnknownPhonesAreRefused() {
        submit("");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An empty phone is refused on the device: the server log stays empty, so no request was
        // made.
        assertTrue(server.log.isEmpty());
        submit("13700000099");
        // The unknown phone does reach the server, whose refusal arrives as a toast, so the wait
        // is for that exact text rather than for any toast.
        TestServer.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
