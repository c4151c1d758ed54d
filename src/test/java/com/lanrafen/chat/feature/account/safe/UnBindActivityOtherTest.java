/*
 * Checks the screen that changes an already bound phone or email, against a local stub server and
 * a user signed in with OLD. A change needs two codes, one sent to the current account and one
 * sent to the new account typed in. Each code is requested through a captcha dialog, and
 * sendBothCodes makes both requests. The server keeps each sent code in the user's extra map under
 * code: plus the address, and the tests read it back from there to fill the form.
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
import static org.junit.Assert.assertTrue;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.stubserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class UnBindActivityOtherTest {
    private static final String OLD = "13800000001";
    private static final String NEW = "13900000002";
    private ChatServer server;
    private ChatServer.User user;
    private UnBindActivityOther page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.signIn(server, OLD, "pwd1");
        // updateType 2 opens the screen for the phone binding.
        page = open(UnBindActivityOther.class, host -> UnBindActivityOther.start(host, "2"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends the codes to the current and the new phone, as the two code buttons do. */
    private void sendBothCodes() {
        page.findViewById(R.id.tv_get_code).performClick();
        answerCaptcha(null);
        toast("验证码已发送");
        ShadowToast.reset();
        type(page, R.id.edit_input_phone, NEW);
        page.findViewById(R.id.tv_get_phone_code).performClick();
        answerCaptcha(null);
        toast("验证码已发送");
        // After both sends, each code button shows a 60-second countdown.
        assertEquals("60s", text(page, R.id.tv_get_code));
        assertEquals("60s", text(page, R.id.tv_get_phone_code));
    }

    @Test
    public void changesBoundPhoneWithCodesToTheOldAndTheNewOne() {
        assertEquals(OLD, text(page, R.id.tv_account_value));
        sendBothCodes();
        // The old phone's code goes in the first field and the new phone's code in the second,
        // both read from the server's record.
        type(page, R.id.edit_input_code, (String) user.extra.get("code:" + OLD));
        type(page, R.id.tv_verify_input, (String) user.extra.get("code:" + NEW));
        page.findViewById(R.id.btn_submit).performClick();
        TestServer.await(page::isFinishing);
        // On success the screen finishes and opens BindActivity for the phone, and both the
        // session and the server now hold NEW.
        assertEquals("2", started(page, BindActivity.class).getStringExtra("updateType"));
        assertEquals(NEW, UserSession.getPhone());
        assertEquals(NEW, user.phone);
    }

    @Test
    public void codesInTheWrongFieldsAreRefused() {
        sendBothCodes();
        // Swapping the two valid codes between the fields must be refused, leaving the phone
        // unchanged on both sides.
        type(page, R.id.edit_input_code, (String) user.extra.get("code:" + NEW));
        type(page, R.id.tv_verify_input, (String) user.extra.get("code:" + OLD));
        page.findViewById(R.id.btn_submit).performClick();
        toast("验证码错误");
        assertFalse(page.isFinishing());
        assertEquals(OLD, user.phone);
        assertEquals(OLD, UserSession.getPhone());
    }

    @Test
    public void eachEmptyFieldGivesItsToast() {
        // Field checks run in a fixed order: asking for the new code needs the new phone; submit
        // needs the first code, then the new phone, then the new code.
        page.findViewById(R.id.tv_get_phone_code).performClick();
        toast("请输入手机号");
        page.findViewById(R.id.btn_submit).performClick();
        toast("请输入验证码");
        type(page, R.id.edit_input_code, "111111");
        page.findViewById(R.id.btn_submit).performClick();
        toast("请输入手机号");
        type(page, R.id.edit_input_phone, NEW);
        page.findViewById(R.id.btn_submit).performClick();
        toast("请输入新账号的验证码");
        // With updateType 3 the same empty-field check names the email instead of the phone.
        UnBindActivityOther email = open(UnBindActivityOther.class, host -> UnBindActivityOther.start(host, "3"));
        email.findViewById(R.id.tv_get_phone_code).performClick();
        toast("请输入邮箱");
        // Every refusal here happened on the device, before any request.
        assertTrue(server.log.isEmpty());
    }
}
