/*
 * DataBean declares no fields; callers learn only success or failure.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 商户账号检查接口(/app/merchant/checkUserName)的返回数据, 只用到请求是否成功
 */
public class CountCheck {

    public static class DataBean {
    }
}
