/*
 * Lets the user pick a location on a map and returns it as an activity result. Once the map is
 * attached, the device is located (or the map centre is used if that fails), the map moves there
 * and nearby places are fetched into the list; every later finished map move starts a new nearby
 * search around the new centre. Tapping a list row records that place and moves the map to it,
 * while a drag by the user drops that choice. The confirm button, shown once a position is known,
 * crops a snapshot around the map centre, saves it to a file and returns latitude, longitude, a
 * place title and the file path.
 */
package com.lanrafen.chat.yanxun.map;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.welmebex.service.sdk.R;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.chat.yanxun.map.helper.MapHelper;
import com.lanrafen.chat.yanxun.view.ClearEditText;
import com.nortanex.androidutils.page.TioActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p.a.y.e.a.s.e.net.BitmapFileUtils;
import p.a.y.e.a.s.e.net.DisplayHelper;
import p.a.y.e.a.s.e.net.KeyboardStateHelper;
import p.a.y.e.a.s.e.net.WindowStyleHelper;

public class MapPickerActivity extends TioActivity {

    public LinearLayout contentLayout;
    public ImageView locateButton;
    public ClearEditText searchEditText;

    public RecyclerView recyclerView;
    public NearPositionAdapter adapter;
    /*存储请求周边的POI*/
    public List<MapHelper.PlaceItem> nearPositions = new ArrayList<>();
    public List<MapHelper.PlaceItem> searchResults = new ArrayList<>();
    /**
     * Holds at most one entry, under the key "place": the list row last tapped. It is emptied when
     * the user starts dragging the map.
     */
    public Map<String, MapHelper.PlaceItem> selectedPlaces = new HashMap<>();

    public FrameLayout mapContainer;
    /**
     * Starts true to match the panel's initial zero translation; setPanelExpanded compares against
     * it to skip repeated animations.
     */
    public boolean panelExpanded = true;

    public MapHelper.Picker picker;
    public MapHelper mapHelper;
    /**
     * Position from the last locate call, or the map centre if locating failed; the locate button
     * moves the map back to it.
     */
    public MapHelper.GeoPosition currentPosition;
    /**
     * Centre of the last nearby search, assigned in showNearbyPlaces and the locate button; its
     * coordinates are what the confirm button returns.
     */
    public MapHelper.GeoPosition selectedPosition;
    public TextView sureButton;
    /**
     * 是否来自聊天界面，true-来自聊天界面
     */
    public boolean fromChatActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyleHelper.apply(this, WindowStyleHelper.STYLE_LIGHT);
        setContentView(R.layout.activity_map_picker);

        Intent intent = getIntent();
        // Only chooses the confirm button's label: send when true, sure otherwise.
        fromChatActivity = intent.getBooleanExtra("from_chat_activity", false);

        initActionBar();
        initView();
        initMap();
        bindListeners();
    }

    public final void initActionBar() {
        findViewById(R.id.action_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.action_name)).setText(getString(R.string.location));
        sureButton = findViewById(R.id.action_right);
        sureButton.setText(fromChatActivity ? getString(com.welmebex.service.sdk.R.string.send) : getResources().getString(R.string.sure));
        sureButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_map_sure));
        sureButton.setTextColor(getResources().getColor(com.welmebex.service.sdk.R.color.white));
        sureButton.setOnClickListener(view -> {
            if (picker != null) {
                View mapView = picker.getMapView();
                int width = mapView.getWidth(), height = mapView.getHeight();
                // The crop is half the map width wide with a 672:221 aspect ratio. With non-zero
                // sides, wRate is at most 0.5, so rate comes out as 1 and the crop stays rectW by
                // rectH, centred in the map: for a 1080x1500 map, rectW is 540, rectH is 177 and
                // the rect is (270, 661, 810, 838).
                int rectW = width / 2, rectH = (int) ((float) rectW / 672 * 221);
                float wRate = 1.0f * rectW / width, hRate = 1.0f * rectH / height;
                float rate = Math.max(1.0f, Math.min(wRate, hRate));
                int screenshotWidth = (int) (rectW / rate), screenshotHeight = (int) (rectH / rate);
                int left = (width - screenshotWidth) / 2, right = (width + screenshotWidth) / 2;
                int top = (height - screenshotHeight) / 2, bottom = (height + screenshotHeight) / 2;
                final Rect rect = new Rect(left, top, right, bottom);
                picker.snapshot(rect, bitmap -> {
                    // The "place" entry exists only after a list tap not followed by a drag.
                    // Otherwise the first nearby place is used, and if its title is empty, the
                    // account address.
                    MapHelper.PlaceItem place = selectedPlaces.get("place");
                    String path = BitmapFileUtils.save(bitmap);
                    // If the bitmap could not be saved, nothing is returned and the activity stays
                    // open.
                    if (path != null && new File(path).exists()) {
                        String title = "";
                        if (place == null && nearPositions.size() > 0) {
                            place = nearPositions.get(0);
                        }
                        if (place != null) {
                            title = place.getTitle();
                        }

                        if (TextUtils.isEmpty(title)) {
                            title = TioApplication.getInstance().getAuthInfo().getAddress();
                        }

                        Intent intentResult = new Intent();
                        // selectedPosition is set by then because the button only becomes visible
                        // in showNearbyPlaces, which assigns it first.
                        intentResult.putExtra("latitude", selectedPosition.getLatitude());
                        intentResult.putExtra("longitude", selectedPosition.getLongitude());
                        intentResult.putExtra("address", title);
                        intentResult.putExtra("snapshot", path);
                        setResult(RESULT_OK, intentResult);
                        finish();
                    }
                });
            }
        });
        // Hidden until showNearbyPlaces has set selectedPosition, which the click handler reads.
        sureButton.setVisibility(View.GONE);
    }


    public void initView() {

        contentLayout = findViewById(R.id.content_layout);
        locateButton = findViewById(R.id.location_iv);
        // Shown again by showNearbyPlaces once a first position is known.
        locateButton.setVisibility(View.GONE);

        searchEditText = findViewById(R.id.et_search_map);
        searchEditText.clearFocus();

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new NearPositionAdapter(this);
        // itemClickListener is a field initializer, so it is already set here; the adapter itself
        // is attached to recyclerView only when nearby places load.
        adapter.setListener(itemClickListener);
    }

    public final void initMap() {
        mapHelper = MapHelper.getInstance();
        picker = mapHelper.createPicker(this);
        // As a lifecycle observer, the picker receives this activity's lifecycle events.
        getLifecycle().addObserver(picker);

        mapContainer = findViewById(R.id.map_container);
        // All map use waits for this callback: the centre marker is added, then the device is
        // located.
        picker.attach(mapContainer, () -> {
            picker.setCenterMarker(R.mipmap.pos_center, "pos");

            mapHelper.locate(geoPosition -> {
                currentPosition = geoPosition;
                picker.moveTo(geoPosition);
                showNearbyPlaces(geoPosition);
            }, throwable -> {
                ToastUtils.showShort(getString(R.string.get_location_fail) + throwable.getMessage());
                currentPosition = picker.getCenterPosition();
                picker.moveTo(currentPosition);
                showNearbyPlaces(currentPosition);
            });
        });

        picker.setMapPositionListener(new MapHelper.MapPositionListener() {
            @Override
            public void onMapMoveStart(MapHelper.MapMoveEvent event) {
                // A drag by the user leaves the tapped place: the first place around the new
                // centre is the one shown checked and sent again.
                if (event.byGesture) {
                    selectedPlaces.clear();
                    adapter.selectedItems.clear();
                }
            }

            @Override
            public void onMapMoving(MapHelper.MapMoveEvent event) {

            }

            @Override
            public void onMapMoveEnd(MapHelper.MapMoveEvent event) {
                // Each finished move makes the new centre selectedPosition and reloads the nearby
                // list; a tapped row stays checked only if its title is in the new list.
                showNearbyPlaces(event.position);
            }
        });
    }


    public final void bindListeners() {

        locateButton.setOnClickListener(view -> {
            // Returns to the located position and searches around it again.
            selectedPosition = currentPosition;
            picker.moveTo(selectedPosition);
            showNearbyPlaces(selectedPosition);
            //清空输入框
            searchEditText.setText("");
        });

        /*监听输入框*/
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // searchResults may be the list the adapter currently shows, so clearing it also
                // empties the visible list until setPlaces below.
                searchResults.clear();

                // An empty query starts a new asynchronous nearby search; meanwhile the loop
                // copies every current place, since every title contains the empty string.
                if (TextUtils.isEmpty(editable.toString())) {
                    showNearbyPlaces(selectedPosition);
                }
                for (int i = 0; i < nearPositions.size(); i++) {
                    // Case-sensitive substring match on the last loaded places: "Park" keeps
                    // "Central Park" but not "park lane".
                    if (nearPositions.get(i).getTitle().contains(editable.toString())) {
                        searchResults.add(nearPositions.get(i));
                    }
                }
                // The adapter now holds searchResults itself; the next nearby load clears it
                // through setPlaces.
                adapter.setPlaces(searchResults);
            }
        });

        // A tap anywhere on the root layout hides the soft keyboard.
        findViewById(R.id.root_layout).setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(findViewById(R.id.root_layout).getWindowToken(), 0);
            }
        });

        // With the keyboard up, the panel slides up and the cancel view appears; when it hides,
        // both are reversed.
        KeyboardStateHelper.observe(this, new KeyboardStateHelper.Listener() {

            @Override
            public void onKeyboardHidden(int height) {
                setPanelExpanded(true);
                findViewById(R.id.cancel).setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown(int height) {
                setPanelExpanded(false);
                findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the keyboard using the cancel view's window token; the keyboard listener then expands
     * the panel and hides the cancel view.
     */
    public void cancelKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(findViewById(R.id.cancel).getWindowToken(), 0);
        }
    }

    /**
     * Records the tapped row as the place to return and centres the map on it; the adapter has
     * already marked the row checked.
     */
    public NearPositionAdapter.OnItemClickListener itemClickListener = new NearPositionAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, MapHelper.PlaceItem item) {
            selectedPlaces.clear();
            selectedPlaces.put("place", item);
            picker.moveTo(item.getPosition());
        }
    };

    public void setPanelExpanded(boolean expanded) {
        // Returns early so repeated keyboard callbacks don't restart the animation.
        if (panelExpanded == expanded) {
            return;
        }
        panelExpanded = expanded;
        float startY, endY;
        // Collapsing slides contentLayout up by a third of the screen height over 300 ms, e.g. to
        // -800 px on a 2400 px screen; expanding slides it back to 0.
        if (!expanded) {
            startY = 0;
            endY = -(DisplayHelper.getScreenHeight(this) / 3);
        } else {
            startY = -(DisplayHelper.getScreenHeight(this) / 3);
            endY = 0;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", startY, endY);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Common step for every new centre: records it, reveals the confirm and locate buttons, then
     * starts the asynchronous search.
     */
    public final void showNearbyPlaces(MapHelper.GeoPosition position) {
        selectedPosition = position;
        sureButton.setVisibility(View.VISIBLE);
        locateButton.setVisibility(View.VISIBLE);
        loadNearbyPlaces(position);
    }

    private void loadNearbyPlaces(MapHelper.GeoPosition geoPosition) {
        // On success the list is replaced; on failure a toast shows the error and the previous
        // list stays.
        mapHelper.searchNearby(geoPosition, placeItemList -> {
            adapter.setPlaces(placeItemList);
            // nearPositions keeps its own copy because the adapter clears the list it held
            // whenever it is handed another, which would empty an alias.
            nearPositions.clear();
            nearPositions.addAll(placeItemList);

            // Layout manager and adapter are set again on each load; the first successful load is
            // what attaches the list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(MapPickerActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }, throwable -> ToastUtils.showShort(getString(R.string.get_near_possition_fail) + throwable.getMessage()));
    }

}
