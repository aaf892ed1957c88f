// Stand-in for GeoCodeResult (com.baidu.mapapi.search.geocode, Baidu Search SDK, not served): the result
// of an address-to-position search, which the app never starts.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
