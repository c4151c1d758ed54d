/*
 * Builds its page in code instead of from a layout: a vertical LinearLayout holding a WtTitleBar
 * titled with tio_silent_mgr_title and a padded TextView that shows the "groupId" string extra.
 * start is the entry point and puts that extra into the Intent; without it getStringExtra returns
 * null and the text view stays empty.
 */
package com.lanrafen.chat.feature.group.silent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;

/**
 * The muted-members page of a group: it shows the group id it was opened
 * with.
 */
public class SilentMgrActivity extends TioActivity {
    public static void start(Context context, String groupId) {
        Intent starter = new Intent(context, SilentMgrActivity.class);
        starter.putExtra("groupId", groupId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WtTitleBar titleBar = new WtTitleBar(this);
        titleBar.setTitle(getString(R.string.tio_silent_mgr_title));
        root.addView(titleBar);
        TextView groupView = new TextView(this);
        groupView.setId(R.id.tv_group_id);
        // The padding is 48 raw pixels on each side, so it is not scaled by screen density.
        groupView.setPadding(48, 48, 48, 48);
        groupView.setText(getIntent().getStringExtra("groupId"));
        root.addView(groupView);
        setContentView(root);
    }
}
