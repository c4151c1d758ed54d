/*
 * Lists the chosen group-send targets as plain text when the page is created. It shows a heading
 * string, then one line per target name, read from the static selectedUsers list of
 * GroupSendMessageActivity.
 */
package com.lanrafen.chat.yanxun.groupsend;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.chat.R;

import p.a.y.e.a.s.e.net.GroupSendTarget;

/**
 * The group send's selection page: it shows the targets chosen so far
 * (GroupSendMessageActivity.selectedUsers).
 */
public class SelectGroupSendActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        StringBuilder sb = new StringBuilder(getString(R.string.tio_select_group_send));
        // With no list yet, the page shows only the heading.
        if (GroupSendMessageActivity.selectedUsers != null) {
            for (GroupSendTarget target : GroupSendMessageActivity.selectedUsers) {
                sb.append('\n').append(target.getName());
            }
        }
        text.setText(sb);
        setContentView(text);
    }
}
