/*
 * Tests the reset-by-code page, opened with updateType 2 for a signed-in account whose password is
 * old1. The first test walks the whole path: send a code after the captcha, watch the 60-second
 * countdown, then submit the code the server stored. It then checks that the password changed, the
 * session and cookie are gone and the login page opens. The other tests check the server's
 * refusals for a wrong captcha or code, and the page's own checks on empty fields.
 */
package com.lanrafen.chat.feature.account.pwd;

import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.answerCaptcha;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.open;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.started;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.text;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.toast;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.chat.feature.account.login.LoginActivity;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.httpclient.HttpPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OtherModifyPwdActivityTest {
    private ChatServer server;
    private ChatServer.User user;
    private OtherModifyPwdActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.signIn(server, "13800000001", "old1");
        page = open(OtherModifyPwdActivity.class, host -> OtherModifyPwdActivity.start(host, "2"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String code, String pwd, String confirm) {
        type(page, R.id.wt_et_code, code);
        type(page, R.id.edt_new_pwd, pwd);
        type(page, R.id.edt_confirm_pwd, confirm);
        page.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void codeSentToThePhoneResetsPasswordAndEndsTheSession() {
        assertEquals("13800000001", text(page, R.id.tv_phone));
        page.findViewById(R.id.tv_send_code).performClick();
        answerCaptcha(null);
        toast("验证码已发送");
        // After sending, the button shows 60s and is disabled. Idling the looper through 61
        // seconds of its clock, past the 60-second count, must bring back the original label
        // without any real waiting.
        assertEquals("60s", text(page, R.id.tv_send_code));
        assertFalse(page.findViewById(R.id.tv_send_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(page, R.id.tv_send_code));
        // The server keeps the code it sent under "code:" plus the phone number, so the test
        // submits exactly that code.
        fill((String) user.extra.get("code:13800000001"), "new2", "new2");
        // The uid dropping to 0 marks the end of the reset, after which the toast, password,
        // cookie and started page are checked.
        TestServer.await(() -> UserSession.getUid() == 0);
        toast("密码已重置，请重新登录");
        assertEquals("new2", user.pwd);
        assertNull(HttpPrefs.getCookie(TioApplication.getInstance()));
        started(page, LoginActivity.class);
    }

    @Test
    public void wrongCaptchaOrCodeShowsTheServerMessage() {
        page.findViewById(R.id.tv_send_code).performClick();
        answerCaptcha("0");
        toast("图形验证码错误");
        fill("000000", "new2", "new2");
        toast("验证码错误");
        assertEquals("old1", user.pwd);
        assertTrue(UserSession.getUid() > 0);
    }

    @Test
    public void eachEmptyFieldGivesItsToast() {
        fill("", "", "");
        toast("请输入验证码");
        fill("123456", "", "");
        toast("请输入新密码");
        fill("123456", "new2", "");
        toast("请确认新密码");
        // The fields are checked in the order code, new password, confirmation, and none of the
        // three clicks reached the server.
        assertTrue(server.log.isEmpty());
    }
}
