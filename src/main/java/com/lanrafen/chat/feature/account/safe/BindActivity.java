/*
 * Shows the phone or email bound to the session, picked by the type extra ("2" for phone, "3" for
 * email). The icon, hint and title match the chosen type. The confirm button only closes the page.
 */
package com.lanrafen.chat.feature.account.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmebex.service.sdk.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;

import p.a.y.e.a.s.e.net.UserSession;

public class BindActivity extends TioActivity implements View.OnClickListener {
    public WtTitleBar titleBar;
    public Button confirmButton;
    public ImageView iconView;
    public TextView hintText;
    /**
     * Read from the intent in initView. equals is called on it, so start must supply it.
     */
    public String updateType;

    public static void start(Context context, String updateType) {
        Intent starter = new Intent(context, BindActivity.class);
        starter.putExtra("updateType", updateType);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_bind_phone);
        initView();
    }

    public final void initView() {
        if (getIntent() != null){
            updateType = getIntent().getStringExtra("updateType");
        }
        titleBar = findViewById(R.id.title_bar);
        iconView = findViewById(R.id.iv_icon);
        hintText = findViewById(R.id.tv_hint);
        confirmButton = findViewById(R.id.btn_confirm);
        // The method reference routes clicks to onClick below, which checks the id before
        // finishing.
        confirmButton.setOnClickListener(this::onClick);
        String phone = UserSession.getPhone();
        String email = UserSession.getEmail();

        if (updateType.equals("2")){
            iconView.setImageResource(R.drawable.icon_bind_phone);
            // The bound value is appended directly after the label text. By Java string
            // concatenation, a null phone appears as the text "null".
            hintText.setText(getString(R.string.bind_phone) + phone);
            titleBar.setTitle(getString(R.string.title_change_pwd_phone));
        }else if (updateType.equals("3")){
            iconView.setImageResource(R.drawable.icon_bind_mail);
            hintText.setText(getString(R.string.bind_email) + email);
            titleBar.setTitle(getString(R.string.title_change_pwd_email));
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            finish();
        }
    }
}
