/*
 * Envelope of each server reply. HttpResultFunc checks status and msg and passes only data on,
 * leaving cookies to callers that read the raw result.
 */
package com.jalberia.onemoreagain.utils.rxjava;

import com.jalberia.onemoreagain.mvp.model.Cook;

import java.util.ArrayList;

/**
 * 服务器统一返回格式：status 为 1 表示成功，msg 为提示信息，data 为数据，cookies 为自动登录凭据。
 */
public class HttpResult<T> {
    /**
     * 1 means success; any other value becomes an ApiException.
     */
    private int status;
    private String msg;
    private T data;
    private ArrayList<Cook> cookies;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 与 getMsg 相同，返回同一个 msg 字段。
     */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public ArrayList<Cook> getCookies() {
        return cookies;
    }
}
