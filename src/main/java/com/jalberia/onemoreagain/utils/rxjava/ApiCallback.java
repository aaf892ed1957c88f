/*
 * Receives one request's outcome: data, a failure with code and text, completion.
 */
package com.jalberia.onemoreagain.utils.rxjava;

/**
 * 网络请求回调
 */
public interface ApiCallback<T> {
    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
