/*
 * Hosts one main-screen page in the container and tells it when the screen is shown. onCreate
 * reuses the page already in the container or adds the discovery page, and onResume calls
 * onPageShow, asking for a refresh only on the first resume of this instance.
 */
package com.lanrafen.chat.feature.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioMainActivityBinding;
import com.lanrafen.chat.feature.main.base.MainTabFragment;
import com.lanrafen.chat.feature.main.fragment.MainDiscoveryFragment;

/**
 * The app's main screen after login. It hosts the main-screen pages that this version holds: the
 * discovery page, shown at once and loaded when first shown.
 */
public class MainActivity extends AppCompatActivity {
    private TioMainActivityBinding binding;
    private MainTabFragment page;
    private boolean shown;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_main_activity);
        // After recreation the fragment manager has already restored the page, so a second one is
        // not added.
        page = (MainTabFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (page == null) {
            page = new MainDiscoveryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shown is not saved, so a recreated activity refreshes again on its first resume; later
        // resumes pass false.
        page.onPageShow(0, !shown);
        shown = true;
    }
}
