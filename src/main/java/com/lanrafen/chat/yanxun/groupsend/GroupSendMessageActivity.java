/*
 * Sends one message to several chosen users by reusing the generic session screen in group-send
 * mode. Recipients arrive through the static selectedUsers list, which must be filled before
 * launch. onCreate closes at once when that list is null or empty. Otherwise it shows the count
 * and a comma-joined list of names, then installs a GroupSendSessionFragment. The image, shoot,
 * file and map actions are built before the base setup runs. After a successful send the screen
 * reports RESULT_OK and closes.
 */
package com.lanrafen.chat.yanxun.groupsend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.SessionActivity;
import com.lanrafen.chat.feature.session.common.action.model.FileAction;
import com.lanrafen.chat.feature.session.common.action.model.ImageAction;
import com.lanrafen.chat.feature.session.common.action.model.MapAction;
import com.lanrafen.chat.feature.session.common.action.model.ShootAction;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.common.model.SessionType;
import com.lanrafen.chat.widget.titlebar.SessionTitleBar;
import com.lanrafen.chat.yanxun.groupsend.fragment.GroupSendSessionFragment;

import java.util.ArrayList;
import java.util.List;

import p.a.y.e.a.s.e.net.GroupSendTarget;

public class GroupSendMessageActivity extends SessionActivity {

    public ArrayList<BaseAction> actions;

    /**
     * Static, so it is shared across instances and outlives any one activity. Callers fill it
     * before starting this screen.
     */
    public static List<GroupSendTarget> selectedUsers ;
    public TextView countView;
    public TextView namesView;
    /**
     * Also static and shared. It starts as an empty list created once with the class.
     */
    public static List<String > selectedIds=new ArrayList<>();


    @Nullable
    @Override
    public ArrayList<BaseAction> getActions() {
        return actions;
    }

    @Nullable
    @Override
    public Class<? extends Activity> getSelectActivityClass() {
        // Tells the base session activity which activity class to use for selection.
        return SelectGroupSendActivity.class;
    }

    @NonNull
    @Override
    public SessionType getSessionType() {
        return SessionType.GROUPSEND;
    }

    @Override
    public void onSendSuccess() {
        super.onSendSuccess();
        ToastUtils.showShort(getString(R.string.tio_message_send_success));
        // RESULT_OK lets a caller that started this screen for a result know the send went
        // through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final ArrayList<BaseAction> createActions() {
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new ShootAction());
        actions.add(new FileAction());
        actions.add(new MapAction());
        return actions;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so getActions already returns the list if the base class
        // asks for it during its own setup.
        actions = createActions();
        super.onCreate(savedInstanceState);
        // Without recipients there is nothing to send to, so the screen closes before touching any
        // views.
        if (selectedUsers == null || selectedUsers.size() <= 0) {
            finish();
            return;
        }
        SessionTitleBar titleBar = findViewById(R.id.group_send_title_bar);
        titleBar.setTitle(getString(R.string.tio_select_group_send));
        countView = findViewById(R.id.txt_select_count);
        // The format receives the recipient count. For example, three selected users fill it with
        // 3.
        countView.setText(String.format(getString(R.string.tio_group_send_select_count_format), selectedUsers.size()));
        namesView =  findViewById(R.id.txt_select_names);
        countView.setVisibility(View.VISIBLE);
        namesView.setVisibility(View.VISIBLE);
        // Starts with the first name and puts a comma before each later one, so no separator
        // leads. For example, A, B and C give "A,B,C".
        StringBuilder sb = new StringBuilder();
        sb.append(selectedUsers.get(0).getName());
        for(int i = 1;i< selectedUsers.size();i++){
            sb.append(",");
            sb.append(selectedUsers.get(i).getName());
        }
        namesView.setText(sb);
        setSessionFragment(GroupSendSessionFragment.newInstance());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one when the
        // activity is reused.
        setIntent(intent);
    }
}
