/*
 * Carries the fields of an order confirmation request: the merchant, the receiving address id, the
 * position as longitude and latitude strings, and a list of Commodity lines. The outer fields have
 * getter and setter pairs. Commodity is filled only through setters and, apart from zheKou, is
 * read back only by Gson, which serializes fields directly by reflection and so needs no getters.
 */
package com.jalberia.onemoreagain.v3.entity;

import java.util.List;

/**
 * 确认订单请求的参数, commodityList 由 Gson 转成 JSON 提交
 */
public class AffirmOrderEntity {

    private long merchantId;
    private long userRecvAddressId;
    private String longitude;
    private String latitude;
    private List<Commodity> commodityList;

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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * 一行商品, 字段名即提交的 JSON 键
     */
    public static class Commodity {
        private long commodityId;
        private int quantity;
        private String comName;
        /**
         * Both prices are doubles, so Gson writes them as JSON numbers such as 12.5 rather than as
         * text.
         */
        private double unitPrice;
        private double cutleryCost;
        //1 有折扣, 0 无
        private int zheKou;
        /**
         * isActivity has only a setter, so its value leaves this object only through the
         * serialized JSON.
         */
        private int isActivity;

        public void setCommodityId(long commodityId) {
            this.commodityId = commodityId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setCutleryCost(double cutleryCost) {
            this.cutleryCost = cutleryCost;
        }

        /**
         * zheKou is the one Commodity field with a getter, so it is the only one other code can
         * read back without going through the JSON.
         */
        public int getZheKou() {
            return zheKou;
        }

        public void setZheKou(int zheKou) {
            this.zheKou = zheKou;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }
    }
}
