/*
 * Base for presenters that run Retrofit requests through RxJava 1 and hand results back on the
 * main thread. attachView stores the view and builds apiStores, and both addSubscription and
 * autoLogin need that call first. Both collect their subscriptions in one CompositeSubscription
 * that is created on first use. detachView drops the view and unsubscribes everything, which
 * cancels pending requests so their callbacks no longer reach the view.
 */
package com.jalberia.onemoreagain.utils.base;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.HttpResultFunc;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有 View 和 ApiStores，管理请求的订阅。
 */
public class BasePresenter<V> {
    protected V mvpView;
    protected ApiStores apiStores;
    /**
     * Created lazily by the first request. After detachView it stays non-null but unsubscribed,
     * and RxJava 1 unsubscribes anything later added to it at once.
     */
    protected CompositeSubscription mCompositeSubscription;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        apiStores = AppClient.retrofit().create(ApiStores.class);
    }

    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * 请求在 io 线程执行，结果去掉 HttpResult 外壳后在主线程回调。
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The map runs on the io thread. A status other than 1 there becomes an ApiException,
        // which reaches subscriber.onError on the main thread.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * 用保存的账号自动登录，成功后先更新本地 token 再回调。
     */
    public void autoLogin(Map<String, String> params, final AutoLoingReture autoLoingReture) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(apiStores.autoLogin(params)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<LoginModel>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        // The stored user gets the new token before the caller is told, so code
                        // inside success already sees it.
                        MyApplication.getInstance().getUser_2().initWithToken(model);
                        autoLoingReture.success(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        autoLoingReture.fail();
                    }

                    @Override
                    public void onCompleted() {

                    }
                })));
    }

    public interface AutoLoingReture {
        void success(LoginModel data);

        void fail();
    }
}
