/*
 * RxJava mapping step that passes a result through when its status is 1. For any other status it
 * throws an ApiException with that status and message, which surfaces as an error in the stream.
 */
package com.jalberia.onemoreagain.utils.rxjava;

import com.jalberia.onemoreagain.utils.api.ApiException;

import rx.functions.Func1;

public class HttpResultFuncWithLogin<T>  implements Func1<HttpResult<T>, HttpResult<T>> {
    @Override
    public HttpResult<T> call(HttpResult<T> tHttpResult) {
        if (tHttpResult.getStatus() != 1) {
            throw new ApiException(tHttpResult.getStatus(), tHttpResult.getMsg());
        }
        return tHttpResult;
    }
}
