/*
 * Holds one spec of a commodity (spec id, merchant and commodity ids, name, price and tableware
 * fee) as a Serializable bean. Only the name is filtered on the way out: getSpecName passes it
 * through MyApplication.ReturnStringForNull, while every other getter returns its field as stored.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.io.Serializable;

public class SpecModel implements Serializable{
    /**
     * Starts at 0, which the field comment reserves for a spec name the user typed in, as opposed
     * to one taken from the spec table.
     */
    private long commoditySpecId =0;//规格表id 为0表示是用户自己输入的规格名
    private long merchantId;//商户Id
    private long commodityId;//商品Id
    private double price;//价格
    private double cutleryCost;//餐具费

    public long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    private String specName;//规格名称

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getSpecName() {
        return MyApplication.ReturnStringForNull(specName);
    }

    public void setSpecName(String specName) {
        this.specName = specName;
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

    /**
     * Reads specName directly instead of through getSpecName, so the text shows the stored value
     * without the filtering the getter applies.
     */
    @Override
    public String toString() {
        return "SpecModel{" +
                "commoditySpecId=" + commoditySpecId +
                ", merchantId=" + merchantId +
                ", commodityId=" + commodityId +
                ", specName='" + specName + '\'' +
                ", price=" + price +
                ", cutleryCost=" + cutleryCost +
                '}';
    }
}
