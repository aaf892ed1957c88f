// Stand-in for OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode, Baidu Search SDK, not served).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
