/*
 * Runs the screen that binds a phone (updateType "2") or an email ("3") to the signed-in account
 * with one code, sent to the new account. start passes updateType as an intent extra, and onCreate
 * inflates the layout before initView reads it and sets the labels. A click on get-code opens a
 * captcha dialog, whose token goes into GetCodeBindReq together with the typed account. Submit
 * checks the inputs and then posts UserBindReq. On success the screen updates UserSession, opens
 * BindActivity and finishes. updateType is set once in initView and read by every later step.
 */
package com.lanrafen.chat.feature.account.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmebex.service.sdk.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.httpclient.model.request.GetCodeBindReq;
import com.nortanex.httpclient.model.request.UserBindReq;

import p.a.y.e.a.s.e.net.CodeCountDownTimer;
import p.a.y.e.a.s.e.net.CodeInputDialog;
import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.HttpApi;
import p.a.y.e.a.s.e.net.UserSession;
import p.a.y.e.a.s.e.net.ToastUtil;

public class UnBindActivity extends TioActivity implements View.OnClickListener {

    public TextView hintLabel;

    public WtTitleBar titleBar;

    public TextView accountLabel;
    public TextView accountText;
    public TioEditText newAccountInput;

    public TioEditText codeInput;
    public TextView getCodeButton;

    public Button submitButton;

    /**
     * Holds "2" for phone or "3" for email. The labels, the validation toasts and the UserSession
     * field that success overwrites all branch on it.
     */
    public String updateType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_unbind);
        initView();
    }

    /**
     * The extra key "updateType" must match the key that initView reads back.
     */
    public static void start(Context context,String updateType) {
        Intent intent = new Intent(context, UnBindActivity.class);
        intent.putExtra("updateType",updateType);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, because every findViewById here looks up views of
     * tio_act_unbind.
     */
    public final void initView() {
        if (this.getIntent() != null) {
            this.updateType = this.getIntent().getStringExtra("updateType");
        }
        titleBar = findViewById(R.id.titleBar);
        newAccountInput = findViewById(R.id.edit_input_phone);
        hintLabel = findViewById(R.id.tv_hint_label);
        accountLabel = findViewById(R.id.tv_account_label);
        codeInput = findViewById(R.id.edit_input_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        getCodeButton.setOnClickListener(this);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        accountText = findViewById(R.id.tv_account);
        // The current account shown comes from UserSession. A type other than "2" or "3" leaves
        // the layout's own texts and hints in place.
        if (updateType.equals("2")){
            accountText.setText(UserSession.getPhone());
            hintLabel.setText(getString(R.string.bind_phone_hint_label));
            accountLabel.setText(getString(R.string.phone));
            titleBar.setTitle(getString(R.string.bind_phone_title));
            newAccountInput.setHint(getString(R.string.hint_input_phone));
        }else if (updateType.equals("3")){
            accountText.setText(UserSession.getEmail());
            hintLabel.setText(getString(R.string.bind_email_hint_label));
            accountLabel.setText(getString(R.string.label_email));
            titleBar.setTitle(getString(R.string.bind_email_title));
            newAccountInput.setHint(getString(R.string.hint_input_email));
        }
        // The code hint is the same for both types, so it is set outside the branches.
        codeInput.setHint(getString(R.string.hint_input_code));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // An empty new account stops before any dialog opens. The toast asks for an email
                // only when the type is "3" and for a phone otherwise.
                if (!TextUtils.isEmpty(newAccountInput.getText().toString())) {
                    showCaptchaDialog(UnBindActivity.this, newAccountInput.getText().toString());
                } else {
                    ToastUtil.show(getString(updateType.equals("3") ? R.string.hint_input_email : R.string.hint_input_phone));
                }
                break;
            case R.id.btn_submit:
                // Nothing is posted unless validateInput passes, and validateInput has already
                // shown its own toast when it fails.
                if (validateInput()) {
                    submitUnbind();
                }
                break;
        }
    }
    public final void submitUnbind() {
        final String bindData = newAccountInput.getText().toString();
        // The arguments are type, uid as text, new account and code, in that order. For example,
        // uid 42 is sent as "42".
        UserBindReq bindReq = new UserBindReq(updateType,String.valueOf(UserSession.getUid()),bindData,codeInput.getText().toString());
        HttpApi.post(bindReq, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // UserSession changes only after the server accepts. It takes the account that
                // was sent, not what newAccountInput holds by now.
                if (updateType.equals("2")){
                    UserSession.setPhone(bindData);
                }else if (updateType.equals("3")){
                    UserSession.setEmail(bindData);
                }
                // BindActivity receives the same type and is started before finish(), so it takes
                // this screen's place.
                BindActivity.start(UnBindActivity.this, updateType);
                ToastUtil.show(getString(R.string.bind_success));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown, UserSession is left unchanged and the
                // inputs are kept for a retry.
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * The code is checked first and then the new account, with the toast text chosen by type. Only
     * the first empty field shows a toast. For types other than "2" and "3", only the code is
     * checked.
     */
    public final boolean validateInput() {
        // 验证验证码
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtil.show(getString(R.string.hint_input_code));
            return false;
        }
        // 验证账号输入类型
        if (updateType.equals("2")) {
            if (TextUtils.isEmpty(newAccountInput.getText().toString())) {
                ToastUtil.show(getString(R.string.hint_input_phone));
                return false;
            }
        } else if (updateType.equals("3")) {
            if (TextUtils.isEmpty(newAccountInput.getText().toString())) {
                ToastUtil.show(getString(R.string.hint_input_email));
                return false;
            }
        }
        return true;
    }

    /**
     * account is captured when the dialog opens. Later edits to newAccountInput do not change where
     * the code is sent.
     */
    public final void showCaptchaDialog(final Context context, final String account) {
        CodeInputDialog dialog = new CodeInputDialog(context);
        dialog.setOnConfirmListener(token -> requestCode(token, account));
        dialog.show();
    }

    public final void requestCode(String token, String account) {
        // The request carries the dialog token, the type and the account that was captured when
        // the dialog opened.
        GetCodeBindReq getCodeReq = new GetCodeBindReq(token,updateType,account);
        HttpApi.post(getCodeReq, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getString(R.string.tip_send_code_ok));
                // The timer gets getCodeButton, a span of 60 * 1000 = 60000 ms and a step of 1000
                // ms, so it ticks 60 times.
                new CodeCountDownTimer(UnBindActivity.this, getCodeButton, 60 * 1000L, 1000L).start();
            }

            @Override
            public void onFailure(String msg) {
                // A failed send starts no countdown.
                ToastUtil.show(msg);
            }
        });
    }

}
