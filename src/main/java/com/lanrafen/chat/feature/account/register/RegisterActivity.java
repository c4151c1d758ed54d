/*
 * Registration screen. It collects phone, password, repeated password and the agreement checkbox,
 * then sends a RegisterReq through HttpApi under a loading dialog. buildRequest checks the inputs
 * in a fixed order and stops at the first missing one with a toast and null, so incomplete input
 * never reaches the network. The callback handles two cases: a response whose body is not ok shows
 * the server message as an error, and a failed call shows a generic failure toast. On an ok body,
 * a confirm dialog returns the user to login. The agreement and privacy links open pages under
 * ServerConfig.baseUrl in DiscoveryActivity. A touch that no view consumes hides the soft
 * keyboard.
 */
package com.lanrafen.chat.feature.account.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioRegisterActivityBinding;
import com.lanrafen.chat.feature.account.login.LoginActivity;
import com.lanrafen.chat.feature.main.DiscoveryActivity;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.response.RegisterResp;

import p.a.y.e.a.s.e.net.ConfirmDialog;
import p.a.y.e.a.s.e.net.HttpApi;
import p.a.y.e.a.s.e.net.HttpResponse;
import p.a.y.e.a.s.e.net.LoadingDialog;
import p.a.y.e.a.s.e.net.ResponseCallback;
import p.a.y.e.a.s.e.net.ServerConfig;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * 注册页面
 */
@Deprecated
public class RegisterActivity extends TioActivity {
    public TioRegisterActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_register_activity);
        setStatusBarTransparent();
        setStatusBarLightMode(false);
        addMarginTopEqualStatusBarHeight(binding.titleBar);
        initViews();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // CLEAR_TOP removes activities above an existing register screen, and SINGLE_TOP reuses it
        // when it is already on top instead of creating another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public final void initViews() {
        // 注册
        binding.btnRegister.setOnClickListener(v -> submitRegister(v.getContext()));
        // 返回登录页
        binding.tvLogin.setOnClickListener(v -> {
            LoginActivity.launch(RegisterActivity.this);
            // Finishing takes registration off the back stack once login is opened.
            finish();
        });
        // 跳转服务协议
        binding.tvUserAgreement.setOnClickListener(v -> {
            // The page path is appended directly to whatever ServerConfig.baseUrl returns.
            DiscoveryActivity.start(
                    RegisterActivity.this,
                    ServerConfig.baseUrl() + "/appinsert/useragreement.html");
        });
        //跳转隐私政策
        binding.tvPrivacy.setOnClickListener(v -> {
            DiscoveryActivity.start(
                    RegisterActivity.this,
                    ServerConfig.baseUrl() + "/appinsert/privacy.html");
        });
        // 同意协议
        binding.llAgree.setOnClickListener(v -> {
            // Tapping anywhere on the row flips the checkbox, not only on the box itself.
            boolean checked = binding.cbAgree.isChecked();
            binding.cbAgree.setChecked(!checked);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 按下时，根据当前焦点的窗口令牌隐藏软键盘
        View focus = getCurrentFocus();
        // Acts only on ACTION_DOWN. It needs a focused view with a window token, so nothing
        // happens when no view has focus or the focused view has no window token.
        if (event.getAction() == MotionEvent.ACTION_DOWN && focus != null && focus.getWindowToken() != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with a forced request.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The event is still passed on, so hiding the keyboard does not consume it.
        return super.onTouchEvent(event);
    }

    public final void submitRegister(Context context) {
        // 先构建请求参数，方便回调
        RegisterReq registerReq = buildRequest();
        if (registerReq == null) return;

        // 请求
        LoadingDialog.show(RegisterActivity.this, getString(R.string.registering));
        HttpApi.send(RegisterActivity.this, registerReq, new ResponseCallback<BaseResp<RegisterResp>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<RegisterResp>> response) {
                BaseResp<RegisterResp> body = response.body();
                String msg = body.getMsg();

                // isOk decides the result even when the HTTP call succeeded, so a rejected
                // registration gets the server's message as an error.
                if (body.isOk()) {
                    // 注册成功 弹框显示
                    if (msg == null) {
                        // A null server message on success falls back to the built-in success
                        // text.
                        msg = getString(R.string.register_success);
                    }
                    showSuccessDialog(context, registerReq, msg);
                } else {
                    // 注册失败 错误提示
                    ToastUtil.showError(RegisterActivity.this, msg);
                }
            }

            @Override
            public void onFailure(HttpResponse<BaseResp<RegisterResp>> response) {
                // The parent handler runs first. The user then sees only the generic failure text,
                // not any server detail.
                super.onFailure(response);
                ToastUtil.show(RegisterActivity.this.getString(R.string.register_failed));
            }
        });
    }

    /**
     * 构建请求参数
     */
    public final RegisterReq buildRequest() {
        String phone = binding.etPhone.getSubmitText();
        if (phone == null) {
            ToastUtil.show(getString(R.string.account_input_phone));
            return null;
        }
        String password = binding.etPwd.getSubmitText();
        // The two password entries are not compared here; both go into the request.
        if (password == null) {
            ToastUtil.show(getString(R.string.hint_input_password));
            return null;
        }
        String repeatPassword = binding.etRepeatPwd.getSubmitText();
        if (repeatPassword == null) {
            ToastUtil.show(getString(R.string.hint_repeat_password));
            return null;
        }
        // The agreement is checked last, so a missing field's toast shows before the agreement
        // prompt.
        if (!binding.cbAgree.isChecked()) {
            ToastUtil.show("请同意服务协议和隐私政策");
            return null;
        }
        return new RegisterReq(phone, password, repeatPassword);
    }

    public final void showSuccessDialog(Context context, @NonNull RegisterReq registerReq, @NonNull String message) {
        // Confirming opens login from the given context, finishes this screen and then dismisses
        // the dialog.
        new ConfirmDialog(message, (v, confirmDialog) -> {
            LoginActivity.launch(context);
            finish();
            confirmDialog.dismiss();
        }).show(context);
    }

}
