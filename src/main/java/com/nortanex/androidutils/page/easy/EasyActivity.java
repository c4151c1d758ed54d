package com.nortanex.androidutils.page.easy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.page.TioActivity;

/**
 * A page whose layout (getContentViewId) is bound through data binding into binding. The status
 * bar takes getStatusBarColor with dark icons when isLightStatusBar; getStatusBarView, when given,
 * is sized to the status bar's height.
 */
public abstract class EasyActivity<B extends ViewDataBinding> extends TioActivity {
    public B binding;

    public abstract int getContentViewId();

    public Boolean isLightStatusBar() {
        return null;
    }

    public Integer getStatusBarColor() {
        return null;
    }

    public View getStatusBarView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        Integer color = getStatusBarColor();
        if (color != null) {
            getWindow().setStatusBarColor(color);
        }
        Boolean light = isLightStatusBar();
        if (light != null) {
            setStatusBarLightMode(light);
        }
        View statusBar = getStatusBarView();
        if (statusBar != null) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = getStatusBarHeight();
            statusBar.setLayoutParams(params);
            if (color != null) {
                statusBar.setBackgroundColor(color);
            }
        }
    }
}
