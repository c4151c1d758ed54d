package p.a.y.e.a.s.e.net;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.baidumap.R;

import java.util.List;

/**
 * The places of the place picker, one row each (name, address, a check on the selected one), with
 * an empty text when there are none.
 */
public class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public interface OnSelectionChangedListener {
        void onSelectionChanged(@Nullable PoiInfo selectedPoi);
    }

    private final TextView emptyView;
    private PoiInfo selectedPoi;
    private OnSelectionChangedListener selectionListener;

    public PoiAdapter(RecyclerView recyclerView) {
        super(R.layout.baidumap_item_poi, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        emptyView = new TextView(recyclerView.getContext());
        emptyView.setId(R.id.poi_empty_text);
        emptyView.setGravity(Gravity.CENTER);
        int pad = (int) (24 * recyclerView.getResources().getDisplayMetrics().density);
        emptyView.setPadding(pad, pad, pad, pad);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        ((TextView) helper.getView(R.id.poi_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.poi_address)).setText(item.getAddress());
        helper.getView(R.id.poi_check).setVisibility(item == selectedPoi ? View.VISIBLE : View.INVISIBLE);
    }

    /** A new list keeps the selection only when the selected place is in it. */
    @Override
    public void setNewData(@Nullable List<PoiInfo> data) {
        super.setNewData(data);
        if (selectedPoi != null && !getData().contains(selectedPoi)) {
            selectPoi(null, true);
        }
    }

    /** notify: tell the selection listener. */
    public void selectPoi(@Nullable PoiInfo poi, boolean notify) {
        selectedPoi = poi;
        notifyDataSetChanged();
        if (notify && selectionListener != null) {
            selectionListener.onSelectionChanged(poi);
        }
    }

    @Nullable
    public PoiInfo getSelectedPoi() {
        return selectedPoi;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        selectionListener = listener;
    }

    /** The text shown while the list is empty; null shows nothing. */
    public void setEmptyText(@Nullable String text) {
        emptyView.setText(text);
        setEmptyView(text == null ? null : emptyView);
    }
}
