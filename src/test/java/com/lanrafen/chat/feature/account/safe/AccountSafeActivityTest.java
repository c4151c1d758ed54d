/*
 * Checks that the account-safety screen shows the signed-in phone and email and sends each row to
 * the right screen. Which unbind screen a row opens depends on whether that item is bound: a bound
 * item opens UnBindActivityOther and an unbound one opens UnBindActivity. The updateType extra is
 * 2 for phone and 3 for email. The second test changes the session between pause and resume, so
 * the screen must reread it on resume.
 */
package com.lanrafen.chat.feature.account.safe;

import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.open;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.started;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.text;
import static org.junit.Assert.assertEquals;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.account.pwd.ModifyPwdActivity;
import com.lanrafen.stubserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13800000001", "pwd1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsBindingsAndRowsOpenTheRightScreens() {
        AccountSafeActivity page = open(AccountSafeActivity.class, AccountSafeActivity::start);
        assertEquals("13800000001", text(page, R.id.tv_phone));
        assertEquals("未绑定", text(page, R.id.tv_email));
        page.findViewById(R.id.rl_modify_pwd).performClick();
        started(page, ModifyPwdActivity.class);
        page.findViewById(R.id.rl_un_phone).performClick();
        // The phone is bound at sign-in, so its row opens UnBindActivityOther with updateType 2.
        assertEquals("2", started(page, UnBindActivityOther.class).getStringExtra("updateType"));
        page.findViewById(R.id.rl_un_email).performClick();
        // No email is bound yet, so the email row opens UnBindActivity with updateType 3.
        assertEquals("3", started(page, UnBindActivity.class).getStringExtra("updateType"));
    }

    @Test
    public void bindingMadeElsewhereShowsOnReturn() {
        ActivityController<AccountSafeActivity> controller = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        // The session is changed while paused, so only resume can bring the new values onto the
        // screen.
        controller.pause();
        UserSession.setEmail("ann@example.com");
        // Clearing the phone swaps which row leads to which unbind screen.
        UserSession.setPhone(null);
        controller.resume();
        AccountSafeActivity page = controller.get();
        assertEquals("ann@example.com", text(page, R.id.tv_email));
        assertEquals("未绑定", text(page, R.id.tv_phone));
        page.findViewById(R.id.rl_un_email).performClick();
        assertEquals("3", started(page, UnBindActivityOther.class).getStringExtra("updateType"));
        page.findViewById(R.id.rl_un_phone).performClick();
        assertEquals("2", started(page, UnBindActivity.class).getStringExtra("updateType"));
    }
}
