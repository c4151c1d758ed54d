/*
 * Password-recovery screen. The submit button builds a RetrievePwdReq from the phone field and
 * sends it through HttpApi while a loading dialog is shown. buildRequest shows a toast and returns
 * null when the phone field gives no submit text, and submitRetrieve then stops before any dialog
 * or request. On success a confirm dialog shows the response message, or a default text, and its
 * confirm action opens the login screen and closes this one. On failure only the error string is
 * shown as a toast, and the user stays on the screen.
 */
package com.lanrafen.chat.feature.account.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioRetrievePwdActivityBinding;
import com.lanrafen.chat.feature.account.login.LoginActivity;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.httpclient.model.request.RetrievePwdReq;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ConfirmDialog;
import p.a.y.e.a.s.e.net.HttpApi;
import p.a.y.e.a.s.e.net.LoadingDialog;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * 找回密码
 */
@Deprecated
public class RetrievePwdActivity extends TioActivity {
    public TioRetrievePwdActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_retrieve_pwd_activity);
        setStatusBarTransparent();
        setStatusBarLightMode(false);
        addMarginTopEqualStatusBarHeight(binding.ivBack);
        initViews();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RetrievePwdActivity.class);
        // No flags are added, so the screen is pushed onto the caller's task above it.
        context.startActivity(intent);
    }

    public final void initViews() {
        binding.ivBack.setOnClickListener(v -> getActivity().finish());

        binding.btnSubmit.setOnClickListener(v -> submitRetrieve());
    }

    public final void submitRetrieve() {
        RetrievePwdReq retrievePwdReq = buildRequest();
        // Null means the missing-phone toast has already been shown.
        if (retrievePwdReq == null) return;
        // 请求
        LoadingDialog.show(RetrievePwdActivity.this, getString(R.string.loading_retrieve_pwd));
        HttpApi.send(retrievePwdReq, new ApiCallback<Void>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The loading dialog is closed here, not in onSuccess or onFailure.
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Void data) {
                // getMessage comes from the callback. A null value is replaced with the default
                // sent text in showResultDialog.
                String message = getMessage();
                showResultDialog(message, retrievePwdReq);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(error);
            }
        });
    }

    /**
     * 构建请求参数
     */
    public final RetrievePwdReq buildRequest() {
        String phone = binding.etPhone.getSubmitText();
        // Null from getSubmitText is treated as a missing phone; no other check is made here.
        if (phone == null) {
            ToastUtil.show(getString(R.string.account_input_phone));
            return null;
        }
        RetrievePwdReq req = new RetrievePwdReq(phone);
        // Tags the request with this activity as its cancel tag.
        req.setCancelTag(this);
        return req;
    }

    public final void showResultDialog(String message, RetrievePwdReq retrievePwdReq) {
        // A null message falls back to the built-in success text.
        if (message == null) {
            message = getString(R.string.retrieve_pwd_sent);
        }
        new ConfirmDialog(message, (v, confirmDialog) -> {
            // Login is launched before this activity finishes, and the dialog is then dismissed.
            LoginActivity.launch(RetrievePwdActivity.this);
            finish();
            confirmDialog.dismiss();
        }).show(RetrievePwdActivity.this);
    }
}
