/*
 * Empty DataBean; only the request's success or failure carries meaning.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 领取优惠券接口(/app/coupon/saveList)的返回数据, 只用到请求是否成功
 */
public class CouponGetBack {

    public static class DataBean {
    }
}
