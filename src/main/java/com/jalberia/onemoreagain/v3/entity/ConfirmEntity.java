/*
 * Carries the figures an order-confirmation screen receives: goods name and count, commodity
 * price, cutlery and delivery costs, a deduction and the amount to pay. It implements Parcelable
 * so Android can hand it between components. The class computes nothing: payMoney is whatever the
 * caller set, not derived from the other amounts.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 确认订单界面接收的实体类
 */

public class ConfirmEntity implements Parcelable {
    private String goodsName;
    /**
     * Primitive fields default to 0 or 0.0, so an unset amount is parceled as zero rather than
     * null.
     */
    private int goodsNum;
    private double comPrice;
    private double cutleryCost;
    private double deliveryCust;
    private double decPrice;
    private double payMoney;

    public ConfirmEntity() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getComPrice() {
        return comPrice;
    }

    public void setComPrice(double comPrice) {
        this.comPrice = comPrice;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public double getDeliveryCust() {
        return deliveryCust;
    }

    public void setDeliveryCust(double deliveryCust) {
        this.deliveryCust = deliveryCust;
    }

    public double getDecPrice() {
        return decPrice;
    }

    public void setDecPrice(double decPrice) {
        this.decPrice = decPrice;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven fields in fixed order; the Parcel constructor must read them in the same order and
        // with matching types, or values land in the wrong fields.
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsNum);
        dest.writeDouble(this.comPrice);
        dest.writeDouble(this.cutleryCost);
        dest.writeDouble(this.deliveryCust);
        dest.writeDouble(this.decPrice);
        dest.writeDouble(this.payMoney);
    }

    /**
     * Mirrors writeToParcel: one string, one int, then five doubles.
     */
    protected ConfirmEntity(Parcel in) {
        this.goodsName = in.readString();
        this.goodsNum = in.readInt();
        this.comPrice = in.readDouble();
        this.cutleryCost = in.readDouble();
        this.deliveryCust = in.readDouble();
        this.decPrice = in.readDouble();
        this.payMoney = in.readDouble();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and allocate arrays of them.
     */
    public static final Parcelable.Creator<ConfirmEntity> CREATOR = new Parcelable.Creator<ConfirmEntity>() {
        @Override
        public ConfirmEntity createFromParcel(Parcel source) {
            return new ConfirmEntity(source);
        }

        @Override
        public ConfirmEntity[] newArray(int size) {
            return new ConfirmEntity[size];
        }
    };
}
