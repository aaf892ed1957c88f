// Stand-in for OnGetPoiSearchResultListener (com.baidu.mapapi.search.poi, Baidu Search SDK, not served).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
