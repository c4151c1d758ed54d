package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a CommonAdapter: inflates the row once, keeps it in the row's tag and caches the
 * views looked up by id.
 */
public class CommonViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return convertView != null && convertView.getTag() instanceof CommonViewHolder
                ? (CommonViewHolder) convertView.getTag() : new CommonViewHolder(context, parent, layoutId);
    }

    public View getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    public View getConvertView() {
        return convertView;
    }
}
