/*
 * Holds one coupon's values: amounts as doubles, end date as text, region as four separate strings
 * and the received flag as a string. Apart from isReceived, no method changes the fields.
 */
package com.jalberia.onemoreagain.feature.discount.model;

/**
 * 一张优惠券（/app/coupon/listAll、listInvalid、listAvailable、getCoupon）：满leastCost减reduceCost。
 * isReceived为"0"表示还没有领取。
 */
public class DiscountModel {
    private long couponId;//优惠券ID
    private double leastCost;//满多少可用
    private double reduceCost;//减多少
    private String endDateStr;//截止日期
    /**
     * The four region parts are returned as stored; no combined address is built and null parts
     * are not replaced.
     */
    private String province;
    private String city;
    private String area;
    private String town;
    private String isReceived;//"0"：未领取

    public long getCouponId() {
        return couponId;
    }

    public double getLeastCost() {
        return leastCost;
    }

    public double getReduceCost() {
        return reduceCost;
    }

    public String getEndDateStr() {
        return endDateStr;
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

    public String getTown() {
        return town;
    }

    public String getIsReceived() {
        return isReceived;
    }

    /**
     * The only setter, so a coupon can be marked locally after it is claimed without rebuilding
     * the object.
     */
    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }
}
