/*
 * Describes one coupon with its amount, minimum spend, title, rules and expiry. The expiry is
 * stored as epoch milliseconds and only exposed as formatted text.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 优惠券。type 0为平台券、1为商家券，同时是列表的子项类型。
 */
public class CouponModel {
    private double amount;//金额
    private double minConsum;//最低消费
    private String title;//名称
    private String tips;//使用规则
    private long endTime;//截止时间（毫秒）
    private int type;//0：平台券；1：商家券

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMinConsum() {
        return minConsum;
    }

    public void setMinConsum(double minConsum) {
        this.minConsum = minConsum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * endTime has no getter, so callers see it only through getEndTimeString.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 截止时间按"yyyy-MM-dd HH:mm"显示。
     */
    public String getEndTimeString() {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers. It uses the device's default time zone, so the same millisecond value can
        // display differently in different zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(endTime));
    }
}
