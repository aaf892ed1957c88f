/*
 * Holds one ordered item line as plain fields with getters and setters and no logic. The fields
 * are the commodity id, quantity, name, unit price and cutlery cost, the chosen spec and property
 * ids and names, and two integer fields. Nothing here derives totals, so a line amount such as 3 ×
 * 12.5 = 37.5 must be computed by the caller from quantity and unitPrice.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 订单子项body数据类
 */

public class CoSpecProModel
{

    private long commodityId;
    private int quantity;
    private String comName;
    private double unitPrice;
    private double cutleryCost;
    private String specName;
    /**
     * An int here, while BillDetailTakeOutModel keeps a field of the same name as a String; values
     * do not convert between the two.
     */
    private int zheKou;
    /**
     * An int rather than a boolean; this class gives no meaning to any particular value.
     */
    private int isActivity;
    private String specId;
    private String propertityId;
    private String propertityName;

    public long getCommodityId()
    {
        return commodityId;
    }

    public void setCommodityId(long commodityId)
    {
        this.commodityId = commodityId;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public String getComName()
    {
        return comName;
    }

    public void setComName(String comName)
    {
        this.comName = comName;
    }

    public double getUnitPrice()
    {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice)
    {
        this.unitPrice = unitPrice;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getZheKou() {
        return zheKou;
    }

    public void setZheKou(int zheKou) {
        this.zheKou = zheKou;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }


    public String getPropertityId() {
        return propertityId;
    }

    public void setPropertityId(String propertityId) {
        this.propertityId = propertityId;
    }

    public String getPropertityName() {
        return propertityName;
    }

    public void setPropertityName(String propertityName) {
        this.propertityName = propertityName;
    }
}
