package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the MVP screens: creates the presenter, binds the layout through data binding, then lets
 * the screen set up its views.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, B extends ViewDataBinding>
        extends AppCompatActivity implements ActivityHost {
    protected P presenter;
    protected B binding;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
