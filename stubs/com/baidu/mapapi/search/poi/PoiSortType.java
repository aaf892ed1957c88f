// Stand-in for PoiSortType (com.baidu.mapapi.search.poi, Baidu Search SDK, not served).
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
