/*
 * Holds the values for placing an order: merchant id, receiving address id, the commodity list
 * packed into one string, the amount to pay and a remark. It only stores them through getters and
 * setters; nothing is checked or derived here.
 */
package com.jalberia.onemoreagain.v3.entity;

public class PlaceOrderEntity {

    private long merchantId;
    private long userRecvAddressId;
    private String commodityList;
    private double payMoney;
    private String remark;

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getUserRecvAddressId() {
        return userRecvAddressId;
    }

    public void setUserRecvAddressId(long userRecvAddressId) {
        this.userRecvAddressId = userRecvAddressId;
    }

    public String getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(String commodityList) {
        this.commodityList = commodityList;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
