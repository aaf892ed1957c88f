/*
 * Defines how requests are sent and how results come back. Each send method takes an Observable of
 * a response envelope plus a CallBack, which receives unwrapped data, a failure message or
 * completion; ProvideDisposable lets a subscription be cancelled.
 */
package com.jalberia.onemoreagain.v3.net;

import io.reactivex.Observable;

public interface HttpContract {

    <T> void sendRequest2(Observable<BaseBean2<T>> observable, CallBack<T> callBack);

    <T> void sendRequest2(Observable<BaseBean2<T>> observable, CallBack<T> callBack, ProvideDisposable provideDisposable);

    <T> void sendRequest(Observable<BaseBean<T>> observable, CallBack<T> callBack);

    <T> void sendRequestSkipToken(Observable<BaseBean<T>> observable, CallBack<T> callBack);

    Object getApiServer(Class aClass);

    interface CallBack<T> {
        void success(T data);

        void fail(String msg);

        //请求完成
        void complete();
    }

    interface ProvideDisposable {
        //取消订阅
        void dispose();
    }
}
