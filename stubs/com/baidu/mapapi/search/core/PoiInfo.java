// Stand-in for PoiInfo (com.baidu.mapapi.search.core, Baidu Search SDK, not served): one place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public LatLng location;
}
