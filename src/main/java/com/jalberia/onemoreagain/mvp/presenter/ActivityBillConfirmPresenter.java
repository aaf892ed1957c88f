/*
 * Runs the network calls for the order confirmation screen. Each method shows progress, sends the
 * caller's parameter map to one apiStores endpoint and routes the outcome to a matching view
 * callback. Trader info, address, order creation and assemble insertion go through addSubscription
 * with a SubscriberCallBack wrapping an ApiCallback. The three price checks subscribe directly
 * instead, doing the request on the io scheduler and delivering on the Android main thread. The
 * view is attached once in the constructor, and every callback reaches it through the inherited
 * mvpView field.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillConfirmContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityBillConfirmPresenter extends BasePresenter<ActivityBillConfirmContract.View> implements ActivityBillConfirmContract.Presenter {

    public ActivityBillConfirmPresenter(ActivityBillConfirmContract.View view) {
        attachView(view);
    }

    @Override
    public void getTraderInfo(Map<String, String> map) {
        mvpView.showProgress();
        // Reads the last saved coordinates from the private preferences file. When none were
        // saved, both default to an empty string, and that empty value is still sent.
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE);
        String longitude = sp.getString("mylng", "");
        String latitude = sp.getString("mylat", "");
        // Writes into the caller's own map, so afterwards that map also holds longitude and
        // latitude, overwriting any values already under those keys.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        addSubscription(apiStores.getTraderInfo(map), new SubscriberCallBack<>(new ApiCallback<TraderModel>() {
            @Override
            public void onSuccess(TraderModel model) {
                // Success does not hide the progress indicator here and onCompleted is empty, so
                // hiding it after a successful load is left to the view.
                mvpView.getTraderInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getTraderInfoFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getAddress(Map<String, String> map) {
        // Unlike the other requests, this one does not show progress, yet failure still calls
        // hideProgress.
        addSubscription(apiStores.getAddress(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AddressModel>>() {
            @Override
            public void onSuccess(GroupModel<AddressModel> model) {
                mvpView.getAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void checkAndGetPrice(Map<String, String> map) {
        mvpView.showProgress();
        // The Subscription returned by subscribe is neither stored nor passed to addSubscription,
        // so this request is handled outside that mechanism.
        apiStores.checkAndGetPrice(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<checkAndGetPriceModel>>() {
                    @Override
                    public void onCompleted() {
                        // Rx ends a stream with either onCompleted or onError, so progress is
                        // hidden by whichever of the two runs.
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mvpView.hideProgress();
                        // Shows the raw Throwable message, such as a network exception's text,
                        // rather than calling a code-based failure callback.
                        mvpView.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<checkAndGetPriceModel> checkAndGetPriceModelHttpResult) {
                        // Passes the whole HttpResult, not an unwrapped model, so the view
                        // inspects the server's status and data itself.
                        mvpView.checkAndGetPriceSuccess(checkAndGetPriceModelHttpResult);
                    }
                });
    }

    /**
     * Same request and threading as checkAndGetPrice; only the success callback differs, so the
     * view can tell which of the two calls produced a result.
     */
    @Override
    public void checkAndGetPrice2(Map<String, String> map) {
        mvpView.showProgress();
        apiStores.checkAndGetPrice(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<checkAndGetPriceModel>>() {
                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mvpView.hideProgress();
                        mvpView.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<checkAndGetPriceModel> checkAndGetPriceModelHttpResult) {
                        mvpView.checkAndGetPriceSuccess2(checkAndGetPriceModelHttpResult);
                    }
                });
    }

    @Override
    public void createOrder(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.createOrder(map), new SubscriberCallBack<>(new ApiCallback<CreateOrderIdModel>() {
            @Override
            public void onSuccess(CreateOrderIdModel model) {
                // Progress stays visible through onSuccess and onFailure and is hidden only in
                // onCompleted.
                mvpView.createOrderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.createOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void checkPriceOnAssemble(Map<String, String> map) {
        mvpView.showProgress();
        // Uses the checkPriceOnAssemble endpoint but yields the same checkAndGetPriceModel payload
        // as the two price checks above, reported through checkPriceSuccess.
        apiStores.checkPriceOnAssemble(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<checkAndGetPriceModel>>() {
                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mvpView.hideProgress();
                        mvpView.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResult<checkAndGetPriceModel> checkAndGetPriceModelHttpResult) {
                        mvpView.checkPriceSuccess(checkAndGetPriceModelHttpResult);
                    }
                });
    }
    /**
     * Mirrors createOrder, including hiding progress only in onCompleted, but posts to
     * insertAssemble and reports through the insertAssemble callbacks.
     */
    @Override
    public void insertAssemble(Map<String,String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.insertAssemble(map), new SubscriberCallBack<>(new ApiCallback<CreateOrderIdModel>() {
            @Override
            public void onSuccess(CreateOrderIdModel model) {
                mvpView.insertAssembleSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.insertAssembleFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
