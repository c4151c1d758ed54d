// Generated-style data-binding class for layout baidumap_activity_map_home (the data-binding build step is not run here).
package p.a.y.e.a.s.e.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the map-selection layout to ActivitySelPosBinding's view fields; the views are looked up
 * by id once, at construction.
 */
public class ActivityMapHomeBinding extends ActivitySelPosBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the layout's root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nortanex.baidumap.R.id.back_button, 1);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.refresh_button, 2);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.confirm_button, 3);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.search_input, 4);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.bottom_container, 5);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.poi_list, 6);
        sViewsWithIds.put(com.nortanex.baidumap.R.id.map_view, 7);
    }
    /**
     * Starts at -1, all bits set, so bindings count as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityMapHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMapHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given, e.g. map_view from slot 7, passed in the
        // order of the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[4]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a rebind as due; executeBindings clears it, which ends
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
