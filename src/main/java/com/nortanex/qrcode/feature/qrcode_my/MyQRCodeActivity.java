/*
 * Opened through start(), it inflates the QR code layout and puts the signed-in user's account,
 * read from UserSession, into its account text.
 */
package com.nortanex.qrcode.feature.qrcode_my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;

import p.a.y.e.a.s.e.net.UserSession;

/**
 * The signed-in user's QR code page: it shows whose code it is.
 */
public class MyQRCodeActivity extends TioActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyQRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_my_qrcode_activity);
        ((TextView) findViewById(R.id.h5_qr_account)).setText(UserSession.getAccount());
    }
}
