package p.a.y.e.a.s.e.net;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * The place picker screen as SelPosPresenter drives it.
 */
public interface SelPosView {
    /** page 0 replaces the list; firstSelect selects its first place, false shows emptyViewText when empty. */
    void showPoiResult(List<PoiInfo> poiList, int page, int pageSize, Boolean firstSelect, String emptyViewText);

    void onLoadMoreFailed();

    void clearPoiList();
}
