/*
 * Implements HttpContract as one shared instance. Each send method subscribes on the io scheduler,
 * delivers to the callback on the Android main thread, and picks an observer by envelope type and
 * token handling. sendRequest adds a session refresh: a status other than 1 that reaches success
 * triggers autoLogin, which stores the new token and replays the original request once through
 * sendRequestSkipToken.
 */
package com.jalberia.onemoreagain.v3.net;

import android.content.Intent;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class HttpHelper implements HttpContract {
    private static final HttpHelper instance = new HttpHelper();

    public static HttpHelper getInstance() {
        return instance;
    }

    /**
     * Builds a fresh Retrofit proxy on every call, and returns null while RetrofitUtil has no
     * Retrofit instance.
     */
    @Override
    public Object getApiServer(Class aClass) {
        Retrofit retrofit = RetrofitUtil.getInstance().getRetrofit();
        if (retrofit == null) {
            return null;
        }
        return retrofit.create(aClass);
    }

    @Override
    public <T> void sendRequest2(Observable<BaseBean2<T>> observable, CallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver2<>(callBack));
    }

    @Override
    public <T> void sendRequest(Observable<BaseBean<T>> observable, final CallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver3<>(new CallBack<BaseBean<T>>() {
                    @Override
                    public void success(BaseBean<T> data) {
                        // BaseObserver3 lets only statuses 1 and 4 reach here, so status 4 is the
                        // one that leads to autoLogin.
                        if (data.getStatus() == 1) {
                            callBack.success(data.getData());
                        } else {
                            //自动登录
                            autoLogin(observable, callBack);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        callBack.fail(msg);
                    }

                    @Override
                    public void complete() {
                        // The first response's completion is forwarded as soon as it arrives. On
                        // the auto-login path, complete() therefore reaches the caller before the
                        // replayed result, and again when the replay completes.
                        callBack.complete();
                    }
                }));
    }

    @Override
    public <T> void sendRequestSkipToken(Observable<BaseBean<T>> observable, CallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callBack));
    }

    private <T> void autoLogin(final Observable<BaseBean<T>> observable, final CallBack<T> callBack) {
        sendRequestSkipToken(
                ((Api) instance.getApiServer(Api.class)).autoLogin(
                        MyApplication.getInstance().getDefaultParamsAutoLogin()),
                new CallBack<LoginModel>() {
                    @Override
                    public void success(LoginModel data) {
                        MyApplication.getInstance().getUser_2().initWithToken(data);
                        // The replay uses BaseObserver, which treats any status other than 1 as a
                        // failure, so a second expired session ends in fail rather than another
                        // login.
                        sendRequestSkipToken(observable, callBack);
                    }

                    @Override
                    public void fail(String msg) {
                        // On login failure the caller gets the message, and then a "loginCheck"
                        // broadcast is sent through the application context.
                        callBack.fail(msg);
                        Intent intent = new Intent();
                        intent.setAction("loginCheck");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }

                    // Empty, so the login request's own completion never reaches the caller's
                    // callback.
                    @Override
                    public void complete() {

                    }
                });
    }

    @Override
    public <T> void sendRequest2(Observable<BaseBean2<T>> observable, CallBack<T> callBack, ProvideDisposable provideDisposable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver2<>(callBack, provideDisposable));
    }
}
