/*
 * Shows the discovery tab as a vertical list of entries fetched through MallHomeViewModel,
 * refreshable by a pull gesture or by the tab's own refresh hook. onInit obtains the ViewModel,
 * registers the observer, then builds the list. Each delivered list is sorted by id, stops the
 * refresh indicator and replaces the adapter data. Tapping a row opens DiscoveryActivity with the
 * entry's title and jump URL.
 */
package com.lanrafen.chat.feature.main.fragment;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrafen.chat.R;
import com.lanrafen.chat.bean.DiscoveryInfoBean;
import com.lanrafen.chat.feature.main.DiscoveryActivity;
import com.lanrafen.chat.feature.main.adapter.DiscoveryInfoListAdapter;
import com.lanrafen.chat.feature.main.base.MainTabFragment;
import com.lanrafen.chat.feature.mall.viewmodel.MallHomeViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class MainDiscoveryFragment extends MainTabFragment {

    private RecyclerView rv;
    private SmartRefreshLayout smartRefreshLayout;
    private DiscoveryInfoListAdapter listAdapter;
    private MallHomeViewModel mallHomeViewModel;


    @Override
    protected void onInit() {
        setStatusBarCustom((ViewGroup) findViewById(R.id.fl_statusBar));
        // Scoped to this fragment rather than its activity, so this instance is not shared with
        // other screens.
        mallHomeViewModel = new ViewModelProvider(this).get(MallHomeViewModel.class);

        // The observer reads smartRefreshLayout and listAdapter, which initRv assigns, so both
        // must exist before the first list is delivered.
        initObserver();
        initRv();
    }

    private void initObserver() {
        mallHomeViewModel.getDiscoveryInfo().observe(this, list -> {
            smartRefreshLayout.finishRefresh();
            // Order by numeric id, falling back to string order when ids are not numbers
            Collections.sort(list, (bean1, bean2) -> {
                try {
                    int one = Integer.parseInt(bean1.getId());
                    int two = Integer.parseInt(bean2.getId());
                    return one - two;
                } catch (Exception e) {
                    return bean1.getId().compareTo(bean2.getId());
                }
            });
            listAdapter.setNewData(list);
        });

    }

    private void initRv() {

        listAdapter = new DiscoveryInfoListAdapter(getContext(), new ArrayList<>());
        // The position comes from the adapter, and getItem yields null when it falls outside the
        // data; such taps are ignored.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscoveryInfoBean item = listAdapter.getItem(position);
            if (item == null) return;
            Intent intent = new Intent(getContext(), DiscoveryActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("url", item.getJumpurl());
            startActivity(intent);
        });

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(listAdapter);

        // A pull only requests new data; the indicator is finished in the observer when a list
        // arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mallHomeViewModel != null) {
                mallHomeViewModel.discoveryInfo();
            }
        });
    }

    @Override
    public void onPageShow(int tabPosition, boolean isRefresh) {
        super.onPageShow(tabPosition, isRefresh);
        // 状态栏，黑字模式
        setStatusBarLightMode(true);

    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mallHomeViewModel != null) {
            mallHomeViewModel.discoveryInfo();
        }
    }
}
