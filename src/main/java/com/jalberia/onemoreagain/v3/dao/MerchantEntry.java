/*
 * The nested DataBean holds no fields, so no reply data is kept.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 商户入驻接口(app/merchant/regist.json)的返回数据, 只用到请求是否成功
 */
public class MerchantEntry {

    public static class DataBean {
    }
}
