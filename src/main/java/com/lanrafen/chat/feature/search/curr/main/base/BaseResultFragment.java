/*
 * Runs one search result page. A keyword arrives through searchFor and is stored even when the
 * page has no view yet; onViewCreated then searches it. A subclass supplies the layout and the
 * search, and each search ends in showResult, showEmpty or showError. showResult shows every child
 * of the root except the status text and hides that text. The status path does the reverse, or
 * hides the text as well when it is cleared. Subclasses share the SearchApi through getSearchApi,
 * and it is cancelled whenever the keyword becomes empty.
 */
package com.lanrafen.chat.feature.search.curr.main.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioFragment;

import p.a.y.e.a.s.e.net.SearchApi;

/**
 * A search result page inside SearchActivity. The host hands it each keyword (searchFor); the page
 * searches and ends in showResult, showEmpty or showError. Its layout is a FrameLayout holding the
 * result views and tv_search_status, the text shown in their place when nothing is found or the
 * search failed.
 */
public abstract class BaseResultFragment<T> extends TioFragment {
    private final SearchApi searchApi = new SearchApi();
    private String keyword;

    public abstract int getLayoutRes();

    public abstract void search(String keyword);

    public abstract void showSearchResults(T results, String keyword);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A keyword that arrived before the view existed was only stored, so it is searched here.
        // A page created after the host already has a keyword still fills itself.
        if (keyword != null) {
            searchFor(keyword);
        }
    }

    /** Searches keyword; an empty one shows nothing. */
    public void searchFor(String keyword) {
        this.keyword = keyword;
        // With no view there is nothing to show into. The keyword stays stored until onViewCreated
        // searches it.
        if (getView() == null) {
            return;
        }
        // A null or empty keyword clears the page: the status text and the results are both
        // hidden, and any search still under way in the API is cancelled.
        if (TextUtils.isEmpty(keyword)) {
            showStatus(null);
            getSearchApi().cancel();
            return;
        }
        search(keyword);
    }

    public String getKeyword() {
        return keyword;
    }

    public SearchApi getSearchApi() {
        return searchApi;
    }

    public View findView(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public void showEmpty() {
        showStatus(getString(R.string.tio_search_empty));
    }

    public void showError() {
        showStatus(getString(R.string.tio_search_error));
    }

    public void showResult(T results) {
        if (getView() != null) {
            setResultsShown(true);
            findView(R.id.tv_search_status).setVisibility(View.GONE);
            // The subclass gets the stored keyword, which is the latest one asked for, not
            // necessarily the one this search started with.
            showSearchResults(results, keyword);
        }
    }

    private void showStatus(@Nullable String text) {
        if (getView() == null) {
            return;
        }
        setResultsShown(false);
        TextView status = (TextView) findView(R.id.tv_search_status);
        status.setText(text);
        // A null text, from the empty-keyword case, hides the status too, so the page is left
        // blank.
        status.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Touches every child of the root except the status text, which is why the root view is cast
     * to a ViewGroup.
     */
    private void setResultsShown(boolean shown) {
        ViewGroup root = (ViewGroup) getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getId() != R.id.tv_search_status) {
                child.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
