/*
 * Robolectric tests of MapPickerActivity, the location picker started from a chat. open() has a
 * plain FragmentActivity launch the picker for result with the from_chat_activity extra, then
 * builds the picker from the captured intent and settles it. Each test sets the LocationClient
 * test location before open() builds the activity. The tests then read list rows, checkboxes, the
 * search box, a map drag and the result intent (address, latitude, longitude and a snapshot file).
 * They also cover the fallback to the map centre and the account address when locating fails.
 */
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
    /**
     * Launching activity of the latest open() call; each call replaces it.
     */
    private FragmentActivity host;

    /**
     * The host is fully set up, so its startActivityForResult call with request code 7 is recorded
     * by Robolectric and not launched. getNextStartedActivity hands back that intent, and the
     * picker built from it sees the from_chat_activity extra in its own intent.
     */
    private MapPickerActivity open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.startActivityForResult(new Intent(host, MapPickerActivity.class).putExtra("from_chat_activity", true), 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MapPickerActivity activity = Robolectric.buildActivity(MapPickerActivity.class, intent).setup().get();
        settle(activity);
        return activity;
    }

    /**
     * Drains the main looper three times, then forces a measure and layout of the list at 480 by
     * 2000 px with EXACTLY specs. This makes the RecyclerView attach rows for its current data
     * before the tests read them through getChildAt.
     */
    private static void settle(MapPickerActivity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /**
     * Reads the text of view id in the i-th attached child, which is a child index and not an
     * adapter position; a missing row or view ends in a NullPointerException.
     */
    private static String row(MapPickerActivity activity, int i, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void locatesListsPansFiltersAndReturnsPick() {
        // Places the device at the given coordinates; the first row is then expected to be 天安门 and
        // checked.
        LocationClient.setTestLocation(39.908720, 116.397500, null);
        MapPickerActivity activity = open();
        // The from_chat_activity extra set in open() gives the right-hand action the label 发送.
        assertEquals("发送", ((TextView) activity.findViewById(R.id.action_right)).getText().toString());
        assertEquals("天安门", row(activity, 0, R.id.title));
        assertEquals("北京市东城区长安街", row(activity, 0, R.id.address));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());

        // tap the second place: the map moves there, and the place is the checked one of the places around it
        String picked = row(activity, 1, R.id.title);
        list.getChildAt(1).findViewById(R.id.item_layout).performClick();
        settle(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Comparing two booleans checks both ways: the row with the tapped title is checked
            // and every other attached row is not.
            assertEquals(picked.equals(row(activity, i, R.id.title)),
                    ((CheckBox) list.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }

        // the search box filters the nearby list by title
        ((TextView) activity.findViewById(R.id.et_search_map)).setText("公园");
        settle(activity);
        // Walks the adapter data rather than the attached rows, so rows outside the layout are
        // checked too; an empty result also passes.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            assertTrue(activity.adapter.places.get(i).getTitle().contains("公园"));
        }

        // panning the map reloads places around the new centre and drops the tapped place:
        // the first place around the centre is checked and sent with the centre
        double before = activity.selectedPosition.getLongitude();
        View map = activity.picker.getMapView();
        // All three events share one downTime, so they form a single gesture that drags 200 px
        // left (x 300 to 100) at a fixed y. The new centre must lie further east, so its longitude
        // grows.
        long downTime = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 300, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        settle(activity);
        assertTrue(activity.selectedPosition.getLongitude() > before);
        assertNotEquals("天安门", activity.nearPositions.get(0).getTitle());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());

        // The result carries the first nearby place's title but the centre's latitude, the
        // snapshot path must name an existing file, and the picker finishes.
        activity.findViewById(R.id.action_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(activity.nearPositions.get(0).getTitle(), result.getStringExtra("address"));
        // A missing extra would read as 0 and fail against the 1e-9 tolerance.
        assertEquals(activity.selectedPosition.getLatitude(), result.getDoubleExtra("latitude", 0), 1e-9);
        assertTrue(new File(result.getStringExtra("snapshot")).isFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmAfterTappingAPlaceReturnsThatPlace() {
        LocationClient.setTestLocation(39.908720, 116.397500, null);
        MapPickerActivity activity = open();
        // Captured before the click; at the top of the list adapter position 1 and child 1 are the
        // same row.
        MapHelper.PlaceItem place = activity.adapter.places.get(1);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.item_layout).performClick();
        settle(activity);
        activity.findViewById(R.id.action_right).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // Unlike the panning case, the result holds the tapped place's own coordinates, not the
        // map centre.
        assertEquals(place.getTitle(), result.getStringExtra("address"));
        assertEquals(place.getPosition().getLatitude(), result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(place.getPosition().getLongitude(), result.getDoubleExtra("longitude", 0), 1e-9);
    }

    /**
     * Prefers the text ShadowToast records; when that is null the toast carries a custom view,
     * read directly if it is a TextView or else through android.R.id.message. It fails if no toast
     * was shown.
     */
    private static String toastText() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void failedLocationFallsBackToMapCentreAndAccountAddress() {
        // Null coordinates make the location lookup fail.
        LocationClient.setTestLocation(null, null, null);
        // Set before open() so the fallback address is in place when the picker needs it.
        TioApplication.getInstance().getAuthInfo().setAddress("Account address");
        // utilcode's Utils needs the application before its helpers can use a context.
        com.blankj.utilcode.util.Utils.init(TioApplication.getInstance());
        MapPickerActivity activity = open();
        // One more idle lets the failure toast show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toastText().startsWith("获取位置失败： "));
        // With no fix, the current position is the map's own centre.
        assertEquals(activity.picker.getCenterPosition().getLatitude(), activity.currentPosition.getLatitude(), 1e-9);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_right).getVisibility());

        // far from every known place: the list is empty and the address falls back to the account's
        activity.picker.moveTo(new MapHelper.GeoPosition(0, 0));
        activity.showNearbyPlaces(activity.picker.getCenterPosition());
        settle(activity);
        assertEquals(0, activity.adapter.getItemCount());
        // With no place to pick, the sent address is the account's.
        activity.findViewById(R.id.action_right).performClick();
        assertEquals("Account address", shadowOf(activity).getResultIntent().getStringExtra("address"));
    }
}
