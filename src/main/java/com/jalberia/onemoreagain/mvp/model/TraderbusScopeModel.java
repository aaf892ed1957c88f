/*
 * One vertex of a delivery-area polygon. The coordinates are stored as two strings and parceled in
 * lat, then lng order, and getLatLng turns them into a Baidu LatLng.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * 商家配送范围多边形的一个顶点（TraderModel.busScopeList）。
 */
public class TraderbusScopeModel implements Parcelable {
    private String lat;
    private String lng;

    /**
     * Reads lat before lng, the same order writeToParcel writes them.
     */
    protected TraderbusScopeModel(Parcel in) {
        lat = in.readString();
        lng = in.readString();
    }

    public static final Creator<TraderbusScopeModel> CREATOR = new Creator<TraderbusScopeModel>() {
        @Override
        public TraderbusScopeModel createFromParcel(Parcel in) {
            return new TraderbusScopeModel(in);
        }

        @Override
        public TraderbusScopeModel[] newArray(int size) {
            return new TraderbusScopeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lng);
    }

    /**
     * Both strings are parsed on every call: "22.5" and "114.1" give LatLng(22.5, 114.1). A null
     * value makes Double.parseDouble throw NullPointerException, and non-numeric text makes it
     * throw NumberFormatException.
     */
    public LatLng getLatLng() {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }
}
