/*
 * Opens the chat page of a group. start puts the group id in the intent, and onCreate formats it
 * into tio_group_session_of and shows it in a TextView built in code.
 */
package com.lanrafen.chat.feature.session.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;

/**
 * The chat of a group: shows which group the chat is of.
 */
public class GroupSessionActivity extends TioActivity {

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupSessionActivity.class);
        intent.putExtra("groupId", groupId);
        // Outside an Activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(R.id.tv_session_group);
        // Without a groupId extra, getStringExtra gives null and the formatted text holds "null".
        text.setText(getString(R.string.tio_group_session_of, getIntent().getStringExtra("groupId")));
        setContentView(text);
    }
}
