/*
 * Places are picked in a fixed flow. locate() starts the location client, and onLocated stores a
 * position, then starts a page-0 search. search, loadMore and refresh all lead to searchPage,
 * which runs one PoiSearch per page and hands its list or failure to the view. The shared state is
 * location, keyword, page and searchId. searchId stamps each page-0 search so late answers from
 * earlier searches are dropped, and page moves only when an answer is accepted. confirmSelection
 * marks the place, asks the map for a snapshot and finishes. destroyed keeps callbacks that arrive
 * after onDestroy away from the view.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lanrafen.chat.R;
import com.nortanex.baidumap.selpos.SelPosInfo;

/**
 * Drives SelPosActivity: locates the user, lists the places around in pages (or those matching the
 * typed keyword), shows the picked place on the map, and on confirm returns it with a snapshot of
 * the map as a SelPosInfo under KEY_SEL_POS_INFO (RESULT_OK).
 */
public class SelPosPresenter extends BasePresenter<SelPosView> {
    public static final String KEY_SEL_POS_INFO = "KEY_SEL_POS_INFO";
    /**
     * Used both as the search's page capacity and as the page size handed to the view.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Radii in metres: 1000 when the keyword is empty, 50000 when one is typed.
     */
    private static final int NEARBY_RADIUS_M = 1000;
    private static final int KEYWORD_RADIUS_M = 50000;
    private static final float ZOOM = 17f;

    private MapView mapView;
    private LocationClient locationClient;
    /** The user's position, or the map centre when locating failed; null until located. */
    private LatLng location;
    /**
     * Stored trimmed; empty means a nearby search.
     */
    private String keyword = "";
    /**
     * Last page whose answer was accepted; a failed load leaves it alone, so the next loadMore
     * asks for the same page again.
     */
    private int page;
    /** Results of a search older than the latest page-0 search are dropped. */
    private int searchId;
    private boolean destroyed;

    public SelPosPresenter(SelPosView view) {
        super(view);
    }

    /**
     * The view must be the Activity itself; any other view makes this cast throw
     * ClassCastException.
     */
    private Activity activity() {
        return (Activity) view;
    }

    public void bindMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public void onCreate() {
        // Only starts locating; the list fills once onLocated runs its page-0 search.
        locate();
    }

    /** Locates the user again and lists the places around. */
    public void refresh() {
        view.clearPoiList();
        locate();
    }

    /** An empty keyword lists the places nearby. */
    public void search(CharSequence text) {
        // Whitespace-only text counts as empty, so "   " lists nearby places, and "  cafe "
        // searches for "cafe".
        keyword = text == null ? "" : text.toString().trim();
        // Before the first fix the keyword is only stored; the page-0 search in onLocated then
        // uses it.
        if (location != null) {
            searchPage(0);
        }
    }

    public void loadMore() {
        if (location == null) {
            view.onLoadMoreFailed();
        } else {
            // With page 2 shown, this asks for page 3 under the current searchId; the answer is
            // dropped if a new page-0 search starts first.
            searchPage(page + 1);
        }
    }

    public void onPoiSelected(PoiInfo poi) {
        // Places without coordinates are ignored.
        if (poi != null && poi.getLocation() != null) {
            showOnMap(poi.getLocation(), poi.getName());
        }
    }

    /** The map's size changed: keep it centred where it was. */
    public void refreshMapLayout() {
        if (mapView != null) {
            mapView.requestLayout();
            BaiduMap map = mapView.getMap();
            // Target and zoom are read from the current status and set again, so the map is
            // re-centred without moving.
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(map.getMapStatus().target, map.getMapStatus().zoom));
        }
    }

    public void confirmSelection(final PoiInfo poi) {
        // A place without coordinates cannot be returned, so nothing happens.
        if (poi == null || poi.getLocation() == null) {
            return;
        }
        // The map is moved to the place and marked before the snapshot is asked for.
        showOnMap(poi.getLocation(), poi.getName());
        // Without a map the result carries a null snapshot.
        if (mapView == null) {
            finishWith(poi, null);
        } else {
            // The snapshot callback saves the bitmap through BitmapFileUtils.save and passes its
            // return value on as the snapshot.
            mapView.getMap().snapshotScope(null, bitmap -> finishWith(poi, BitmapFileUtils.save(bitmap)));
        }
    }

    private void finishWith(PoiInfo poi, String snapshot) {
        Activity activity = activity();
        // The snapshot may arrive after the page was destroyed or is finishing; then no result is
        // set.
        if (destroyed || activity.isFinishing()) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_SEL_POS_INFO, new SelPosInfo(poi, snapshot)));
        activity.finish();
    }

    /** This screen opens no other screen for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onDestroy() {
        // Set first so location and search callbacks still pending see it and return.
        destroyed = true;
        if (locationClient != null) {
            locationClient.stop();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private void locate() {
        // The client and its listener are made once and reused, so refresh() does not register a
        // second listener.
        if (locationClient == null) {
            locationClient = new LocationClient(activity().getApplicationContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation fix) {
                    onLocated(fix);
                }
            });
        }
        // onLocated stops the client again on the first fix it receives.
        locationClient.start();
    }

    private void onLocated(BDLocation fix) {
        // Stopped even after destroy, before the destroyed check returns.
        locationClient.stop();
        if (destroyed) {
            return;
        }
        // Only a GPS fix counts; any other type, or no fix at all, takes the failure branch.
        if (fix != null && fix.getLocType() == BDLocation.TypeGpsLocation) {
            location = new LatLng(fix.getLatitude(), fix.getLongitude());
            showOnMap(location, fix.getAddrStr());
        } else {
            // The failure text is followed by the fix's location type code, or by nothing when
            // there was no fix.
            ToastUtil.show(activity(), activity().getString(R.string.get_location_fail)
                    + (fix == null ? "" : fix.getLocType()));
            // With no map bound, location becomes null, even if an earlier fix had set it.
            location = mapView != null ? mapView.getMap().getMapStatus().target : null;
        }
        // Runs on both branches; with a null location, searchPage fails at once and the view shows
        // the empty text.
        searchPage(0);
    }

    private void showOnMap(LatLng at, String title) {
        if (mapView != null) {
            BaiduMap map = mapView.getMap();
            // Earlier markers are removed, so only one place is marked.
            map.clear();
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(at, ZOOM));
            map.addOverlay(new MarkerOptions().position(at).title(title));
        }
    }

    private void searchPage(final int pageNum) {
        // Example: searchId is 3 and page 2 of the old list is pending; a new keyword makes it 4,
        // and the answer stamped 3 is dropped.
        final int id = pageNum == 0 ? ++searchId : searchId;
        // Taken at call time, so the callback picks the matching empty text even if the keyword
        // has changed since.
        final boolean nearby = keyword.isEmpty();
        final PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(result -> {
            // Each PoiSearch serves one request and is destroyed on its answer, stale or not.
            search.destroy();
            if (destroyed || id != searchId) {
                return;
            }
            // RESULT_NOT_FOUND is not treated as a failure: page 0 shows the empty text, and a
            // later page reaches the view with its list instead of onLoadMoreFailed.
            if (result.error != SearchResult.ERRORNO.NO_ERROR && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                onSearchFailed(pageNum, nearby);
                return;
            }
            // The page advances only here, after the stamp check has passed.
            page = pageNum;
            if (pageNum == 0) {
                boolean any = result.getAllPoi() != null && !result.getAllPoi().isEmpty();
                // Nearby places select the first one; found ones wait for the user's pick.
                view.showPoiResult(result.getAllPoi(), 0, PAGE_SIZE, nearby && any, emptyText(nearby));
            } else {
                // Later pages pass null for firstSelect and for the empty text.
                view.showPoiResult(result.getAllPoi(), pageNum, PAGE_SIZE, null, null);
            }
        });
        // With no location, the search is never started; otherwise the result of searchNearby
        // decides.
        boolean started = location != null && search.searchNearby(new PoiNearbySearchOption()
                .location(location).keyword(keyword).radius(nearby ? NEARBY_RADIUS_M : KEYWORD_RADIUS_M)
                .pageNum(pageNum).pageCapacity(PAGE_SIZE));
        if (!started) {
            // No answer will come, so the search is destroyed here and the failure is reported
            // directly.
            search.destroy();
            onSearchFailed(pageNum, nearby);
        }
    }

    private void onSearchFailed(int pageNum, boolean nearby) {
        // A page-0 failure shows an empty list with its text and selects nothing; a failure on a
        // later page keeps the list and reports that loading more failed.
        if (pageNum == 0) {
            view.showPoiResult(null, 0, PAGE_SIZE, false, emptyText(nearby));
        } else {
            view.onLoadMoreFailed();
        }
    }

    private String emptyText(boolean nearby) {
        return activity().getString(nearby ? R.string.map_no_place_nearby : R.string.map_no_place_found);
    }
}
