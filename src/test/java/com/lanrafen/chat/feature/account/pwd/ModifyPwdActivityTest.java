/*
 * Tests the change-password page for a signed-in user whose password on the server is old1. Each
 * test fills the three fields and submits, then checks the toast and whether the page closes. The
 * login helper posts a LoginReq straight to the server to show which password is in force
 * afterwards. The last test checks the forgot-password sheet: the phone option opens
 * OtherModifyPwdActivity with updateType 2, and the email option asks for a bound email.
 */
package com.lanrafen.chat.feature.account.pwd;

import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.open;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.started;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.text;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.toast;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.response.LoginResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    private ChatServer server;
    private ModifyPwdActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13800000001", "old1");
        page = open(ModifyPwdActivity.class, ModifyPwdActivity::start);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String old, String newPwd, String confirm) {
        type(page, R.id.edt_old_pwd, old);
        type(page, R.id.edt_new_pwd, newPwd);
        type(page, R.id.edt_confirm_pwd, confirm);
        page.findViewById(R.id.btn_submit).performClick();
    }

    /** The server's answer to a login with pwd: its message, or "ok". */
    private String login(String pwd) {
        // Collects the callback's single answer and waits on the main looper for it; result.get(0)
        // is that answer.
        List<String> result = new ArrayList<>();
        HttpApi.post(new LoginReq("13800000001", pwd), new ApiCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                result.add("ok");
            }

            @Override
            public void onFailure(String msg) {
                result.add(msg);
            }
        });
        TestServer.await(() -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void changesPasswordSoOnlyTheNewOneSignsIn() {
        assertEquals("13800000001", text(page, R.id.tv_account));
        submit("old1", "new2", "new2");
        toast("密码修改成功");
        TestServer.await(page::isFinishing);
        // Both logins run after the page has finished, so they test the stored password: new2 must
        // pass and old1 must get the server's refusal.
        assertEquals("ok", login("new2"));
        assertEquals("账号或密码错误", login("old1"));
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() {
        submit("bad", "new2", "new2");
        toast("原密码错误");
        assertFalse(page.isFinishing());
        // After the refused change, the old password must still sign in.
        assertEquals("ok", login("old1"));
    }

    @Test
    public void emptyOrDifferentNewPasswordIsRefusedBeforeAnyRequest() {
        submit("old1", "", "");
        toast("请输入新密码");
        submit("old1", "new2", "new3");
        toast("两次输入的密码不一致");
        // Both refusals come from the page's own checks, since the server logged no request.
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void forgotPasswordOffersPhoneOrAsksToBindEmail() {
        page.findViewById(R.id.tv_forgot_pwd).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_phone).performClick();
        assertEquals("2", started(page, OtherModifyPwdActivity.class).getStringExtra("updateType"));
        page.findViewById(R.id.tv_forgot_pwd).performClick();
        // The sheet is opened again because the first one was used to pick the phone option.
        // Taking the email option here must give the bind-email toast and leave the sheet closed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_email).performClick();
        toast("请先绑定邮箱");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
