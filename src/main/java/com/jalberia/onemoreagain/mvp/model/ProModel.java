/*
 * Holds one property chosen for a commodity: its property id, the commodity it belongs to, its
 * name and its added price text, as a Serializable bean with plain accessors. The strings start
 * empty rather than null, and the id starts at 0.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.io.Serializable;

/**
 * 属性表对应的对象
 */
public class ProModel implements Serializable {
    private long commodityProId = 0;//属性Id ，为0表示是自定义输入的属性
    /**
     * The surcharge is stored as text, not as a number, so a caller must parse it before doing
     * arithmetic with it.
     */
    private String addMoney = "";//加价

    public long getCommodityProId() {
        return commodityProId;
    }

    public void setCommodityProId(long commodityProId) {
        this.commodityProId = commodityProId;
    }

    private long commodityId;//属性对应商品

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    private String propertyName = "";//属性名

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
