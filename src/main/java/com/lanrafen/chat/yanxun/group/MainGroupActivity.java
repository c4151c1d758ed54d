/*
 * Shows the group screen. It sets the layout, places a GroupFragment into the layout's frame
 * container using the base activity's addFragment, and opens the search screen when the title's
 * search view is tapped.
 */
package com.lanrafen.chat.yanxun.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.home.group.GroupFragment;
import com.lanrafen.chat.feature.search.curr.SearchActivity;
import com.nortanex.androidutils.page.TioActivity;

/**
 * 群界面
 */
public class MainGroupActivity extends TioActivity {
    /**
     * Uses a plain intent with no extras, so the caller passes nothing and the screen always opens
     * the same way.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainGroupActivity.class);
        context.startActivity(intent);
    }

    public GroupFragment groupFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view
        setContentView(R.layout.activity_group);
        FrameLayout frameLayout = findViewById(R.id.frame_layout);
        // fragment
        groupFragment = new GroupFragment();
        // Tells the fragment which container in the layout set above it goes into when addFragment
        // adds it.
        groupFragment.setContainerId(R.id.frame_layout);
        addFragment(groupFragment);

        // Tapping the search view in the title only opens the search screen, using the tapped
        // view's context.
        findViewById(R.id.group_title_search).setOnClickListener(view -> {
            SearchActivity.start(view.getContext());
        });
    }
}
