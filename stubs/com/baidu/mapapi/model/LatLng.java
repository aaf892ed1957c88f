// Stand-in for LatLng (com.baidu.mapapi.model, Baidu Map SDK, not served): a position in degrees (bd09ll).
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
