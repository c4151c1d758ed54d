/*
 * Account security page that lists the bound phone and email, with rows to change the password or
 * manage each binding. refreshBindings reads both from UserSession and shows either the value or
 * the unbind text. It runs from initView and again on every onResume, so a change made on a page
 * opened from here shows on return. A tap on the phone or email row opens UnBindActivity when
 * nothing is bound and UnBindActivityOther when something is, passing type "2" for phone and "3"
 * for email.
 */
package com.lanrafen.chat.feature.account.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmebex.service.sdk.R;
import com.lanrafen.chat.feature.account.pwd.ModifyPwdActivity;
import com.nortanex.androidutils.page.TioActivity;

import p.a.y.e.a.s.e.net.StringFormatter;
import p.a.y.e.a.s.e.net.UserSession;

public class AccountSafeActivity extends TioActivity implements View.OnClickListener {

    public RelativeLayout passwordLayout;//修改密码
    public RelativeLayout phoneLayout;
    public RelativeLayout emailLayout;
    public TextView phoneText;
    public TextView emailText;

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSafeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_account_safe);
        initView();
    }

    /**
     * Uses the same emptiness test as the click handler, so the label and the page a tap opens
     * always agree.
     */
    public final void refreshBindings() {
        String phone = UserSession.getPhone();
        String email = UserSession.getEmail();
        if (StringFormatter.isEmpty(phone)) {
            phoneText.setText(getString(R.string.unbind));
        } else {
            phoneText.setText(phone);
        }
        if (StringFormatter.isEmpty(email)) {
            emailText.setText(getString(R.string.unbind));
        } else {
            emailText.setText(email);
        }
    }

    public final void initView() {
        passwordLayout = findViewById(R.id.rl_modify_pwd);
        passwordLayout.setOnClickListener(this);
        phoneLayout = findViewById(R.id.rl_un_phone);
        phoneLayout.setOnClickListener(this);
        emailLayout = findViewById(R.id.rl_un_email);
        emailLayout.setOnClickListener(this);
        phoneText = findViewById(R.id.tv_phone);
        emailText = findViewById(R.id.tv_email);

        refreshBindings();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_modify_pwd) {
            ModifyPwdActivity.start(this);
        } else if (id == R.id.rl_un_phone) {
            // The session is read again at tap time rather than taken from the label.
            if (StringFormatter.isEmpty(UserSession.getPhone())) {
                UnBindActivity.start(this, "2");
            } else {
                UnBindActivityOther.start(this, "2");
            }
        } else if (id == R.id.rl_un_email) {
            if (StringFormatter.isEmpty(UserSession.getEmail())) {
                UnBindActivity.start(this, "3");
            } else {
                UnBindActivityOther.start(this, "3");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBindings();
    }
}
