/*
 * Opens the page for finding users to add as friends. Its whole content is one TextView holding
 * the title string, set as the content view without a layout file.
 */
package com.lanrafen.chat.feature.search.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;

/**
 * Finding users to add as friends: the page and its title.
 */
public class SearchUserActivity extends TioActivity {

    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, so the caller is expected to pass an Activity
        // context.
        context.startActivity(new Intent(context, SearchUserActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.tio_search_user_title);
        setContentView(text);
    }
}
