// Generated-style data-binding class for layout baidumap_activity_show_pos (the data-binding build step is not run here).
package p.a.y.e.a.s.e.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the position-display layout: finds its six views by id once, at construction, and keeps
 * them in the final fields.
 */
public class ActivityShowPosBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View navigateButton;
    @NonNull
    public final android.view.View sendButton;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, e.g. map_view sits
     * in slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nortanex.baidumap.R.id.back_button, 1);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.navigate_button, 2);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.send_button, 3);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.name_text, 4);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.address_text, 5);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.map_view, 6);
    }
    /**
     * -1 until invalidateAll sets it to 1, so a new binding reports pending bindings.
     */
    private long mDirtyFlags = -1;

    public ActivityShowPosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityShowPosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Each field reads the slot its id was put in above; changing a slot number there means
        // changing the index here too.
        this.addressText = (android.widget.TextView) bindings[5];
        this.backButton = (android.view.View) bindings[1];
        this.mapView = (com.baidu.mapapi.map.MapView) bindings[6];
        this.nameText = (android.widget.TextView) bindings[4];
        this.navigateButton = (android.view.View) bindings[2];
        this.sendButton = (android.view.View) bindings[3];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, after the root's own tag was cleared on the line
        // before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings has run.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
