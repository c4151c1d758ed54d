/*
 * The position shown comes from view.getPosLatLng, and the optional name from the
 * ShowPosActivity's SelPosInfo. onCreate marks the position on the map, navigate hands it to a map
 * app as a geo: uri, and send shares the map helper's centre and address as text. bindMapView also
 * attaches the MapView to the activity's MapHelper. Resume and pause forward to the bound MapView,
 * and releaseMap destroys it and detaches the helper, after which both do nothing.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lanrafen.chat.R;
import com.nortanex.baidumap.selpos.SelPosInfo;
import com.nortanex.baidumap.showpos.ShowPosActivity;

import java.util.Locale;

/**
 * Drives ShowPosActivity: puts the position's marker on the map, hands the position to a
 * navigation app, and sends it on as text through the system share sheet.
 */
public class ShowPosPresenter extends BasePresenter<ShowPosView> {
    private MapView mapView;

    public ShowPosPresenter(ShowPosView view) {
        super(view);
    }

    private SelPosInfo info() {
        // Null whenever the view is not a ShowPosActivity, so names are left out.
        return view instanceof ShowPosActivity ? ((ShowPosActivity) view).getSelPosInfo() : null;
    }

    public void bindMapView(MapView mapView) {
        this.mapView = mapView;
        if (view instanceof ShowPosActivity) {
            ShowPosActivity.getMapHelper((ShowPosActivity) view).attach(mapView);
        }
    }

    public void onCreate() {
        LatLng at = view.getPosLatLng();
        if (at != null) {
            SelPosInfo info = info();
            // The marker title is null when there is no name.
            view.showPosMarker(at.latitude, at.longitude, info != null ? info.name : null);
        }
    }

    /** Opens a navigation (map) app at the position; a toast when none is installed. */
    public void navigate() {
        LatLng at = view.getPosLatLng();
        // Starting another app needs an Activity and a position; otherwise nothing happens.
        if (!(view instanceof Activity) || at == null) {
            return;
        }
        Activity activity = (Activity) view;
        SelPosInfo info = info();
        // The name is URI-encoded and wrapped in parentheses as the label; it is left empty when
        // there is no name.
        String label = info != null && info.name != null ? "(" + Uri.encode(info.name) + ")" : "";
        // Locale.US keeps a decimal point. Example: 39.9, 116.4 with the name "A B" gives
        // geo:39.900000,116.400000?q=39.900000,116.400000(A%20B).
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f%s",
                at.latitude, at.longitude, at.latitude, at.longitude, label));
        try {
            // Throws when no installed app handles the uri; the catch shows a toast instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.map_no_navigation_app, Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the position shown on the map (name, address, coordinates) through the share sheet. */
    public void send(MapHelper mapHelper, ActivityHost host) {
        Activity activity = host.getActivity();
        // Uses the map helper's centre, not getPosLatLng.
        LatLng at = mapHelper.getCenter();
        if (activity == null || at == null) {
            return;
        }
        SelPosInfo info = info();
        StringBuilder text = new StringBuilder();
        if (info != null && info.name != null) {
            text.append(info.name).append('\n');
        }
        if (mapHelper.getAddress() != null) {
            text.append(mapHelper.getAddress()).append('\n');
        }
        // Coordinates come last with six decimals, for example "39.900000,116.400000".
        text.append(String.format(Locale.US, "%.6f,%.6f", at.latitude, at.longitude));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.map_send_location)));
    }

    /** On the page's resume: the map goes on. */
    public void resumeMap() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void pauseMap() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void releaseMap() {
        if (mapView != null) {
            mapView.onDestroy();
            // Nulled so later resume, pause and release calls skip the destroyed map.
            mapView = null;
        }
        if (view instanceof ShowPosActivity) {
            ShowPosActivity.getMapHelper((ShowPosActivity) view).detach();
        }
    }
}
