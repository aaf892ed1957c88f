/*
 * Describes one coupon: id, minimum spend, the amount taken off, an end date kept as text, a link,
 * share content, whether it has been received, and an int type. It implements Parcelable so
 * Android can pass it between components. Nothing here compares leastCost with reduceCost or
 * parses the date; the class only stores and transports the values, and writeToParcel and the
 * Parcel constructor handle the eight fields in one fixed order.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券实体类
 */

public class CouponEntity implements Parcelable {
    private long couponId;//优惠券ID
    private double leastCost;//最小消费金额
    private double reduceCost;//优惠金额
    private String endDateStr;//截止日期
    private String picUrl;//领取链接路径
    private String address;//分享内容
    /**
     * Exposed as isReceived() and setReceived(), the usual JavaBeans names for a boolean field.
     */
    private boolean isReceived;
    /**
     * Its values are neither restricted nor named in this class.
     */
    private int type;

    public CouponEntity() {
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public double getLeastCost() {
        return leastCost;
    }

    public void setLeastCost(double leastCost) {
        this.leastCost = leastCost;
    }

    public double getReduceCost() {
        return reduceCost;
    }

    public void setReduceCost(double reduceCost) {
        this.reduceCost = reduceCost;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.couponId);
        dest.writeDouble(this.leastCost);
        dest.writeDouble(this.reduceCost);
        dest.writeString(this.endDateStr);
        dest.writeString(this.picUrl);
        dest.writeString(this.address);
        // The boolean goes into the parcel as one byte, 1 for true and 0 for false; the
        // constructor treats any nonzero byte as true.
        dest.writeByte(this.isReceived ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    /**
     * Reads in write order: long, two doubles, three strings, a byte, then an int.
     */
    protected CouponEntity(Parcel in) {
        this.couponId = in.readLong();
        this.leastCost = in.readDouble();
        this.reduceCost = in.readDouble();
        this.endDateStr = in.readString();
        this.picUrl = in.readString();
        this.address = in.readString();
        this.isReceived = in.readByte() != 0;
        this.type = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to rebuild coupons from a parcel.
     */
    public static final Parcelable.Creator<CouponEntity> CREATOR = new Parcelable.Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel source) {
            return new CouponEntity(source);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };
}
