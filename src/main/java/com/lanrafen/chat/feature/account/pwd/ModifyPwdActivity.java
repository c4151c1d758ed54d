/*
 * Lets a signed-in user change their password by typing the old one and the new one twice, or use
 * the forgot link to pick phone or email and reset it with a code on OtherModifyPwdActivity.
 * onCreate inflates the layout, then bindViews fills the view fields and initViews wires the
 * listeners, so bindViews must run first. The submit click checks the two new entries locally and
 * hands the old and new text to pwdModel, whose callback closes the page through lifecycleHelper
 * on success. Both helpers are created with the page and released in onDestroy.
 */
package com.lanrafen.chat.feature.account.pwd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.welmebex.service.sdk.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;
import com.nortanex.androidutils.widget.edittext.TioEditText;

import p.a.y.e.a.s.e.net.LifecycleHelper;
import p.a.y.e.a.s.e.net.PageHost;
import p.a.y.e.a.s.e.net.PwdModel;
import p.a.y.e.a.s.e.net.ResultCallback;
import p.a.y.e.a.s.e.net.ScreenUtil;
import p.a.y.e.a.s.e.net.StringFormatter;
import p.a.y.e.a.s.e.net.ToastUtil;
import p.a.y.e.a.s.e.net.UserSession;

public class ModifyPwdActivity extends TioActivity implements PageHost {

    public WtTitleBar titleBar;
    public TioEditText oldPwdEdit;
    public TioEditText newPwdEdit;
    public TioEditText confirmPwdEdit;
    public View submitView;
    public TextView accountText;
    public TextView forgotPwdText;
    /**
     * Sends the change request in changePwd; lives as long as the page and is destroyed in
     * onDestroy.
     */
    public final PwdModel pwdModel = new PwdModel();

    /**
     * Built with this page; changePwd uses it to close the page after a successful change.
     */
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this);

    /**
     * Hides the soft keyboard of whichever view holds focus. It does nothing when no view is
     * focused or the focused view has no window token yet, so no null token is ever passed on.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Bottom sheet for resetting a forgotten password. Each choice first closes the dialog, then
     * checks that the session has that contact bound; if not, a toast asks the user to bind it and
     * no page opens. Phone opens the reset page with type "2" and email with type "3", the same
     * codes OtherModifyPwdActivity switches on.
     */
    public void showChooseDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_item, null);
        TextView phoneBtn = contentView.findViewById(R.id.tv_phone);
        TextView emailBtn = contentView.findViewById(R.id.tv_email);
        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        phoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (StringFormatter.isEmpty(UserSession.getPhone())) {
                    ToastUtils.showShort(getString(R.string.tip_bind_phone));
                    return;
                }
                OtherModifyPwdActivity.start(ModifyPwdActivity.this, "2");
            }
        });
        emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (StringFormatter.isEmpty(UserSession.getEmail())) {
                    ToastUtils.showShort(getString(R.string.tip_bind_email));
                    return;
                }
                OtherModifyPwdActivity.start(ModifyPwdActivity.this, "3");
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Touches outside the dialog window pass through to the page behind it. Outside-touch
        // cancelling is turned off below, so only the three buttons close the sheet.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // Read after setContentView. The view was inflated with a null parent, so it has no layout
        // params until the dialog attaches it; only then can the width be set to the screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.EventBottomDialogAnimation);
        // No dimming behind the sheet, so the page stays fully visible above it.
        dialog.getWindow().setDimAmount(0f);
        dialog.show();
    }

    /**
     * Needs bindViews to have run, since every field used here is assigned there.
     */
    public final void initViews() {

        titleBar.setTitle(getString(R.string.title_change_pwd));

        submitView.setOnClickListener(v -> {
            hideKeyboard();
            String oldPwd = oldPwdEdit.getSubmitText();
            String newPwd = newPwdEdit.getSubmitText();
            String confirmPwd = confirmPwdEdit.getSubmitText();
            // Only a null new password is stopped here, and the old password is not checked before
            // the request. A null confirm text with a non-null new one fails the equals test below
            // and shows the mismatch toast instead.
            if (newPwd == null) {
                ToastUtil.show(getString(R.string.hint_input_new_password));
                return;
            }
            if (!newPwd.equals(confirmPwd)) {
                ToastUtil.show(getString(R.string.text_psw_not_same));
                return;
            }
            changePwd(oldPwd, newPwd);
        });

        forgotPwdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });

        accountText.setText(String.valueOf(UserSession.getAccount()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opaque light grey window background drawn behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));
        setContentView(R.layout.tio_act_modify_pwd);
        // Views are looked up from the decor view, so this must come after setContentView and
        // before initViews.
        bindViews(getWindow().getDecorView());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The model and helper created with this page are released
        // only here.
        pwdModel.destroy();
        lifecycleHelper.destroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(starter);
    }

    /**
     * Success shows a toast and closes the page through lifecycleHelper. Failure shows the
     * returned message.
     */
    public final void changePwd(String oldPwd, String newPwd) {
        // The old and new text are passed as read from the fields. Any rejection comes back as the
        // failure message.
        pwdModel.changePwd(oldPwd, newPwd, new ResultCallback.Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show(getString(R.string.tip_change_psw_success));
                lifecycleHelper.finish(getActivity());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtil.show(ModifyPwdActivity.this, msg);
            }
        });
    }

    public final void bindViews(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        oldPwdEdit = view.findViewById(R.id.edt_old_pwd);
        newPwdEdit = view.findViewById(R.id.edt_new_pwd);
        confirmPwdEdit = view.findViewById(R.id.edt_confirm_pwd);
        submitView = view.findViewById(R.id.btn_submit);
        accountText = view.findViewById(R.id.tv_account);
        forgotPwdText = view.findViewById(R.id.tv_forgot_pwd);

        // Paint.setFlags replaces the whole flag set, which clears anti-aliasing. The next line
        // turns it back on, so the forgot link ends up underlined and smooth.
        forgotPwdText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgotPwdText.getPaint().setAntiAlias(true);
    }
}
