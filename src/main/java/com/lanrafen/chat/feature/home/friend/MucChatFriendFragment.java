/*
 * Lists the user's friends in a multi-choice list and tracks which ones are ticked. onViewCreated
 * builds the list, hooks row clicks and the search box, and asks the server for the friends; the
 * answer fills friends and is shown through filterAdapter with the last keyword. The search box
 * only posts its text as an event, and rows change only when filterAdapter is called. Ticks live
 * in selected, keyed by uid, so filterAdapter can restore each row's check after the rows move,
 * and curSelectedContacts reads them.
 */
package com.lanrafen.chat.feature.home.friend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;
import com.lanrafen.chat.event.EventContactsFilter;
import com.lanrafen.chat.event.EventContactsSelected;
import com.lanrafen.chat.feature.home.friend.adapter.model.FriendContact;
import com.lanrafen.chat.feature.home.friend.adapter.model.IContact;
import com.nortanex.httpclient.model.request.FriendListReq;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.SimpleTextWatcher;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * The user's friends from the server, each with a check box, for choosing whom a group send goes
 * to. Each tick posts EventContactsSelected with the count; typing in the search box posts
 * EventContactsFilter, and the host filters the list by it (filterAdapter). Ticks are kept across
 * filters.
 */
public class MucChatFriendFragment extends Fragment {
    /**
     * Every friend from the last successful load; filterAdapter picks the rows from it.
     */
    private final List<FriendContact> friends = new ArrayList<>();
    /**
     * The friends on show, in row order: row i of the list is shown.get(i), which is how clicks
     * and checks map back to a friend.
     */
    private final List<FriendContact> shown = new ArrayList<>();
    /**
     * Ticked friends keyed by getId, the uid as text; insertion order is kept, so unticking and
     * ticking a friend again moves it to the end.
     */
    private final Map<String, IContact> selected = new LinkedHashMap<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    /**
     * The last filter applied, reused when the friend list arrives after the user has already
     * typed.
     */
    private String keyword = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.muc_chat_friend_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        listView = view.findViewById(R.id.lv_friends);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        // In multiple-choice mode the ListView toggles the row before this listener runs, so
        // isItemChecked gives the new state.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            FriendContact friend = shown.get(position);
            if (listView.isItemChecked(position)) {
                selected.put(friend.getId(), friend);
            } else {
                selected.remove(friend.getId());
            }
            EventBus.getDefault().post(new EventContactsSelected(selected.size()));
        });
        EditText search = view.findViewById(R.id.et_search);
        search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  ab " filters as "ab"; this fragment does not filter on its own
                // text.
                EventBus.getDefault().post(new EventContactsFilter(s.toString().trim()));
            }
        });
        FriendListReq req = new FriendListReq();
        req.setCancelTag(this);
        req.get(new ApiCallback<List<FriendContact>>() {
            @Override
            public void onSuccess(List<FriendContact> list) {
                // A null list clears friends and leaves the list empty.
                friends.clear();
                if (list != null) {
                    friends.addAll(list);
                }
                // adapter is null once the view is gone, so a late answer only updates friends.
                if (adapter != null) {
                    filterAdapter(keyword);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as gone for the load callback.
        adapter = null;
    }

    /** The friends that are ticked, in the order they were ticked. */
    public List<IContact> curSelectedContacts() {
        // A copy, so the caller can change it without touching the ticks.
        return new ArrayList<>(selected.values());
    }

    /** Shows the friends whose name or uid holds the keyword; an empty keyword shows all. */
    public void filterAdapter(String keyword) {
        // null counts as the empty keyword, which shows everyone.
        this.keyword = keyword == null ? "" : keyword;
        shown.clear();
        for (FriendContact friend : friends) {
            String name = friend.getName() == null ? "" : friend.getName();
            // Plain case-sensitive contains: keyword "12" matches uid 51234 through its id even
            // when the name lacks it.
            if (TextUtils.isEmpty(this.keyword) || name.contains(this.keyword) || friend.getId().contains(this.keyword)) {
                shown.add(friend);
            }
        }
        List<String> names = new ArrayList<>();
        for (FriendContact friend : shown) {
            names.add(friend.getName());
        }
        adapter.clear();
        adapter.addAll(names);
        // Checked positions belong to rows, not friends, so they are cleared and set again from
        // selected: a friend ticked on row 3 who lands on row 0 after filtering shows checked on
        // row 0.
        listView.clearChoices();
        for (int i = 0; i < shown.size(); i++) {
            listView.setItemChecked(i, selected.containsKey(shown.get(i).getId()));
        }
    }
}
