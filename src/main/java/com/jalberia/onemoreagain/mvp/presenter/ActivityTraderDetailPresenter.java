/*
 * Loads data for the trader detail screen through getTraderInfo, getTraderActive and
 * getMerchantRes. Each sends the caller's map to the inherited apiStores endpoint of the same name
 * and forwards the typed result, or the failure code and message, to the attached view.
 * getTraderInfo first adds the saved longitude and latitude to the map. Only getTraderActive shows
 * the progress indicator, and only getTraderInfo hides it on completion.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalberia.onemoreagain.mvp.contract.ActivityTraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityTraderDetailPresenter extends BasePresenter<ActivityTraderDetailContract.View> implements ActivityTraderDetailContract.Presenter{

    public ActivityTraderDetailPresenter(ActivityTraderDetailContract.View view){
        attachView(view);
    }

    @Override
    public void getTraderInfo(Map<String, String> map) {

        // The saved coordinates are read from a private SharedPreferences file opened through
        // MyApplication.getInstance(). That instance must exist before this method runs.
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Missing keys default to an empty string, so longitude and latitude are always put into
        // the map. For example, when no location has been saved, both go out as empty values. Any
        // longitude or latitude the caller already supplied is replaced.
        String longitude = preferences.getString("mylng", "");
        String    latitude= preferences.getString("mylat", "");

        map.put("longitude", longitude);
        map.put("latitude", latitude);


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
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getTraderActive(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getTraderActive(map),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<ActiveModel>>() {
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
    @Override
    public void getMerchantRes(Map<String, String> map) {
        // The response is a GroupModel of String, passed to the view unchanged. No progress
        // indicator is shown or hidden for this request.
        addSubscription(apiStores.getMerchantRes(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<String>>() {
            @Override
            public void onSuccess(GroupModel<String> model) {
                mvpView.getMerchantResSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMerchantResFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
