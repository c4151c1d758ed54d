/*
 * Maps the module's two data-binding layouts to their generated binding classes. layoutIds turns
 * an R.layout id into a local constant, getDataBinder checks the inflated view's tag against the
 * expected tag string and builds the matching binding, and getLayoutId does the reverse lookup
 * from tag to layout id. convertBrIdToString resolves binding variable ids, of which only id 0 is
 * registered.
 */
package com.nortanex.baidumap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import p.a.y.e.a.s.e.net.ActivityMapHomeBinding;
import p.a.y.e.a.s.e.net.ActivityShowPosBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BAIDUMAPACTIVITYMAPHOME = 1;
    private static final int LAYOUT_BAIDUMAPACTIVITYSHOWPOS = 2;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and a
     * result of 0 means the layout is not one of this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.baidumap_activity_map_home, LAYOUT_BAIDUMAPACTIVITYMAPHOME);
        layoutIds.put(R.layout.baidumap_activity_show_pos, LAYOUT_BAIDUMAPACTIVITYSHOWPOS);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns an empty list: this mapper declares no dependency mappers, and the capacity
        // argument adds no entries.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the show-position layout id gives 2 and takes the second case; any other id
        // gives 0 and skips to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag throws rather than returning null, because a view of a known layout
            // without its tag cannot be matched to a binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BAIDUMAPACTIVITYMAPHOME: {
                    if ("layout/baidumap_activity_map_home_0".equals(tag)) {
                        return new ActivityMapHomeBinding(component, view);

                    }
                    throw new IllegalArgumentException("The tag for baidumap_activity_map_home is invalid. Received: " + tag);
                }
                case LAYOUT_BAIDUMAPACTIVITYSHOWPOS: {
                    if ("layout/baidumap_activity_show_pos_0".equals(tag)) {
                        return new ActivityShowPosBinding(component, view);

                    }
                    throw new IllegalArgumentException("The tag for baidumap_activity_show_pos is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup; for a known layout a missing tag on
        // the first view throws.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown and null tags both give 0, and the null check avoids unboxing a missing entry.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the registered 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/baidumap_activity_map_home_0", R.layout.baidumap_activity_map_home);
            sKeys.put("layout/baidumap_activity_show_pos_0", R.layout.baidumap_activity_show_pos);
        }
    }
}
