// Stand-in for the Baidu search SDK (not served): one page of places found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;

    /** The places of this page, or null when nothing was found (as the SDK returns). */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
