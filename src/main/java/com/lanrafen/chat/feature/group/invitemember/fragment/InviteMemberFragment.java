/*
 * Shows a vertical RecyclerView of friends who can be invited to one group, and hands loading and
 * inviting to an InviteMemberPresenter created with the fragment. The group id travels in the
 * arguments Bundle under "groupId": newInstance sets it and getGroupId reads it back. onCreateView
 * builds the adapter and routes its selection callback to the presenter, then onViewCreated starts
 * the first load, which does nothing while the adapter is null. onDestroyView drops the adapter,
 * so the presenter's null checks skip work once the view is gone.
 */
package com.lanrafen.chat.feature.group.invitemember.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;
import com.nortanex.androidutils.page.BaseFragment;

/**
 * The friends of the user who are not yet members of the group, each with a check box; the
 * presenter searches them and invites the ticked ones.
 */
public class InviteMemberFragment extends BaseFragment {
    public final InviteMemberPresenter presenter = new InviteMemberPresenter(this);
    public InviteMemberAdapter adapter;

    public static InviteMemberFragment newInstance(String groupId) {
        InviteMemberFragment fragment = new InviteMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getGroupId() {
        // requireArguments throws when no arguments were set, so the fragment must be created
        // through newInstance or be given a Bundle holding this key.
        return requireArguments().getString("groupId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new InviteMemberAdapter();
        adapter.setOnSelectListener(presenter::onSelectionChanged);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }
}
