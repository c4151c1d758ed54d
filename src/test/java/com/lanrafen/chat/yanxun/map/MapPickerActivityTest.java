package com.lanrafen.chat.yanxun.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.lanrafen.chat.R;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.chat.yanxun.map.helper.MapHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MapPickerActivityTest {
    private FragmentActivity host;

    private MapPickerActivity open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.startActivityForResult(new Intent(host, MapPickerActivity.class).putExtra("from_chat_activity", true), 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MapPickerActivity a = Robolectric.buildActivity(MapPickerActivity.class, intent).setup().get();
        settle(a);
        return a;
    }

    private static void settle(MapPickerActivity a) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static String row(MapPickerActivity a, int i, int id) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void locatesListsPansFiltersAndReturnsPick() {
        LocationClient.setTestLocation(39.908720, 116.397500, null);
        MapPickerActivity a = open();
        assertEquals("发送", ((TextView) a.findViewById(R.id.action_right)).getText().toString());
        assertEquals("天安门", row(a, 0, R.id.title));
        assertEquals("北京市东城区长安街", row(a, 0, R.id.address));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());

        // tap the second place: the map moves there, and the place is the checked one of the places around it
        String picked = row(a, 1, R.id.title);
        list.getChildAt(1).findViewById(R.id.item_layout).performClick();
        settle(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(picked.equals(row(a, i, R.id.title)),
                    ((CheckBox) list.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }

        // the search box filters the nearby list by title
        ((TextView) a.findViewById(R.id.et_search_map)).setText("公园");
        settle(a);
        for (int i = 0; i < a.adapter.getItemCount(); i++) {
            assertTrue(a.adapter.places.get(i).getTitle().contains("公园"));
        }

        // panning the map reloads places around the new centre and drops the tapped place:
        // the first place around the centre is checked and sent with the centre
        double before = a.selectedPosition.getLongitude();
        View map = a.picker.getMapView();
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        settle(a);
        assertTrue(a.selectedPosition.getLongitude() > before);
        assertNotEquals("天安门", a.nearPositions.get(0).getTitle());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());

        a.findViewById(R.id.action_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(a.nearPositions.get(0).getTitle(), result.getStringExtra("address"));
        assertEquals(a.selectedPosition.getLatitude(), result.getDoubleExtra("latitude", 0), 1e-9);
        assertTrue(new File(result.getStringExtra("snapshot")).isFile());
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmAfterTappingAPlaceReturnsThatPlace() {
        LocationClient.setTestLocation(39.908720, 116.397500, null);
        MapPickerActivity a = open();
        MapHelper.PlaceItem place = a.adapter.places.get(1);
        ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.item_layout).performClick();
        settle(a);
        a.findViewById(R.id.action_right).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(place.getTitle(), result.getStringExtra("address"));
        assertEquals(place.getPosition().getLatitude(), result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(place.getPosition().getLongitude(), result.getDoubleExtra("longitude", 0), 1e-9);
    }

    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View v = t.getView();
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : ((TextView) v.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void failedLocationFallsBackToMapCentreAndAccountAddress() {
        LocationClient.setTestLocation(null, null, null);
        TioApplication.getInstance().getAuthInfo().setAddress("Account address");
        com.blankj.utilcode.util.Utils.init(TioApplication.getInstance());
        MapPickerActivity a = open();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toastText().startsWith("获取位置失败： "));
        assertEquals(a.picker.getCenterPosition().getLatitude(), a.currentPosition.getLatitude(), 1e-9);
        assertEquals(View.VISIBLE, a.findViewById(R.id.action_right).getVisibility());

        // far from every known place: the list is empty and the address falls back to the account's
        a.picker.moveTo(new com.lanrafen.chat.yanxun.map.helper.MapHelper.GeoPosition(0, 0));
        a.showNearbyPlaces(a.picker.getCenterPosition());
        settle(a);
        assertEquals(0, a.adapter.getItemCount());
        a.findViewById(R.id.action_right).performClick();
        assertEquals("Account address", shadowOf(a).getResultIntent().getStringExtra("address"));
    }
}
