/*
 * Shows the app version and contact rows, and reacts to taps on check update, on call and on the
 * contact row. initView binds the views, fills the version label and the config-based texts, and
 * registers this activity as the click handler. A check-update tap lazily builds one
 * VersionCheckTask and reuses it on later taps; its success hook adds a toast when the reply's
 * update flag is 2. The call tap opens the dialer with the shown number, and the contact tap
 * passes the shown text to ContactUtil with the kind "qq".
 */
package com.lanrafen.chat.feature.account.safe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmebex.service.sdk.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.httpclient.model.response.SysVersionResp;

import java.util.Locale;

import p.a.y.e.a.s.e.net.AppConfig;
import p.a.y.e.a.s.e.net.AppUtil;
import p.a.y.e.a.s.e.net.ContactUtil;
import p.a.y.e.a.s.e.net.NickFormatter;
import p.a.y.e.a.s.e.net.ToastUtil;
import p.a.y.e.a.s.e.net.VersionCheckTask;

public class AboutActivity extends TioActivity implements View.OnClickListener {

    public TextView versionText;
    public TextView checkUpdateView;
    public TextView phoneText;
    public TextView callPhoneView;
    public TextView qqText;
    public TextView qqView;
    public TextView contactText;
    public RelativeLayout extraLayout;
    /**
     * Created on the first check-update tap and kept for every later one.
     */
    public VersionCheckTask versionCheckTask;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_about);
        initView();
    }

    public final void checkUpdate() {
        if (versionCheckTask == null) {
            // super.onSuccess runs first, so the task's own handling of the reply always happens
            // before the extra toast.
            versionCheckTask = new VersionCheckTask(this) {
                @Override
                public void onSuccess(SysVersionResp versionResp) {
                    super.onSuccess(versionResp);
                    if (versionResp.getUpdateFlag() == 2) {
                        ToastUtil.show(AboutActivity.this.getString(R.string.cur_version_is_newest));
                    }
                }
            };
        }
        versionCheckTask.check();
    }


    /**
     * ACTION_DIAL only fills the dialer with the number. The user still places the call, so no
     * call permission is needed.
     */
    public void dialPhone(final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        versionText = findViewById(R.id.tv_version);

        checkUpdateView = findViewById(R.id.tv_update);
        checkUpdateView.setOnClickListener(this);
        phoneText = findViewById(R.id.tv_phone);
        callPhoneView = findViewById(R.id.tv_call_phone);
        callPhoneView.setOnClickListener(this);
        qqText = findViewById(R.id.tv_qq);
        qqView = findViewById(R.id.tv_clear_local);
        contactText = findViewById(R.id.tv_clear_remote);
        extraLayout = findViewById(R.id.rl_new_version);

        qqView.setOnClickListener(this);
        extraLayout.setOnClickListener(this);
        TextView copyrightText = findViewById(R.id.tv_copyright);
        // No app config is available here, so its fields are only shown when one exists.
        AppConfig.Config config = null;
        if (config != null) {
            copyrightText.setText(config.getCopyright());
            phoneText.setText(NickFormatter.format(config.getPhone()));
            qqText.setText(NickFormatter.format(config.getQq()));
            contactText.setText(NickFormatter.format(config.getContact()));
        }

        // The "%s" format passes the version name through unchanged. The label is the word
        // "version" followed directly by it, with no space between them.
        String versionName = String.format(Locale.getDefault(), "%s", AppUtil.getVersionName(this));
        versionText.setText("version" + versionName);

        TextView websiteText = findViewById(R.id.tv_phone_label);
        // With no config the website label gets null, which a TextView shows as empty text.
        websiteText.setText(config != null ? config.getWebsite() : null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_update) {
            checkUpdate();
        } else if (id == R.id.tv_call_phone) {
            // Dials whatever text the phone label currently holds.
            dialPhone(phoneText.getText().toString());
        } else if (id == R.id.tv_clear_local) {
            ContactUtil.openContact(this, "qq", qqText.getText().toString());
        }
    }

}
