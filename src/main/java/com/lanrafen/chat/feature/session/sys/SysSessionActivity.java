/*
 * Shows the system-message session screen: start launches it by an explicit intent, setupSession
 * fills the title bar and installs the content from SysMsgProvider.create(), and the lifecycle
 * helper is attached in onCreate and detached in onDestroy, each after the superclass call. The
 * screen reports the SYSTEM session type and supplies no custom actions or settings screen.
 */
package com.lanrafen.chat.feature.session.sys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.common.model.SessionType;

import java.util.ArrayList;

import p.a.y.e.a.s.e.net.BaseSessionActivity;
import p.a.y.e.a.s.e.net.SessionLifecycleHelper;
import p.a.y.e.a.s.e.net.SessionView;
import p.a.y.e.a.s.e.net.SysMsgProvider;

// region <功能介绍>
/**
 * 功能：系统消息页面
 */
// endregion
public class SysSessionActivity extends BaseSessionActivity implements SessionView {
    /**
     * Built with this activity at construction; its attach and detach calls are tied to onCreate
     * and onDestroy below.
     */
    public final SessionLifecycleHelper lifecycleHelper = new SessionLifecycleHelper(this);

    public static void start(Context context) {
        Intent intent = new Intent(context, SysSessionActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public SessionType getSessionType() {
        return SessionType.SYSTEM;
    }

    @Override
    public void setupSession() {
        getTitleBar().setTitle("系统消息");
        // INVISIBLE, unlike GONE, hides the button but keeps its space in the title bar layout.
        getTitleBar().getMoreBtn().setVisibility(View.INVISIBLE);
        getTitleBar().setSubtitle("");
        setSessionContent(SysMsgProvider.create());
    }

    //
    // life cycle
    //

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.detach();
    }

    @Nullable
    @Override
    public ArrayList<BaseAction> getCustomActions() {
        return null;
    }

    @Nullable
    @Override
    public Class<? extends Activity> getSettingClass() {
        return null;
    }
}
