/*
 * Carries three map positions and the rider distance from one location poll. The distance getter
 * turns the stored meter value into display text through MyApplication's number formatters.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * 订单地图轮询（/app/order/getLocation）：商家、骑手、收货地的坐标和骑手距离。
 * 坐标为0表示没有该位置。
 */
public class BaiduNotifyModel {
    private double fromLng;//商家经度
    private double fromLat;//商家纬度
    private double deliverLng;//骑手经度
    private double deliverLat;//骑手纬度
    private double receiveLongitude;//收货地经度
    private double receiveLatitude;//收货地纬度
    private double distanceStr;//骑手距离（米）

    public double getFromLng() {
        return fromLng;
    }

    public double getFromLat() {
        return fromLat;
    }

    public double getDeliverLng() {
        return deliverLng;
    }

    public double getDeliverLat() {
        return deliverLat;
    }

    public double getReceiveLongitude() {
        return receiveLongitude;
    }

    public double getReceiveLatitude() {
        return receiveLatitude;
    }

    /**
     * 与BillDetailTakeOutModel.getDistanceStr相同：1000米以内显示米，以上显示公里。
     */
    public String getDistanceStr() {
        // The test is strictly greater than 1000, so exactly 1000 meters still takes the meter
        // branch, while 1500 meters becomes the formatted 1.5 followed by km.
        if (distanceStr > 1000) {
            return MyApplication.numberFormattter(distanceStr / 1000) + "km";
        } else {
            return MyApplication.numberFormattterwithNotXiao(distanceStr) + "m";
        }
    }
}
