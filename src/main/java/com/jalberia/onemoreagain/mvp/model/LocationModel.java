/*
 * Place chosen by the user, passed between screens as a Parcelable. It is built in one of three
 * ways: empty and then filled by setters, from a Baidu BDLocation fix as type 0, or from a Parcel.
 * writeToParcel and the Parcel constructor must agree field by field. getLatLng turns the stored
 * coordinates into a fresh Baidu LatLng on each call.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/**
 * 选择的位置：定位结果、常用地址或搜索到的POI。type 0为当前定位，1为其他。
 */
public class LocationModel implements Parcelable {
    private String province;
    private String city;
    private String area;
    private String title;//位置名称
    private String address;//地址
    private double lat;
    private double lng;
    private int type;//0：当前定位；1：其他

    public LocationModel() {
    }

    /**
     * 由定位结果生成当前位置，字段取法与选择位置页的当前定位相同。
     */
    public LocationModel(BDLocation location) {
        province = location.getProvince();
        city = location.getCity();
        area = location.getDistrict();
        // Street and street number are joined with no separator, so street "X Road" and number
        // "12" give "X Road12". getAddress() must not return null here, or this line throws
        // NullPointerException.
        title = location.getAddress().street + location.getAddress().streetNumber;
        // address is just province followed by city, for example "P" + "C" gives "PC"; the
        // district is kept only in area.
        address = province + city;
        lat = location.getLatitude();
        lng = location.getLongitude();
        // Marks this as the current location rather than a saved or searched place.
        type = 0;
    }

    /**
     * 读取顺序必须与writeToParcel的写入顺序一致。
     */
    protected LocationModel(Parcel in) {
        province = in.readString();
        city = in.readString();
        area = in.readString();
        title = in.readString();
        address = in.readString();
        // The two doubles and the int are read after the five strings. A new field must be added
        // at the same position in both methods, or every later value is read from the wrong bytes.
        lat = in.readDouble();
        lng = in.readDouble();
        type = in.readInt();
    }

    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(type);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A new LatLng is built on every call, so changes made through setLat or setLng show up in the
     * next call.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }
}
