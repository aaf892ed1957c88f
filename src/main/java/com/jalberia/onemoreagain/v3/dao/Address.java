/*
 * The nested DataBeanX declares no fields, so it carries no values.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 收货地址列表接口(/app/takeOrder/getAddressList)的返回数据, 调用方不读取其中任何字段
 */
public class Address {

    public static class DataBeanX {
    }
}
