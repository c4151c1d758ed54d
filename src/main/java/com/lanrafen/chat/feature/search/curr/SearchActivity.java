package com.lanrafen.chat.feature.search.curr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.curr.all.AllResultFragment;
import com.lanrafen.chat.feature.search.curr.friend.FriendResultFragment;
import com.lanrafen.chat.feature.search.curr.group.GroupResultFragment;
import com.lanrafen.chat.feature.search.curr.main.base.BaseResultFragment;
import com.lanrafen.chat.feature.search.curr.msg.MsgResultFragment;
import com.nortanex.androidutils.page.TioActivity;

import p.a.y.e.a.s.e.net.SimpleTextWatcher;

/**
 * The search page: what the user types is searched on the page shown, first the combined results
 * (friends, groups, chat records). A section's "more" row switches to the full list of its kind
 * (switchPage); back returns to the combined results.
 */
public class SearchActivity extends TioActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    private EditText etSearch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_curr_activity_search);
        etSearch = findViewById(R.id.et_search);
        if (savedInstanceState == null) {
            AllResultFragment allResult = new AllResultFragment();
            allResult.setContainerId(R.id.fl_search_container);
            addFragment(allResult);
        }
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                searchCurrentPage();
            }
        });
        // back to the combined results: they show what the box holds now
        getSupportFragmentManager().addOnBackStackChangedListener(this::searchCurrentPage);
    }

    private void searchCurrentPage() {
        BaseResultFragment<?> page = currentPage();
        if (page != null && !etSearch.getText().toString().trim().equals(page.getKeyword())) {
            page.searchFor(etSearch.getText().toString().trim());
        }
    }

    /** Shows the full list of chatMode's kind (1 friends, 2 groups, 3 chat records) for keyword. */
    public void switchPage(int chatMode, String keyword) {
        BaseResultFragment<?> page;
        if (chatMode == 1) {
            page = new FriendResultFragment();
        } else if (chatMode == 2) {
            page = new GroupResultFragment();
        } else if (chatMode == 3) {
            page = new MsgResultFragment();
        } else {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_container, page)
                .addToBackStack(null)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
        page.searchFor(keyword);
    }

    @Nullable
    private BaseResultFragment<?> currentPage() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fl_search_container);
        return page instanceof BaseResultFragment ? (BaseResultFragment<?>) page : null;
    }
}
