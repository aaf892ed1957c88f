package com.jalberia.onemoreagain.v3.net;

/**
 * V3接口统一返回结构 {"status":1,"msg":"...","data":{...}}
 * status 1 成功, 4 登录失效(触发自动登录), 其他为失败, msg 为提示信息
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
