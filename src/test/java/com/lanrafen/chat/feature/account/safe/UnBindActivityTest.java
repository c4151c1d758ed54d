/*
 * Checks the first-time binding screen for an email, updateType 3, against a local stub server and
 * a signed-in user with no email. The user types the address, asks for a code through the captcha
 * dialog, then submits the code the server recorded under code: plus the address. The server's
 * refusals of a wrong captcha or code and the device's refusals of empty fields are checked in
 * separate tests.
 */
package com.lanrafen.chat.feature.account.safe;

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

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.stubserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class UnBindActivityTest {
    private ChatServer server;
    private ChatServer.User user;
    private UnBindActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.signIn(server, "13800000001", "pwd1");
        page = open(UnBindActivity.class, host -> UnBindActivity.start(host, "3"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindsFirstEmailWithTheCodeSentToIt() {
        // updateType 3 makes the account field's hint the email prompt.
        assertEquals("请输入邮箱", ((android.widget.TextView) page.findViewById(R.id.edit_input_phone)).getHint().toString());
        type(page, R.id.edit_input_phone, "ann@example.com");
        page.findViewById(R.id.tv_get_code).performClick();
        answerCaptcha(null);
        toast("验证码已发送");
        assertEquals("60s", text(page, R.id.tv_get_code));
        // The code is read from the server's record for this address.
        type(page, R.id.edit_input_code, (String) user.extra.get("code:ann@example.com"));
        page.findViewById(R.id.btn_submit).performClick();
        TestServer.await(page::isFinishing);
        toast("绑定成功");
        // Success finishes the screen, shows the success toast and opens BindActivity for the
        // email, with the address now held by both the session and the server.
        assertEquals("3", started(page, BindActivity.class).getStringExtra("updateType"));
        assertEquals("ann@example.com", UserSession.getEmail());
        assertEquals("ann@example.com", user.email);
    }

    @Test
    public void wrongCaptchaOrCodeIsRefusedByTheServer() {
        type(page, R.id.edit_input_phone, "ann@example.com");
        page.findViewById(R.id.tv_get_code).performClick();
        // Answering with x fails the captcha, so no code is sent and the user's extra map stays
        // empty.
        answerCaptcha("x");
        toast("图形验证码错误");
        assertTrue(user.extra.isEmpty());
        // A made-up code is refused by the server, leaving the email unset on both sides.
        type(page, R.id.edit_input_code, "123456");
        page.findViewById(R.id.btn_submit).performClick();
        toast("验证码错误");
        assertFalse(page.isFinishing());
        assertNull(user.email);
        assertNull(UserSession.getEmail());
    }

    @Test
    public void emptyAccountOrCodeIsRefusedBeforeAnyRequest() {
        // Both the code request and submit check the email field; submit checks the code first, so
        // it names the code until one is typed.
        page.findViewById(R.id.tv_get_code).performClick();
        toast("请输入邮箱");
        page.findViewById(R.id.btn_submit).performClick();
        toast("请输入验证码");
        type(page, R.id.edit_input_code, "123456");
        page.findViewById(R.id.btn_submit).performClick();
        toast("请输入邮箱");
        // None of these refusals reached the server.
        assertTrue(server.log.isEmpty());
    }
}
