/*
 * Parcelable address record, so a list of addresses can travel in a Bundle. The only constructor
 * reads from a Parcel, so instances get their values only from a Parcel.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮我下单时可选的收货地址, 通过 "addressList" 传给 StartOrderFragment
 */
public class AddressEntity implements Parcelable {
    private long userRecvAddressId;
    private String address;
    private String longitude;
    private String latitude;

    public long getUserRecvAddressId() {
        return userRecvAddressId;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: one long, then address,
        // longitude and latitude as strings. Swapping two lines on one side silently mixes fields.
        dest.writeLong(this.userRecvAddressId);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    protected AddressEntity(Parcel in) {
        this.userRecvAddressId = in.readLong();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
