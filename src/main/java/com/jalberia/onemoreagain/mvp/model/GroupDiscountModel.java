/*
 * Wraps one DiscountModel; data stays null unless filled, and getData passes that null straight to
 * the caller.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;

/**
 * 首页红包（/app/coupon/getCoupon）：data为空表示没有可领的券。
 */
public class GroupDiscountModel {
    private DiscountModel data;

    public DiscountModel getData() {
        return data;
    }
}
