/*
 * Robolectric tests of SelPosActivity, the nearby-place picker started through
 * requestLocationAndStart. start() sets a test location in the city 北京市 and grants both location
 * permissions. It then captures the launch intent, builds the activity, takes its PoiAdapter
 * through the static accessor and idles. The tests cover the paged nearby list, picking a row with
 * its map marker, and the SelPosInfo returned under KEY_SEL_POS_INFO. They also cover the
 * empty-list texts, keyword search and when the confirm button is enabled.
 */
package com.nortanex.baidumap.selpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.lanrafen.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import p.a.y.e.a.s.e.net.PoiAdapter;

@RunWith(RobolectricTestRunner.class)
public class SelPosActivityTest {
    private SelPosActivity activity;
    private RecyclerView list;
    private PoiAdapter adapter;

    /**
     * Permissions are granted first, so requestLocationAndStart starts SelPosActivity itself; the
     * component assertion proves the next started intent is not a permission request.
     */
    private void start(double lat, double lng) {
        LocationClient.setTestLocation(lat, lng, "北京市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelPosActivity.requestLocationAndStart(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SelPosActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(SelPosActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.poi_list);
        adapter = SelPosActivity.getPoiAdapter(activity);
        idle();
    }

    /**
     * Advances the main looper clock by 20 ms five times, so tasks posted with delays up to about
     * 100 ms in all get to run.
     */
    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition only finds rows that are laid out;
     * without it a far row gives null here.
     */
    private void tapRow(int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void listsNearbyInPages_picksAndConfirms() {
        start(39.90872, 116.3975);
        // The first page holds ten places, and the first one is selected at once, so confirm
        // starts enabled.
        assertEquals(10, adapter.getData().size());
        assertEquals("天安门", adapter.getData().get(0).getName());
        assertEquals(adapter.getData().get(0), adapter.getSelectedPoi());
        assertTrue(activity.findViewById(R.id.confirm_button).isEnabled());
        MapView map = activity.findViewById(R.id.map_view);
        assertEquals(39.90872, map.getMap().getMapStatus().target.latitude, 1e-9);

        // Reaching position 9, the last of the first page, loads the next page.
        list.scrollToPosition(9);   // the end of the first page asks for the next one
        idle();
        int total = adapter.getData().size();
        // The second page is shorter than ten, so the total lies between 11 and 19.
        assertTrue(total > 10 && total < 20);
        // Scrolling to the new end adds nothing, because a page shorter than ten ended paging.
        list.scrollToPosition(total - 1);  // a short page ends paging
        idle();
        assertEquals(total, adapter.getData().size());

        tapRow(3);
        assertEquals(adapter.getData().get(3), adapter.getSelectedPoi());
        String name = adapter.getData().get(3).getName();
        // Picking a row puts a marker with that place's name on the map.
        assertEquals(name, map.getMap().getMarkers().get(0).getTitle());
        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is a serializable SelPosInfo under KEY_SEL_POS_INFO, with the picked name,
        // latitude and the path of an existing snapshot file.
        SelPosInfo info = (SelPosInfo) shadowOf(activity).getResultIntent().getSerializableExtra("KEY_SEL_POS_INFO");
        assertEquals(name, info.name);
        assertEquals(adapter.getData().get(3).getLocation().latitude, info.latitude, 1e-9);
        assertTrue(new File(info.mapSnapshot).isFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPlacesNearbyShowsEmptyText_keywordSearch_confirmOnlyAfterPick() {
        // No nearby place, so the list shows map_no_place_nearby and confirm stays disabled.
        start(39.95, 116.30);   // about 10 km from the places of the data file
        assertTrue(adapter.getData().isEmpty());
        assertEquals(activity.getString(R.string.map_no_place_nearby),
                ((TextView) activity.findViewById(R.id.poi_empty_text)).getText().toString());
        assertFalse(activity.findViewById(R.id.confirm_button).isEnabled());

        ((EditText) activity.findViewById(R.id.search_input)).setText("公园");
        idle();
        assertEquals(4, adapter.getData().size());
        for (int i = 0; i < 4; i++) {
            assertTrue(adapter.getData().get(i).getName().contains("公园"));
        }
        assertNull(adapter.getSelectedPoi());
        assertFalse(activity.findViewById(R.id.confirm_button).isEnabled());
        tapRow(1);
        assertTrue(activity.findViewById(R.id.confirm_button).isEnabled());

        ((EditText) activity.findViewById(R.id.search_input)).setText("不存在的地方");
        idle();
        assertTrue(adapter.getData().isEmpty());
        assertEquals(activity.getString(R.string.map_no_place_found),
                ((TextView) activity.findViewById(R.id.poi_empty_text)).getText().toString());
        assertFalse(activity.findViewById(R.id.confirm_button).isEnabled());
        // A click on the disabled button leaves the activity running.
        activity.findViewById(R.id.confirm_button).performClick();
        assertFalse(activity.isFinishing());
    }
}
