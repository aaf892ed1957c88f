/*
 * Unwraps a server envelope inside an RxJava map. Throwing here turns a business error into
 * onError, e.g. status 0 with msg gives ApiException(0, msg). A null data passes through
 * unchanged.
 */
package com.jalberia.onemoreagain.utils.rxjava;

import com.jalberia.onemoreagain.utils.api.ApiException;

import rx.functions.Func1;

/**
 * 取出 HttpResult 中的 data；status 不为 1 时抛出 ApiException。
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    @Override
    public T call(HttpResult<T> tHttpResult) {
        if (tHttpResult.getStatus() != 1) {
            throw new ApiException(tHttpResult.getStatus(), tHttpResult.getMsg());
        }
        return tHttpResult.getData();
    }
}
