/*
 * Loads and updates the data behind a trader's detail screen. Each public method passes the
 * caller's map to one apiStores request, registers it through addSubscription inside a
 * SubscriberCallBack, and relays the outcome to the attached view through a matching success or
 * failure method. Only getTraderInfo changes the map, adding a position read from shared
 * preferences. The progress indicator is shared state across methods: getHotGoods shows it, while
 * getGoodsList, doCollect and cancelCollect hide it in onCompleted.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalberia.onemoreagain.mvp.contract.ActivityTraderInfoContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商家详情
 */
public class ActivityTraderInfoPresenter extends BasePresenter<ActivityTraderInfoContract.View> implements ActivityTraderInfoContract.Presenter {
    /**
     * Attaches the view at construction, before any request method can run and call back into it.
     */
    public ActivityTraderInfoPresenter(ActivityTraderInfoContract.View view) {
        attachView(view);
    }


    /**
     * The caller's map is modified in place, so the added longitude and latitude overwrite any
     * values already under those keys. An immutable map would throw UnsupportedOperationException
     * on put.
     */
    @Override
    public void getTraderInfo(Map<String, String> map) {
        // The file name and keys must match wherever the position is written; a mismatched name or
        // key returns the defaults rather than an error.
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE);
        // If no position was saved, both values fall back to empty strings, which are still put
        // into the map and sent.
        String userInputLng = preferences.getString("mylng", "");
        String userInputLat = preferences.getString("mylat", "");
        map.put("longitude", userInputLng);
        map.put("latitude", userInputLat);
        // onCompleted is empty, so this request neither shows nor hides progress; the view hears
        // of it only through getTraderInfoSuccess or getTraderInfoFail.
        addSubscription(apiStores.getTraderInfo(map), new SubscriberCallBack<>(new ApiCallback<TraderModel>() {
            @Override
            public void onSuccess(TraderModel model) {
                mvpView.getTraderInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTraderInfoFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Shows progress before sending, but neither of this method's result callbacks hides it. Among
     * this presenter's methods, only getGoodsList, doCollect and cancelCollect call hideProgress,
     * each in its onCompleted.
     */
    @Override
    public void getHotGoods(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getHotGoods(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getHotGoodsSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getHotGoodsFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getCategoryList(Map<String, String> map) {
        addSubscription(apiStores.getCategoryList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<CategoryModel>>() {
            @Override
            public void onSuccess(GroupModel<CategoryModel> model) {
                mvpView.getCategoryListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCategoryListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The hideProgress call in onCompleted is this presenter's counterpart to the showProgress in
     * getHotGoods.
     */
    @Override
    public void getGoodsList(Map<String, String> map) {
        addSubscription(apiStores.getGoodsList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getGoodsListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getGoodsListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * Success hands the server's JSONObject to the view unchanged. Failure calls doCollectFail
     * with no arguments, so the code and message are dropped.
     */
    @Override
    public void doCollect(Map<String, String> map) {
        addSubscription(apiStores.doCollecting(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.doCollectSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doCollectFail();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * Mirrors doCollect with the cancel endpoint, but both the returned JSONObject and the failure
     * code and message are discarded before reaching the view.
     */
    @Override
    public void cancelCollect(Map<String, String> map) {
        addSubscription(apiStores.cancelCollecting(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.cancelCollectSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.cancelCollectFail();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * onCompleted does nothing, so this request leaves progress untouched.
     */
    @Override
    public void getTraderActive(Map<String, String> map) {
        addSubscription(apiStores.getTraderActive(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<ActiveModel>>() {
            @Override
            public void onSuccess(GroupModel<ActiveModel> model) {
                mvpView.getTraderActiveSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTraderActiveFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Returns a goods group like getHotGoods and getGoodsList but reports through its own view
     * callbacks, so each list arrives through a distinct method.
     */
    @Override
    public void getMustSelect(Map<String, String> map) {
        addSubscription(apiStores.getMustSelect(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getMustSelectSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMustSelectFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Sends apiStores.assembleComList and reports through getAssembleSuccess or getAssembleFail;
     * none of its callbacks touches progress.
     */
    @Override
    public void getAssembleComList(Map<String, String> map) {
        addSubscription(apiStores.assembleComList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getAssembleSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getAssembleFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
