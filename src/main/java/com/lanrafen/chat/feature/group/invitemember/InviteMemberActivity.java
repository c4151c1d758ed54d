/*
 * Hosts the invite-member screen: a title bar, a search box, and a container that receives an
 * invite fragment for the group named in the launching intent. onCreate sets the layout, looks up
 * the views, attaches the search listener and then creates the fragment. Each edit of the search
 * text is forwarded to the fragment's presenter, and the title bar's right-hand text view is
 * handed to that presenter as its submit button.
 */
package com.lanrafen.chat.feature.group.invitemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.group.invitemember.fragment.InviteMemberFragment;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;

import support.net.TextWatcherAdapter;

public class InviteMemberActivity extends TioActivity {
    public WtTitleBar titleBar;
    public EditText searchBox;
    public FrameLayout container;
    public InviteMemberFragment fragment;

    /**
     * Must run before bindSearch and initFragment, which both use the views looked up here.
     */
    public final void initViews() {
        container = findViewById(R.id.container);
        searchBox = findViewById(R.id.et_search);
        titleBar = findViewById(R.id.titleBar);
    }

    public final void initFragment() {
        fragment = InviteMemberFragment.newInstance(getGroupId());
        fragment.setContainerId(container.getId());
        fragment.presenter.bindSubmitButton(titleBar.getTvRight());
        addFragment(fragment);
    }

    public final void bindSearch() {
        searchBox.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The listener is attached before initFragment runs, so the fragment can still be
                // null at this point; null text is skipped too.
                if (s != null && fragment != null) {
                    fragment.presenter.search(s.toString());
                }
            }
        });
    }

    /**
     * Returns null when the activity was launched without the groupId extra that start writes.
     */
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_group_invitemember_activity);

        initViews();
        bindSearch();
        initFragment();
    }

    public static void start(Context context, String groupId) {
        Intent starter = new Intent(context, InviteMemberActivity.class);
        starter.putExtra("groupId", groupId);
        context.startActivity(starter);
    }
}
