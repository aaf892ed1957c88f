/*
 * Immutable event carrying a longitude and a latitude, both as strings, set once in the
 * constructor and afterwards only read.
 */
package com.jalberia.onemoreagain.v3.eventbus;

/**
 * 定位成功后由 MainFragmentV3 发出, 携带当前经纬度
 */
public class GetAddress {
    private String longitude;
    private String latitude;

    public GetAddress(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
