/*
 * Plain data holder for one commodity line: id, quantity, name, chosen spec, unit, cutlery and
 * discounted prices, a discount label, an activity flag kept as a String, and the lists of chosen
 * properties and add-ons. Unlike the AddPropertyModel and AddMeteriaModel it contains, it is not
 * Parcelable. Its getters hand back the stored lists themselves, so changes made through a
 * returned list change this model.
 */
package com.jalberia.onemoreagain.v3.entity;

import java.util.List;

/**
 * 商品model
 */

public class CommodityModel {

    private Long commodityId;
    /**
     * Every scalar field is a boxed type, so it starts as null; unboxing a null getter result into
     * int or double throws NullPointerException.
     */
    private Integer quantity;
    private String comName;
    private String specName;
    private Double unitPrice;
    private Double cutleryCost;
    private Long specId;
    /**
     * Stored beside unitPrice; nothing here derives one from the other or from zheKou.
     */
    private Double zheKouPrice;
    private String zheKou;
    /**
     * Flag kept as a String; no allowed values are checked here.
     */
    private String isActivity;
    /**
     * Both lists stay null until a setter is called, so callers iterating them must handle null.
     */
    private List<AddPropertyModel> propertyList;
    private List<AddMeteriaModel> addMeteriaList;

    public List<AddMeteriaModel> getAddMeteriaList() {
        return addMeteriaList;
    }

    /**
     * Keeps the caller's list by reference, without copying it.
     */
    public void setAddMeteriaList(List<AddMeteriaModel> addMeteriaList) {
        this.addMeteriaList = addMeteriaList;
    }

    public List<AddPropertyModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<AddPropertyModel> propertyList) {
        this.propertyList = propertyList;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(Double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public Double getZheKouPrice() {
        return zheKouPrice;
    }

    public void setZheKouPrice(Double zheKouPrice) {
        this.zheKouPrice = zheKouPrice;
    }

    public String getZheKou() {
        return zheKou;
    }

    public void setZheKou(String zheKou) {
        this.zheKou = zheKou;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }
}
