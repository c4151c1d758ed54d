/*
 * Lets the user pick a place from a map and a paged list of points of interest, with a search box
 * and a confirm button. The activity turns search text, the editor search action, item clicks,
 * load-more, refresh and confirm into calls on SelPosPresenter. It draws what the presenter sends
 * back through showPoiResult, clearPoiList and onLoadMoreFailed. The selection is kept in the
 * adapter, whose selection listener turns the confirm button on and off. When the keyboard height
 * changes, the bottom panel is resized and the presenter is then asked to lay out the map again.
 */
package com.nortanex.baidumap.selpos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortanex.baidumap.R;

import java.util.List;

import p.a.y.e.a.s.e.net.ActivitySelPosBinding;
import p.a.y.e.a.s.e.net.BaseMvpActivity;
import p.a.y.e.a.s.e.net.ClickListener;
import p.a.y.e.a.s.e.net.LocationPermissions;
import p.a.y.e.a.s.e.net.LogUtils;
import p.a.y.e.a.s.e.net.PermissionRequest;
import p.a.y.e.a.s.e.net.PoiAdapter;
import p.a.y.e.a.s.e.net.ScreenUtils;
import p.a.y.e.a.s.e.net.SelPosPresenter;
import p.a.y.e.a.s.e.net.SelPosView;
import p.a.y.e.a.s.e.net.SimpleTextWatcher;
import p.a.y.e.a.s.e.net.StatusBarHelper;

public class SelPosActivity extends BaseMvpActivity<SelPosPresenter, ActivitySelPosBinding>
        implements SelPosView, KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Created in initView and null before that, which is why the presenter callbacks below check
     * it first.
     */
    public PoiAdapter adapter;

    // 需要获取定位权限
    public static void requestLocationAndStart(final Activity activity) {
        // Starting the activity is left to the onGranted runnable, so it opens only if the
        // permission request runs that callback.
        PermissionRequest.Builder builder = new PermissionRequest.Builder();
        builder.setPermission(LocationPermissions.LOCATION_PERMISSIONS);
        builder.setActivity(activity);
        builder.setRationale("发送“位置消息”，需要开启定位或位置信息权限", "应用--权限管理--定位/位置信息");
        builder.setOnGranted(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SelPosActivity.class);
                activity.startActivity(intent);
            }
        });
        builder.build().request();
    }

    public static PoiAdapter getPoiAdapter(SelPosActivity activity) {
        // Returns the field as it is, so this can return null if initView has not run yet.
        return activity.adapter;
    }

    // 处理键盘敲击事件
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed here; any other action returns
        // false so the default handling goes on. The text-change listener already searches on each
        // edit, so this sends the current text again.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable editable = binding.searchInput.getText();
            presenter.search(editable);
            return true;
        }
        return false;
    }

    // 单击地址列表项
    private void onPoiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's own data list, so it must match the data currently
        // shown.
        PoiInfo poi = this.adapter.getData().get(position);
        this.adapter.selectPoi(poi, true);
        presenter.onPoiSelected(poi);
    }

    // 加载更多
    private void onLoadMore() {
        presenter.loadMore();
    }

    // 更新确定按钮
    private void updateConfirmButton(PoiInfo selectedPoi) {
        // Called by the adapter's selection listener, so the button is on exactly while a place is
        // selected.
        binding.confirmButton.setEnabled(selectedPoi != null);
    }

    // 键盘监听
    @Override
    public void onSoftInputChanged(int height) {
        LogUtils.log("键盘高度发生变化：" + height);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                binding.bottomContainer.getLayoutParams();
        // The bottom margin is set to the keyboard height so the panel sits just above the
        // keyboard, and drops back to zero when it closes.
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, height);

        double screenHeight = ScreenUtils.getScreenHeight();
        int maxHeight = (int) (screenHeight * 0.7);
        int minHeight = (int) (screenHeight * 0.4);
        // The panel keeps 40% of the screen unless that plus the keyboard goes past 70%. Example
        // with a 2000 px screen: max 1400, min 800. A 700 px keyboard gives 1500 > 1400, so the
        // height is 700. A 500 px keyboard gives 1300, so the height stays 800.
        lp.height = minHeight + height > maxHeight ? (maxHeight - height) : minHeight;

        binding.bottomContainer.setLayoutParams(lp);
        // The refresh is posted so that it runs after the new layout params have been applied in a
        // layout pass.
        binding.bottomContainer.post(new Runnable() {
            @Override
            public void run() {
                presenter.refreshMapLayout();
            }
        });
    }

    @Override
    public void onLoadMoreFailed() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.baidumap_activity_map_home;
    }

    @Override
    public SelPosPresenter createPresenter() {
        return new SelPosPresenter(this);
    }

    @Override
    public void initView() {
        // status bar
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.adjustTopPadding(binding.backButton);

        // back button
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // refresh button
        binding.refreshButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                presenter.refresh();
            }
        });

        // search input
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                presenter.search(charSequence);
            }
        });
        binding.searchInput.setOnEditorActionListener(
                (v, actionId, event) -> handleSearchAction(v, actionId, event)
        );

        // confirm button
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                PoiInfo selectedPoi = adapter.getSelectedPoi();
                presenter.confirmSelection(selectedPoi);
            }
        });

        // address list
        adapter = new PoiAdapter(binding.poiList);
        // The listeners are attached before the adapter is set on the list, so the first results
        // already trigger them.
        adapter.setOnItemClickListener((adapter, view, position) -> onPoiItemClick(adapter, view, position));
        adapter.setOnLoadMoreListener(() -> onLoadMore(), binding.poiList);
        adapter.setOnSelectionChangedListener(selectedPoi -> updateConfirmButton(selectedPoi));
        binding.poiList.setAdapter(adapter);

        // bind mapview
        presenter.bindMapView(binding.mapView);
    }

    @Override
    public void showPoiResult(List<PoiInfo> poiList, int page, int pageSize, Boolean firstSelect, String emptyViewText) {
        if (adapter == null) {
            return;
        }
        // Page 0 replaces the list and later pages append to it. A null firstSelect clears the
        // empty text like true does, but the first row is selected only when it is exactly true.
        if (page == 0) {
            // 第一页数据
            if (firstSelect != null && !firstSelect) {
                // 不需要选第一条
                // 设置空view
                adapter.setEmptyText(emptyViewText);
            } else {
                // 需要自动选中第一条
                // 不设置空view
                adapter.setEmptyText(null);
            }
            adapter.setNewData(poiList);

            // 选中第一条
            if (firstSelect != null && firstSelect &&
                    poiList != null && !poiList.isEmpty()) {
                adapter.selectPoi(poiList.get(0), true);
            }
        } else {
            if (poiList != null) {
                adapter.addData(poiList);
            }
        }

        // A full page means there may be more. With pageSize 20, 20 results call loadMoreComplete
        // so paging can go on. 7 results, or null, end loading.
        if (poiList != null && poiList.size() >= pageSize) {
            // 本页已满，继续加载...
            adapter.loadMoreComplete();
        } else {
            // 加载结束
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void clearPoiList() {
        if (adapter != null) {
            // Setting null data empties the list.
            adapter.setNewData(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the presenter, which handles whatever it launched.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    // 生命周期
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate();
        // Registered against this window and removed in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the presenter is destroyed, so no keyboard change can still call
        // refreshMapLayout after that.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the activity's own pause and resumed before its own
        // resume.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }
}
