/*
 * Robolectric tests of ShowPosActivity, which shows one SelPosInfo on a map and is opened through
 * startShowPos. With permissions granted, the host starts the activity, and the test checks the
 * name and address texts and the map centred on the position with one marker. It also checks the
 * geo view intent, the shared text and that back finishes the activity. Without a grant, a
 * permission request runs first, and a denial starts nothing and shows a dialog. A bare intent
 * gives an empty view with no marker.
 */
package com.nortanex.baidumap.showpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.lanrafen.chat.R;
import com.nortanex.baidumap.selpos.SelPosInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import p.a.y.e.a.s.e.net.LocationPermissions;

@RunWith(RobolectricTestRunner.class)
public class ShowPosActivityTest {
    /**
     * The fields are read back by the assertions as latitude, longitude, name, address and
     * snapshot path.
     */
    private final SelPosInfo info = new SelPosInfo(39.9087, 116.3975, "天安门", "北京市东城区长安街", "snap.png");

    private FragmentActivity host;

    /**
     * Returns the next intent the host started: ShowPosActivity when granted, otherwise the
     * permission request.
     */
    private Intent startFromHost(boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowPosActivity.startShowPos(host, info);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsPositionCentredWithMarker_andNavigateSendBack() {
        Intent intent = startFromHost(true);
        assertEquals(ShowPosActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the test can drive the activity to destroy at the end.
        ActivityController<ShowPosActivity> controller = Robolectric.buildActivity(ShowPosActivity.class, intent).setup();
        ShowPosActivity activity = controller.get();
        assertEquals("天安门", ((TextView) activity.findViewById(R.id.name_text)).getText().toString());
        assertEquals("北京市东城区长安街", ((TextView) activity.findViewById(R.id.address_text)).getText().toString());
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        assertEquals(39.9087, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(116.3975, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(1, map.getMarkers().size());
        assertEquals("天安门", map.getMarkers().get(0).getTitle());

        activity.findViewById(R.id.navigate_button).performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The geo URI prints each coordinate with six decimals, so 39.9087 becomes 39.908700.
        assertTrue(nav.getDataString().startsWith("geo:39.908700,116.397500"));

        activity.findViewById(R.id.send_button).performClick();
        // Send starts a chooser; the intent it wraps in EXTRA_INTENT carries name, address and
        // coordinates on separate lines.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("天安门\n北京市东城区长安街\n39.908700,116.397500"));

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void refusedPermissionOpensNothing() {
        // Without a grant, the host first starts the system permission request action, not
        // ShowPosActivity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", startFromHost(false).getAction());
        Fragment permissionRequest = host.getSupportFragmentManager().findFragmentByTag("PermissionRequest");
        // The PermissionRequest fragment on the host receives a denial for both location
        // permissions with request code 0x5e1.
        permissionRequest.onRequestPermissionsResult(0x5e1, LocationPermissions.LOCATION_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After a denial, no activity starts and a dialog is shown instead.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutExtraShowsNoMarker() {
        // Built straight from a bare intent with no SelPosInfo extra.
        ShowPosActivity activity = Robolectric.buildActivity(ShowPosActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowPosActivity.class)).setup().get();
        MapView mapView = activity.findViewById(R.id.map_view);
        assertNotNull(mapView);
        assertEquals(0, mapView.getMap().getMarkers().size());
        assertEquals("", ((TextView) activity.findViewById(R.id.name_text)).getText().toString());
    }
}
