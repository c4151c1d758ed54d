package com.lanrafen.chat.feature.search.curr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;

/**
 * The search page, in its plainest form: opened with no extras, it shows its title.
 */
public class SearchActivity extends TioActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WtTitleBar titleBar = new WtTitleBar(this);
        titleBar.setTitle(getString(R.string.tio_search_title));
        setContentView(titleBar);
    }
}
