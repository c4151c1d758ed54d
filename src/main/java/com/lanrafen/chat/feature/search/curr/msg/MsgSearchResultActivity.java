/*
 * Shows one chat's messages that match a keyword. start packs the keyword, chat mode, chat link
 * id, name and avatar into the intent. onCreate reads back the avatar, name and keyword and builds
 * the view in code, with no layout file.
 */
package com.lanrafen.chat.feature.search.curr.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * The messages of one chat that match a keyword: shows the chat's avatar and name
 * and the keyword searched for.
 */
public class MsgSearchResultActivity extends TioActivity {

    public static void start(Context context, String keyword, Integer chatMode, String chatLinkId, String name, String avatar) {
        Intent intent = new Intent(context, MsgSearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("chatMode", chatMode);
        intent.putExtra("chatLinkId", chatLinkId);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        // A context that is not an Activity, such as an application or service context, cannot
        // start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TioImageView avatar = new TioImageView(this);
        avatar.loadUrl(intent.getStringExtra("avatar"));
        // The LayoutParams sizes are raw pixels, so the avatar is 120 by 120 pixels whatever the
        // screen density.
        root.addView(avatar, new LinearLayout.LayoutParams(120, 120));
        TextView text = new TextView(this);
        text.setId(R.id.tv_msg_search_title);
        // The title string is formatted with the name as its first argument and the keyword as its
        // second.
        text.setText(getString(R.string.tio_msg_search_title, intent.getStringExtra("name"), intent.getStringExtra("keyword")));
        root.addView(text);
        setContentView(root);
    }
}
