/*
 * Runs the screen that replaces a bound phone ("2") or email ("3"). start passes updateType, and
 * initView fills the labels and both displays of the current account from UserSession. Each
 * get-code button opens a captcha dialog, and its confirmation posts a GetCodeBindReq for one
 * account. The target string "0" or "1" goes from the click through the dialog lambda into
 * requestCode, where it picks the button whose countdown starts. Submit checks three fields and
 * then posts UserBindReqOther. On success the screen stores the new account in UserSession, opens
 * BindActivity with the same type and finishes.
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
import com.nortanex.httpclient.model.request.UserBindReqOther;

import p.a.y.e.a.s.e.net.CodeCountDownTimer;
import p.a.y.e.a.s.e.net.CodeInputDialog;
import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.HttpApi;
import p.a.y.e.a.s.e.net.UserSession;
import p.a.y.e.a.s.e.net.LoginName;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * Two-code flow. One code goes to the current account shown from UserSession and one to the new
 * account typed in newAccountInput. Both are sent with the change request.
 */
public class UnBindActivityOther extends TioActivity implements View.OnClickListener {

    public TextView titleLabel;

    public WtTitleBar titleBar;

    public TextView accountLabel;
    public TextView accountText;
    public TioEditText newAccountInput;

    /**
     * codeInput holds the code sent to the current account and goes next to that account in the
     * request.
     */
    public TioEditText codeInput;
    public TextView getCodeButton;

    /**
     * verifyInput holds the code sent to the new account and goes right after the new account in
     * the request.
     */
    public TioEditText verifyInput;
    /**
     * Shows the current account a second time. onClick reads this text back as the address for the
     * "0" code.
     */
    public TextView accountValueText;

    /**
     * Requests the code for the new account for both types, including an email address when the
     * type is "3".
     */
    public TextView getPhoneCodeButton;
    public TextView hintText;


    public Button submitButton;

    /**
     * Set once in initView. It picks the labels, the current account used in the request and the
     * UserSession field that success overwrites.
     */
    public String updateType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_unbind_other);
        initView();
    }

    /**
     * The extra key must match the "updateType" key that initView reads.
     */
    public static void start(Context context, String updateType) {
        Intent intent = new Intent(context, UnBindActivityOther.class);
        intent.putExtra("updateType",updateType);
        context.startActivity(intent);
    }

    public final void initView() {
        if (this.getIntent() != null) {
            this.updateType = this.getIntent().getStringExtra("updateType");
        }
        titleBar = findViewById(R.id.titleBar);
        newAccountInput = findViewById(R.id.edit_input_phone);
        titleLabel = findViewById(R.id.tv_hint_label);
        accountLabel = findViewById(R.id.tv_account_label);
        codeInput = findViewById(R.id.edit_input_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        getCodeButton.setOnClickListener(this);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        accountText = findViewById(R.id.tv_account);
        verifyInput = findViewById(R.id.tv_verify_input);
        getPhoneCodeButton = findViewById(R.id.tv_get_phone_code);
        getPhoneCodeButton.setOnClickListener(this);
        hintText = findViewById(R.id.tv_hint_text);
        accountValueText = findViewById(R.id.tv_account_value);
        // accountText and accountValueText get the same UserSession value, and only
        // accountValueText feeds a request.
        if (updateType.equals("2")){
            accountText.setText(UserSession.getPhone());
            accountValueText.setText(UserSession.getPhone());
            titleLabel.setText(getString(R.string.change_phone_hint_label));
            accountLabel.setText(getString(R.string.label_current_phone));
            titleBar.setTitle(getString(R.string.change_phone_title));
            newAccountInput.setHint(getString(R.string.hint_input_phone));
            hintText.setText(getString(R.string.change_phone_hint_text));
        }else if (updateType.equals("3")){
            accountText.setText(UserSession.getEmail());
            accountValueText.setText(UserSession.getEmail());
            titleLabel.setText(getString(R.string.change_email_hint_label));
            accountLabel.setText(getString(R.string.label_current_email));
            hintText.setText(getString(R.string.change_email_hint_text));
            titleBar.setTitle(getString(R.string.change_email_title));
            newAccountInput.setHint(getString(R.string.hint_input_email));
        }
        // The code hint does not depend on type, so it is set after the branches.
        codeInput.setHint(getString(R.string.hint_input_code));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The current-account code needs no input check, because its address comes from
                // accountValueText as initView filled it.
                showCaptchaDialog(UnBindActivityOther.this, accountValueText.getText().toString(),"0");
                break;
            case R.id.tv_get_phone_code:
                // The new account must not be empty before its dialog opens. The toast asks for an
                // email when the type is "3" and for a phone otherwise.
                if (!TextUtils.isEmpty(newAccountInput.getText().toString())) {
                    showCaptchaDialog(UnBindActivityOther.this, newAccountInput.getText().toString(),"1");
                } else {
                    ToastUtil.show(getString(updateType.equals("3") ? R.string.hint_input_email : R.string.hint_input_phone));
                }
                break;
            case R.id.btn_submit:
                // Nothing is posted unless all three fields are filled.
                if (validateInput()) {
                    submitUnbind();
                }
                break;
        }
    }
    public final void submitUnbind() {
        UserBindReqOther bindReq=null;
        // The signed-in user's login name goes with the request as loginname.
        String loginName = LoginName.current();
        // Read once here, so the request and the success handler use the same string.
        final String bindData = newAccountInput.getText().toString();
        if (updateType.equals("2")){
            // Argument order: type, login name, current account, codeInput, new account, verifyInput.
            // Email differs only in the current account taken from UserSession.
            bindReq = new UserBindReqOther(updateType,loginName,UserSession.getPhone(),codeInput.getText().toString(),bindData,verifyInput.getText().toString());
        }else if (updateType.equals("3")){
            bindReq = new UserBindReqOther(updateType,loginName,UserSession.getEmail(),codeInput.getText().toString(),bindData,verifyInput.getText().toString());
        }

        HttpApi.post(bindReq, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (updateType.equals("2")){
                    // The session keeps the old account until the server accepts. It then stores
                    // the new one that was sent.
                    UserSession.setPhone(bindData);
                }else if (updateType.equals("3")){
                    UserSession.setEmail(bindData);
                }
                // BindActivity starts with the same type before finish(), so it takes this
                // screen's place.
                BindActivity.start(UnBindActivityOther.this, updateType);
                ToastUtil.show(getString(R.string.bind_success));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown and UserSession still holds the old
                // account.
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Checks run in order: codeInput, then the new account, then verifyInput. The first empty
     * field shows its toast. The new-account toast asks for a phone or an email, by type.
     */
    public final boolean validateInput() {
        // 验证验证码
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtil.show(getString(R.string.hint_input_code));
            return false;
        }

        // Unlike the one-code screen, the new account is checked whatever the type.
        if (TextUtils.isEmpty(newAccountInput.getText().toString())) {
            ToastUtil.show(getString(updateType.equals("3") ? R.string.hint_input_email : R.string.hint_input_phone));
            return false;
        }

        // verifyInput is checked last. Its toast asks for the new account's code.
        if (TextUtils.isEmpty(verifyInput.getText().toString())) {
            ToastUtil.show(getString(R.string.hint_input_new_code));
            return false;
        }
        return true;
    }

    // target: "0" counts down on getCodeButton, "1" on getPhoneCodeButton
    public final void showCaptchaDialog(final Context context, final String account,String target) {
        CodeInputDialog dialog = new CodeInputDialog(context);
        // The lambda captures account and target when the dialog opens, so later edits do not
        // change where the code goes or which button counts down.
        dialog.setOnConfirmListener(token -> requestCode(token, account,target));
        dialog.show();
    }

    /**
     * target is captured per request, so each success starts the timer on the button that asked. Any
     * value other than "0" or "1" shows the toast but starts no countdown.
     */
    public final void requestCode(String token, String account,String target) {
        // Both codes use the same request type and differ only in account. target stays on this
        // side and is not sent.
        GetCodeBindReq getCodeReq = new GetCodeBindReq(token,updateType,account);
        HttpApi.post(getCodeReq, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getString(R.string.tip_send_code_ok));
                if (target.equals("0")){
                    // A span of 60 * 1000 = 60000 ms with a 1000 ms step gives 60 ticks on the
                    // button that asked.
                    new CodeCountDownTimer(UnBindActivityOther.this, getCodeButton, 60 * 1000L, 1000L).start();
                }else if (target.equals("1")){
                    new CodeCountDownTimer(UnBindActivityOther.this, getPhoneCodeButton, 60 * 1000L, 1000L).start();
                }

            }

            @Override
            public void onFailure(String msg) {
                // A failed send shows the server message and starts no countdown on either button.
                ToastUtil.show(msg);
            }
        });
    }

}
