// Stand-in for PoiDetailResult (com.baidu.mapapi.search.poi, Baidu Search SDK, not served): the result of
// a place-detail search, which the app never starts.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
