/*
 * Serves as the variant behind HttpHelper.sendRequest. Instead of unwrapping, it hands the whole
 * BaseBean to the callback for statuses 1 and 4, so the caller can see the status and run
 * auto-login before retrying. All other statuses, and transport or parsing errors, become fail
 * messages as in BaseObserver.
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
 * V3
 * 把整个BaseBean交给回调, 由回调根据状态决定是否自动登录
 */

public class BaseObserver3<T> implements Observer<BaseBean<T>>, HttpContract.ProvideDisposable {

    /**
     * The callback is typed on the full envelope rather than on T, which is why success receives
     * BaseBean<T> and must check getStatus() again.
     */
    private HttpContract.CallBack<BaseBean<T>> responseCallback;
    private HttpContract.ProvideDisposable provideDisposable;
    private Disposable disposable;

    BaseObserver3(HttpContract.CallBack<BaseBean<T>> responseCallback) {
        this.responseCallback = responseCallback;
    }

    BaseObserver3(HttpContract.CallBack<BaseBean<T>> responseCallback, HttpContract.ProvideDisposable provideDisposable) {
        this.responseCallback = responseCallback;
        this.provideDisposable = provideDisposable;
    }

    /**
     * Stores the subscription only when a ProvideDisposable was passed. sendRequest uses the
     * single-argument constructor, so there dispose() never cancels.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (provideDisposable != null) {
            disposable = d;
        }
    }

    @Override
    public void onNext(BaseBean<T> value) {
        //状态1和4都交给回调处理
        if (value.getStatus() == 1 || value.getStatus() == 4) {
            // For example, status 4 arrives here as success, and HttpHelper then sees a status
            // other than 1 and starts autoLogin; status 2 goes to fail with getMsg().
            responseCallback.success(value);
        } else {
            responseCallback.fail(value.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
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
