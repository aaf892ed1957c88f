/*
 * Mutable order line with a setter for every field, so it can be built in code as well as by
 * deserialization.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 订单确认页的一件商品，rata是打折那一件的折扣率。
 */
public class YouHuiModel {
    /**
     * commodityId is a long and stays 0 if never set.
     */
    private long commodityId;//商品ID
    private String name;//商品名称
    private String specname;//规格
    /**
     * count has no range check; the setter stores 0 or negative values unchanged.
     */
    private int count;//数量
    private double price;//单价
    /**
     * rata is stored as given; nothing in this class applies it to price, so any discount
     * arithmetic happens in the caller.
     */
    private double rata;//折扣率
    private double attachPrice;//加料价格
    private String url;//图片

    public long getCommodityId() {
        return commodityId;
    }

    public String getName() {
        return name;
    }

    public String getSpecname() {
        return specname;
    }

    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public double getRata() {
        return rata;
    }

    public double getAttachPrice() {
        return attachPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRata(double rata) {
        this.rata = rata;
    }

    public void setAttachPrice(double attachPrice) {
        this.attachPrice = attachPrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
