package com.nortanex.androidutils.page;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A page whose layout is a data-binding layout: the binding is made before the subclass's
 * onCreate body runs, and the root takes background_color() when it gives one.
 */
public abstract class BindingActivity<B extends ViewDataBinding> extends TioActivity {
    protected B binding;

    protected abstract int getContentViewId();

    protected Integer background_color() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        Integer color = background_color();
        if (color != null) {
            binding.getRoot().setBackgroundColor(color);
        }
    }
}
