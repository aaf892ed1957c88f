// Stand-in for PoiIndoorResult (com.baidu.mapapi.search.poi, Baidu Search SDK, not served): the result of
// an indoor search, which the app never starts.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
