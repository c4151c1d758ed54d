package com.lanrafen.chat.feature.session.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.common.model.SessionType;
import com.lanrafen.chat.widget.titlebar.SessionTitleBar;

import java.util.ArrayList;

/**
 * A session page whose body is a session fragment (the input and its actions) under the title bar
 * and the selection lines (count and names). The fragment tells the page when a send went through
 * (onSendSuccess); the page hands the results of the screens that actions open on to the actions.
 */
public abstract class SessionActivity extends AppCompatActivity {
    @Nullable
    public abstract ArrayList<BaseAction> getActions();

    @Nullable
    public abstract Class<? extends Activity> getSelectActivityClass();

    @NonNull
    public abstract SessionType getSessionType();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_session_send_activity);
        SessionTitleBar titleBar = findViewById(R.id.group_send_title_bar);
        titleBar.getBackBtn().setOnClickListener(v -> finish());
        titleBar.getMoreBtn().setVisibility(android.view.View.GONE);
        if (getActions() != null) {
            for (BaseAction action : getActions()) {
                action.setActivity(this);
            }
        }
    }

    /** The screens that the actions opened answer them here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActions() != null) {
            for (BaseAction action : getActions()) {
                action.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void setSessionFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.session_fragment_container, fragment)
                .commitNow();
    }

    /** A send of the session fragment went through. */
    public void onSendSuccess() {
    }
}
