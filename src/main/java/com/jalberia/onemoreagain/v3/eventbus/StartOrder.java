/*
 * Holds the filter values of an order request (a price range as strings, an address id, a position
 * and a payment way) and can travel inside a Bundle or Intent as a Parcelable. writeToParcel and
 * the Parcel constructor handle the six fields in the same order, and CREATOR is the entry Android
 * uses to rebuild instances from a Parcel.
 */
package com.jalberia.onemoreagain.v3.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮我下单的筛选条件, 由 StartOrderFragment 发出, 也作为 "startOrder" 参数传给 MadeGoodsFragment.
 * payWay: 0 微信, 1 支付宝
 */
public class StartOrder implements Parcelable {
    /**
     * The bounds are kept as strings; nothing in this class parses them or checks that the minimum
     * is below the maximum.
     */
    private String minPrice;
    private String maxPrice;
    private long userRecvAddressId;
    private String longitude;
    private String latitude;
    private int payWay;

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public long getUserRecvAddressId() {
        return userRecvAddressId;
    }

    public void setUserRecvAddressId(long userRecvAddressId) {
        this.userRecvAddressId = userRecvAddressId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in StartOrder(Parcel), because a Parcel stores
        // values by position, not by name; swapping the first two writes would read maxPrice back
        // into minPrice.
        dest.writeString(this.minPrice);
        dest.writeString(this.maxPrice);
        dest.writeLong(this.userRecvAddressId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.payWay);
    }

    public StartOrder() {
    }

    /**
     * Only CREATOR and subclasses build instances from a Parcel; a null string written by
     * writeString reads back as null.
     */
    protected StartOrder(Parcel in) {
        this.minPrice = in.readString();
        this.maxPrice = in.readString();
        this.userRecvAddressId = in.readLong();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.payWay = in.readInt();
    }

    public static final Creator<StartOrder> CREATOR = new Creator<StartOrder>() {
        @Override
        public StartOrder createFromParcel(Parcel source) {
            return new StartOrder(source);
        }

        @Override
        public StartOrder[] newArray(int size) {
            return new StartOrder[size];
        }
    };
}
