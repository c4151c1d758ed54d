/*
 * Shows places as rows of title and address, with a theme-tinted checkmark on the chosen row. The
 * choice lives in selectedItems keyed by title: while it is empty row 0 is checked, otherwise
 * every row whose title is a key. A row tap replaces the choice, redraws all rows and reports the
 * row to the listener; the picker activity empties selectedItems when the user drags the map,
 * which moves the check back to row 0 on the next redraw.
 */
package com.lanrafen.chat.yanxun.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmebex.service.sdk.R;
import com.lanrafen.chat.yanxun.map.helper.MapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p.a.y.e.a.s.e.net.ThemeColorHelper;

public class NearPositionAdapter extends RecyclerView.Adapter<NearPositionAdapter.ItemViewHolder> {

    /*地图返回的查询list*/
    public List<MapHelper.PlaceItem> places = new ArrayList<>();
    public OnItemClickListener listener;
    public Context context;
    /**
     * Keyed by title, so rows sharing a title are all checked; after a tap it holds exactly one
     * key.
     */
    public Map<String, MapHelper.PlaceItem> selectedItems = new HashMap<>(1);

    public NearPositionAdapter(Context context) {
        this.context = context;
    }

    public int getItemCount() {
        return places.size();
    }

    /**
     * Adopts the passed list without copying and empties the one held before, so a list a caller
     * handed in earlier loses its items.
     */
    public void setPlaces(List<MapHelper.PlaceItem> places) {
        // The passed list may be the one already shown; clearing it would drop the new items
        if (this.places != places) {
            this.places.clear();
        }
        this.places = places;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_map_nearby_place, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        final MapHelper.PlaceItem place = places.get(position);
        if (place != null) {
            itemViewHolder.titleView.setText(place.getTitle());
            itemViewHolder.addressView.setText(place.getAddress());

            // Rows are recycled, so the checkbox is reset to hidden, unchecked and without a
            // drawable before this row is judged.
            itemViewHolder.checkBox.setVisibility(View.GONE);
            itemViewHolder.checkBox.setChecked(false);
            itemViewHolder.checkBox.setButtonDrawable(null);
            //默认选中第一项
            ColorStateList tintColor = ThemeColorHelper.from(context).getTintList();
            // E.g. with the key "Central Park" only rows titled Central Park are checked; with no
            // keys only row 0 is.
            if (selectedItems.size() != 0) {
                if (selectedItems.containsKey(places.get(position).getTitle())){
                    itemViewHolder.checkBox.setChecked(true);
                    itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                    Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(com.welmebex.service.sdk.R.mipmap.send_btn_select1));
                    DrawableCompat.setTintList(drawable, tintColor);
                    itemViewHolder.checkBox.setButtonDrawable(drawable);
                }
            } else {
                if (position == 0){
                    itemViewHolder.checkBox.setChecked(true);
                    itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                    Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(com.welmebex.service.sdk.R.mipmap.send_btn_select1));
                    DrawableCompat.setTintList(drawable, tintColor);
                    itemViewHolder.checkBox.setButtonDrawable(drawable);
                }
            }

            itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is emptied even without a listener, but only with one is the
                    // new title stored, the rows redrawn and the click reported.
                    selectedItems.clear();
                    if (listener != null) {
                        selectedItems.put(place.getTitle(), place);
                        notifyDataSetChanged();
                        // position is the one this row had when it was last bound.
                        listener.onItemClick(position, place);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView titleView;
        public TextView addressView;
        public CheckBox checkBox;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleView = itemView.findViewById(R.id.title);
            addressView = itemView.findViewById(R.id.address);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }


    /**
     * The picker activity implements this to record the tapped place and move the map to it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MapHelper.PlaceItem item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
