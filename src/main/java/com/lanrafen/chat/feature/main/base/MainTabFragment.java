package com.lanrafen.chat.feature.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;

/**
 * A page of the main screen. It supplies the page layout (a status-bar strip over a
 * pull-to-refresh list), runs onInit once the view exists, and is told by the main screen when it
 * is shown (onPageShow), which reloads it through onRefresh when asked to.
 */
public abstract class MainTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.main_tab_fragment_container, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
    }

    protected abstract void onInit();

    protected View findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /** Makes the page's own strip as tall as the system status bar, so the page draws under it. */
    protected void setStatusBarCustom(ViewGroup statusBar) {
        if (statusBar == null) {
            return;
        }
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        statusBar.setLayoutParams(params);
    }

    /** Dark status-bar text and icons on a light page when light is true, light ones otherwise. */
    protected void setStatusBarLightMode(boolean light) {
        if (getActivity() == null) {
            return;
        }
        View decor = getActivity().getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Reloads the page's data; pages override it. */
    protected void onRefresh() {
    }

    /** The main screen shows this page at tabPosition; isRefresh asks for fresh data. */
    public void onPageShow(int tabPosition, boolean isRefresh) {
        if (isRefresh) {
            onRefresh();
        }
    }
}
