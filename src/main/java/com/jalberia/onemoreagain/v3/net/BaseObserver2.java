/*
 * Does the same adaptation as BaseObserver, but for the BaseBean2 envelope, and is used by both
 * sendRequest2 overloads. It reads only status and data, so a server failure reason is not
 * forwarded. Transport and parsing errors map to the same fixed messages, chosen by exception
 * type.
 */
package com.jalberia.onemoreagain.v3.net;

import android.accounts.NetworkErrorException;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * 返回BaseBean2的请求
 */

public class BaseObserver2<T> implements Observer<BaseBean2<T>>, HttpContract.ProvideDisposable {

    private HttpContract.CallBack<T> responseCallback;
    private HttpContract.ProvideDisposable provideDisposable;
    private Disposable disposable;

    /**
     * Used by the two-argument sendRequest2. With no ProvideDisposable, the subscription is never
     * stored and dispose() does nothing.
     */
    BaseObserver2(HttpContract.CallBack<T> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Passing a ProvideDisposable only switches on storing the subscription. The passed object is
     * never called; cancelling goes through this observer's own dispose().
     */
    BaseObserver2(HttpContract.CallBack<T> responseCallback, HttpContract.ProvideDisposable provideDisposable) {
        this.responseCallback = responseCallback;
        this.provideDisposable = provideDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (provideDisposable != null) {
            disposable = d;
        }
    }

    @Override
    public void onNext(BaseBean2<T> value) {
        // Status 1 delivers the payload. Any other status calls fail with an empty message, so
        // callers cannot learn the server's reason from this path.
        if (value.getStatus() == 1) {
            responseCallback.success(value.getData());
        } else {
            responseCallback.fail("");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The branch order matches BaseObserver: the JsonSyntaxException test comes before its
        // parent, JsonParseException.
        if (e instanceof UnknownHostException || e instanceof NetworkErrorException || e instanceof ConnectException) {
            responseCallback.fail("网络异常");
        } else if (e instanceof IllegalStateException) {
            responseCallback.fail("数据不存在");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            responseCallback.fail("请求超时");
        } else if (e instanceof JsonSyntaxException) {
            responseCallback.fail("数据异常");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            responseCallback.fail("数据解析错误");
        } else {
            responseCallback.fail("获取数据失败");
        }
    }

    @Override
    public void onComplete() {
        responseCallback.complete();
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
