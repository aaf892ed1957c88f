/*
 * Drives the login screen: login, mobileLogin, doWXlogin and doQQlogin, plus sendMsgCode and
 * getMember. Each passes the caller's map to the inherited apiStores endpoint of the same name and
 * forwards the result to the attached view's matching success or failure method. This presenter
 * overrides addSubscription, so every response first passes through HttpResultFuncWithLogin before
 * reaching a callback. Its callbacks are all declared on HttpResult types. How each method handles
 * the progress indicator varies, so check each one before reusing it as a template.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import android.os.Build;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.control.RandomNumber;
import com.jalberia.onemoreagain.mvp.contract.ActivityLoginContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.jalberia.onemoreagain.utils.rxjava.HttpResultFuncWithLogin;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ActivityLoginPresenter extends BasePresenter<ActivityLoginContract.View> implements ActivityLoginContract.Presenter {

    public ActivityLoginPresenter(ActivityLoginContract.View view){
        attachView(view);
    }

    @Override
    public void login(Map<String, String> map) {
        mvpView.showProgress();
        // The view receives the whole HttpResult<LoginModel> wrapper, not just its data.
        addSubscription(apiStores.login(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginModel>>() {
            @Override
            public void onSuccess(HttpResult<LoginModel> model) {
                mvpView.loginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loginFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void sendMsgCode(Map<String, String> params) {
        // A new RandomNumber supplies msgToken, replacing any value under that key. This happens
        // before the progress indicator is shown, so the map is already complete when the request
        // is built.
        RandomNumber randomNumber = new RandomNumber();
        String result = randomNumber.getResult();
        params.put("msgToken",result);
        mvpView.showProgress();
        addSubscription(apiStores.sendMsgCode(params),
                new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> data) {
                // Only the payload is forwarded: getData() unwraps the HttpResult, so the view
                // gets the JSONObject rather than the wrapper.
                mvpView.sendMsgCodeSuccess(data.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.sendMsgCodeFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void mobileLogin(Map<String, String> params) {
        mvpView.showProgress();
        // The device brand is always sent as portSource. Province, city and area are added only
        // when all three stored values are non-null and non-empty; if any one is missing, none is
        // sent.
        String portSource = Build.BRAND;
        String province = FileUtil.readSharedString("xiayidan_client_system", "reproince");
        String city = FileUtil.readSharedString("xiayidan_client_system", "recity");
        String area = FileUtil.readSharedString("xiayidan_client_system", "rearea");
        if (province != null && province.length() > 0 && city != null && city.length() > 0 && area != null && area.length() > 0) {
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
        }
        params.put("portSource", portSource);

        addSubscription(apiStores.mobileLogin(params),
                new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        mvpView.mobileLoginSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.mobileLoginFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /*微信登录*/
    @Override
    public void doWXlogin(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.doWXlogin(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginModel>>() {
            @Override
            public void onSuccess(HttpResult<LoginModel> model) {
                mvpView.doWXloginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doWXloginFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doQQlogin(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.doQQlogin(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginModel>>() {
            @Override
            public void onSuccess(HttpResult<LoginModel> model) {
                mvpView.doQQloginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doQQloginFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }


    @Override
    public void getMember(Map<String, String> map) {
        // Shows no progress indicator of its own before the request. Completion still calls
        // hideProgress.
        addSubscription(apiStores.getMember(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<UserModel>>() {
            @Override
            public void onSuccess(HttpResult<UserModel> model) {
                mvpView.getMemberSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMemberFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }


    /**
     * Lazily creates the inherited CompositeSubscription, so the first request works even if none
     * exists yet. The network call is subscribed on a new thread each time, and results are
     * delivered on the Android main thread. Because map is chained after observeOn,
     * HttpResultFuncWithLogin also runs on the main thread before the subscriber sees each value.
     */
    @Override
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuncWithLogin<>())
                .subscribe(subscriber));
    }

}
