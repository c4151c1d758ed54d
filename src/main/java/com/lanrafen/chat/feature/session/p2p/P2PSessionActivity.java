/*
 * Opens the one-to-one chat with a user. start puts the uid in the intent, and onCreate formats it
 * into tio_p2p_session_with and shows it in a single TextView created in code.
 */
package com.lanrafen.chat.feature.session.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;

/**
 * The one-to-one chat with a user: shows whom the chat is with.
 */
public class P2PSessionActivity extends TioActivity {

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, P2PSessionActivity.class);
        intent.putExtra("uid", uid);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(R.id.tv_session_with);
        // Without a uid extra, getStringExtra gives null and the formatted text holds "null".
        text.setText(getString(R.string.tio_p2p_session_with, getIntent().getStringExtra("uid")));
        setContentView(text);
    }
}
