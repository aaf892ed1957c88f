/*
 * RxJava subscriber that turns stream events into ApiCallback calls and maps each error type to a
 * code and message.
 */
package com.jalberia.onemoreagain.utils.rxjava;

import android.text.TextUtils;

import com.jalberia.onemoreagain.utils.api.ApiException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 把请求结果转给 ApiCallback。出错时先回调 onFailure，再回调 onCompleted。
 */
public class SubscriberCallBack<T> extends Subscriber<T> {
    private ApiCallback<T> apiCallback;

    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // ApiException comes from HttpResultFunc and keeps the server's code. HttpException means
        // a non-2xx HTTP reply, e.g. status 500 gives onFailure(500, ...). Any other error, such
        // as a timeout, reports code -1.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // 已知错误码在服务器信息为空时带有默认提示
            String msg = TextUtils.isEmpty(apiException.getMessage()) ? apiException.getMsg() : apiException.getMessage();
            apiCallback.onFailure(apiException.getCode(), msg);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiCallback.onFailure(httpException.code(), "服务器异常");
        } else {
            apiCallback.onFailure(-1, "网络连接失败，请检查网络");
        }
        // Runs after every failure, so onCompleted is called on both the success path and the
        // error path.
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }
}
