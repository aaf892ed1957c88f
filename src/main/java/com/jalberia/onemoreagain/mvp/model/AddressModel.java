/*
 * Holds one delivery address plus the local canSelect flag, and implements Parcelable so it can
 * travel between Android components. The protected constructor reads exactly what writeToParcel
 * writes, and CREATOR calls that constructor. Apart from getters, only canSelect can be changed
 * after creation.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * 用户的收货地址（/app/address/list、add、update）。canSelect只在本地使用，
 * 表示地址是否在商家配送范围内。
 */
public class AddressModel implements Parcelable {
    private long userRecvAddressId;//地址ID
    private String linkName;//联系人
    private String linkPhone;//联系电话
    private int linkSex;//1：先生；2：女士
    private String province;
    private String city;
    private String area;
    private String address;//详细地址
    private double longitude;
    private double latitude;
    private boolean isDefault;//是否默认地址
    private boolean canSelect;//是否在配送范围内

    public AddressModel() {
    }

    /**
     * 读取顺序必须与writeToParcel的写入顺序一致。
     */
    protected AddressModel(Parcel in) {
        userRecvAddressId = in.readLong();
        linkName = in.readString();
        linkPhone = in.readString();
        linkSex = in.readInt();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        // Booleans travel as single bytes: any nonzero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        isDefault = in.readByte() != 0;
        canSelect = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single instances and arrays;
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userRecvAddressId);
        dest.writeString(linkName);
        dest.writeString(linkPhone);
        dest.writeInt(linkSex);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (canSelect ? 1 : 0));
    }

    public long getUserRecvAddressId() {
        return userRecvAddressId;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public int getLinkSex() {
        return linkSex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 省市区，与编辑页选择区域后显示的格式相同（以空格分隔）。
     */
    public String getAreaAddress() {
        // Null parts are joined as the text "null"; for example, province A, city B and area C
        // give "A B C".
        return province + " " + city + " " + area;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * isIsDefault and isDefault both return the same isDefault flag.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean getCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * LatLng takes latitude first, so the two stored coordinates are passed in that order, and a
     * new object is built on every call.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
