/*
 * Its DataBean is empty, so the reply carries no values.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 意见反馈接口(app/user/userFeedback)的返回数据, 只用到请求是否成功
 */
public class Feedback {

    public static class DataBean {
    }
}
