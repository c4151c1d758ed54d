// Generated-style data-binding class for layout baidumap_activity_map_home (the data-binding build step is not run here).
package p.a.y.e.a.s.e.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the seven views of the map-selection layout for the subclass that looks them up.
 */
public abstract class ActivitySelPosBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.view.View bottomContainer;
    @NonNull
    public final android.view.View confirmButton;
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView poiList;
    @NonNull
    public final android.view.View refreshButton;
    @NonNull
    public final android.widget.EditText searchInput;

    /**
     * Views arrive in field-name order; four are plain View, so swapping two of them still
     * compiles, and the order must match field by field. _localFieldCount tells ViewDataBinding
     * how many observed fields there are.
     */
    protected ActivitySelPosBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View backButton, android.view.View bottomContainer, android.view.View confirmButton, com.baidu.mapapi.map.MapView mapView, androidx.recyclerview.widget.RecyclerView poiList, android.view.View refreshButton, android.widget.EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomContainer = bottomContainer;
        this.confirmButton = confirmButton;
        this.mapView = mapView;
        this.poiList = poiList;
        this.refreshButton = refreshButton;
        this.searchInput = searchInput;
    }
}
