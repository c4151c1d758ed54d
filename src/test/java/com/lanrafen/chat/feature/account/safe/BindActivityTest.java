/*
 * Checks the bound-account result screen for both updateType values without a server. The session
 * is filled directly through UserSession.signIn. Type 3 shows the email with the mail icon, type 2
 * shows the phone with the phone icon, and the confirm button closes the screen.
 */
package com.lanrafen.chat.feature.account.safe;

import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.open;
import static com.lanrafen.chat.feature.account.safe.SafeTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.lanrafen.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p.a.y.e.a.s.e.net.UserSession;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {
    @Test
    public void showsBoundEmailOrPhoneAndConfirmCloses() {
        UserSession.signIn(7, "13800000001", "13800000001", "ann@example.com");
        BindActivity mail = open(BindActivity.class, host -> BindActivity.start(host, "3"));
        assertEquals("已绑定邮箱：ann@example.com", text(mail, R.id.tv_hint));
        // The icon is compared by the drawable resource it was created from.
        assertEquals(R.drawable.icon_bind_mail,
                shadowOf(((ImageView) mail.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        BindActivity phone = open(BindActivity.class, host -> BindActivity.start(host, "2"));
        assertEquals("已绑定手机号：13800000001", text(phone, R.id.tv_hint));
        assertEquals(R.drawable.icon_bind_phone,
                shadowOf(((ImageView) phone.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        phone.findViewById(R.id.btn_confirm).performClick();
        assertTrue(phone.isFinishing());
    }
}
