/*
 * Resets the password with a verification code sent to the bound phone (type "2") or email (type
 * "3"), chosen by the extra that start puts on the intent. The account shown in accountText is the
 * one both requests use. Tapping send code opens a captcha dialog, and its input goes with the
 * type and account into a code request; a success starts a 60-second countdown on the send text.
 * Submitting checks that the three fields are filled, then posts the type, account, code and both
 * passwords. On success the session is cleared and the login page opens.
 */
package com.lanrafen.chat.feature.account.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmebex.service.sdk.R;
import com.lanrafen.chat.feature.account.login.LoginActivity;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.httpclient.model.request.GetCodeReq;
import com.nortanex.httpclient.model.request.UpdatePwdNewReq;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.CodeCountDownTimer;
import p.a.y.e.a.s.e.net.CodeInputDialog;
import p.a.y.e.a.s.e.net.HttpApi;
import p.a.y.e.a.s.e.net.SessionManager;
import p.a.y.e.a.s.e.net.StringFormatter;
import p.a.y.e.a.s.e.net.ToastUtil;
import p.a.y.e.a.s.e.net.UserSession;

/**
 * Handles clicks itself for both the send code text and the submit button.
 */
public class OtherModifyPwdActivity extends TioActivity implements View.OnClickListener {
    public WtTitleBar titleBar;
    public TextView accountLabel;
    public TextView sendCodeText;
    public TextView accountText;
    public TioEditText codeEdit;
    public TioEditText newPwdEdit;
    public TioEditText confirmPwdEdit;
    public Button submitButton;
    /**
     * Either "2" or "3", as passed to start. initView calls equals on it, so the page needs the
     * extra to be present.
     */
    public String updateType;

    public static void start(Context context, String updateType) {
        Intent intent = new Intent(context, OtherModifyPwdActivity.class);
        intent.putExtra("updateType", updateType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_other_modify_pwd2);
        initView();
    }

    public final void initView() {
        if (getIntent() != null) {
            updateType = getIntent().getStringExtra("updateType");
        }
        titleBar = findViewById(R.id.title_bar);
        accountLabel = findViewById(R.id.tv_no_label);
        sendCodeText = findViewById(R.id.tv_send_code);
        sendCodeText.setOnClickListener(this);
        accountText = findViewById(R.id.tv_phone);
        codeEdit = findViewById(R.id.wt_et_code);
        newPwdEdit = findViewById(R.id.edt_new_pwd);
        confirmPwdEdit = findViewById(R.id.edt_confirm_pwd);
        submitButton = findViewById(R.id.btn_confirm);
        submitButton.setOnClickListener(this);
        // accountText shows the phone or the email, depending on the type. Its text is also the
        // account the code is sent to and the one submitted with the reset.
        String phone = UserSession.getPhone();
        String email = UserSession.getEmail();
        // Any other type sets none of the title, the label or the account text.
        if (updateType.equals("2")) {
            titleBar.setTitle(getString(R.string.title_modify_pwd_phone));
            accountLabel.setText(getString(R.string.phone));
            // When no phone is bound, accountText keeps whatever the layout gives it. The email
            // branch below works the same way.
            if (!StringFormatter.isEmpty(phone))
                accountText.setText(UserSession.getPhone());
        } else if (updateType.equals("3")) {
            titleBar.setTitle(getString(R.string.title_modify_pwd_email));
            accountLabel.setText(getString(R.string.email));
            if (!StringFormatter.isEmpty(email))
                accountText.setText(UserSession.getEmail());
        }

    }

    @Override
    public void onClick(View v) {
        // Send code always goes through the captcha dialog first. Submit posts only when
        // validateInput passes.
        int id = v.getId();
        if (id == R.id.tv_send_code) {
            showCaptchaDialog(this, accountText.getText().toString());
        } else if (id == R.id.btn_confirm) {
            if (validateInput()) {
                submit();
            }
        }
    }

    /**
     * Only checks that each field is non-empty, in screen order, and stops at the first empty one
     * with its own toast. The two passwords are not compared here; both are sent exactly as typed.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(codeEdit.getText().toString())) {
            ToastUtil.show(getString(R.string.hint_input_code));
            return false;
        }
        if (TextUtils.isEmpty(newPwdEdit.getText().toString())) {
            ToastUtil.show(getString(R.string.input_new_password));
            return false;
        }
        if (TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
            ToastUtil.show(getString(R.string.confirm_password));
            return false;
        }
        return true;
    }

    public final void submit() {
        // Argument order is type, account, code, new password, confirm password. The account is
        // read from the screen, not from the session.
        UpdatePwdNewReq updatePwdRequest = new UpdatePwdNewReq(updateType, accountText.getText().toString(), codeEdit.getText().toString(), newPwdEdit.getText().toString(),
                confirmPwdEdit.getText().toString());
        HttpApi.post(updatePwdRequest, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show(getString(R.string.tip_modify_pwd_success));
                // The session is cleared before the login page opens, so the next page starts
                // without the old session.
                SessionManager.clear();
                LoginActivity.launch(OtherModifyPwdActivity.this);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public final void requestCode(String captcha, String account) {
        // Argument order here is captcha, type, account, which differs from the order in the reset
        // request.
        GetCodeReq getCodeRequest = new GetCodeReq(captcha, updateType, account);
        HttpApi.post(getCodeRequest, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getString(R.string.tip_code_sent));
                // Counts down 60000 ms in 1000 ms steps on the send code text, that is 60 ticks of
                // one second each.
                new CodeCountDownTimer(OtherModifyPwdActivity.this, sendCodeText, 60000, 1000).start();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * The account is captured when the dialog opens. The code request is sent only when the dialog
     * confirms with a captcha.
     */
    public final void showCaptchaDialog(Context context, String account) {
        CodeInputDialog codeInputDialog = new CodeInputDialog(context);
        codeInputDialog.setOnConfirmListener(captcha -> {
            requestCode(captcha, account);
        });
        codeInputDialog.show();
    }

}
