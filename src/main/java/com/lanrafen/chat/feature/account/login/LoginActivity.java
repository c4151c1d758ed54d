/*
 * Login screen. It fills in the last used login name and hands the phone and password fields to
 * LoginPresenter when the login button is pressed. onCreate inflates the layout through data
 * binding, pushes the title bar below the transparent status bar, creates the presenter and then
 * calls initViews, which needs both the binding and the presenter. onNewIntent runs initViews
 * again, so the stored name is restored when the screen is relaunched. onDestroy releases the
 * presenter and then unbinds the views.
 */
package com.lanrafen.chat.feature.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioLoginActivityBinding;
import com.lanrafen.chat.feature.account.pwd.RetrievePwdActivity;
import com.lanrafen.chat.feature.account.register.RegisterActivity;
import com.nortanex.androidutils.page.TioActivity;

import p.a.y.e.a.s.e.net.LoginPresenter;
import p.a.y.e.a.s.e.net.LoginView;
import p.a.y.e.a.s.e.net.LoginName;

/**
 * 登录页面
 */
@Deprecated
public class LoginActivity extends TioActivity implements LoginView {
    public TioLoginActivityBinding binding;
    public LoginPresenter presenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing login screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            // A non-activity context has no task to start into, so NEW_TASK is needed there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_login_activity);
        setStatusBarTransparent();
        setStatusBarLightMode(false);
        addMarginTopEqualStatusBarHeight(binding.titleBar);

        presenter = new LoginPresenter(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        binding.unbind();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initViews();
    }

    public final void initViews() {
        String loginName = LoginName.last();
        // Null means no stored name, and the field keeps whatever text it already has.
        if (loginName != null) {
            binding.etPhone.setText(loginName);
        }

        // The views themselves are passed, so the presenter reads the current text at click time.
        binding.btnLogin.setOnClickListener(v -> presenter.login(binding.etPhone, binding.etPwd, getActivity()));

        binding.tvRegister.setOnClickListener(v -> {
            RegisterActivity.launch(LoginActivity.this);
            // Finishing removes login from the back stack. The register screen's own login link
            // relaunches it.
            finish();
        });

        binding.tvForgetPwd.setOnClickListener(v -> RetrievePwdActivity.launch(LoginActivity.this));
    }
}
