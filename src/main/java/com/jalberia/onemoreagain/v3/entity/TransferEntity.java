/*
 * Carries summary data for one product, namely its ids, name, price, cutlery cost, a discount
 * flag, two counts and a cover image address, as a Parcelable so it can be passed between Android
 * components. Values are filled through the plain setters with no checks.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferEntity implements Parcelable {
    private long commodityId;
    private long merchantId;
    private String name;
    private double price;
    private double cutleryCost;
    /**
     * A plain yes/no flag, unlike the numeric rate kept in GoodsSelEntity.
     */
    private boolean zheKou;
    private int salesVolume;
    private int goodQuantity;
    private String coverUrl;

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public boolean isZheKou() {
        return zheKou;
    }

    public void setZheKou(boolean zheKou) {
        this.zheKou = zheKou;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(int goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor exactly; a change on one
        // side needs the same change on the other, or fields are read from the wrong positions.
        dest.writeLong(this.commodityId);
        dest.writeLong(this.merchantId);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeDouble(this.cutleryCost);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.zheKou ? (byte) 1 : (byte) 0);
        dest.writeInt(this.salesVolume);
        dest.writeInt(this.goodQuantity);
        dest.writeString(this.coverUrl);
    }

    /**
     * Public no-arg constructor for building an instance through the setters before it is
     * parceled.
     */
    public TransferEntity() {
    }

    /**
     * Reads back in write order; any non-zero byte becomes true for zheKou.
     */
    protected TransferEntity(Parcel in) {
        this.commodityId = in.readLong();
        this.merchantId = in.readLong();
        this.name = in.readString();
        this.price = in.readDouble();
        this.cutleryCost = in.readDouble();
        this.zheKou = in.readByte() != 0;
        this.salesVolume = in.readInt();
        this.goodQuantity = in.readInt();
        this.coverUrl = in.readString();
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TransferEntity> CREATOR = new Creator<TransferEntity>() {
        @Override
        public TransferEntity createFromParcel(Parcel source) {
            return new TransferEntity(source);
        }

        @Override
        public TransferEntity[] newArray(int size) {
            return new TransferEntity[size];
        }
    };

}
