/*
 * Loads and acts on orders: two order lists, cancellation, confirmation, reminders and a single
 * take-out bill detail. Each method forwards the caller's map to one apiStores request and relays
 * the result to the attached view's matching success or failure callback. Every method except
 * getBillDetail calls showProgress before sending. Progress is hidden only from onCompleted, never
 * from onSuccess or onFailure.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.feature.orderlist.contract.FragmentTab2Contract;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class FragmentTab2Presenter extends BasePresenter<FragmentTab2Contract.View>
        implements FragmentTab2Contract.Presenter {
    /**
     * Attaches the view before any request can call back into it.
     */
    public FragmentTab2Presenter(FragmentTab2Contract.View view) {
        attachView(view);
    }

    /**
     * Loads the take-out list as a GroupModel of BillDetailTakeOutModel; getBillDetail returns the
     * same model type as a single object.
     */
    @Override
    public void getTakeOutFood(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getTakeOutFood(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<BillDetailTakeOutModel>>() {
            @Override
            public void onSuccess(GroupModel<BillDetailTakeOutModel> model) {
                mvpView.getTakeOutFoodSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTakeOutFoodFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * Follows the same flow as getTakeOutFood, with entries typed as BillDetailErrandModel.
     */
    @Override
    public void getDistribution(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getDistribution(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<BillDetailErrandModel>>() {
            @Override
            public void onSuccess(GroupModel<BillDetailErrandModel> model) {
                mvpView.getDistributionSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getDistributionFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * cancelOrder, userAffirm and doRemind share one shape: show progress, send, pass the raw
     * JSONObject or the code and message to the view, then hide progress in onCompleted.
     */
    @Override
    public void cancelOrder(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.cancelOrder(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.cancelOrderSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.cancelOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void userAffirm(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.userAffirm(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.userAffirmSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.userAffirmFail(code, msg);

            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doRemind(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.doRemind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.doRemindSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doRemindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * Unlike the other methods, this one never calls showProgress yet hides progress in
     * onCompleted, so any indicator it clears must have been shown elsewhere.
     */
    @Override
    public void getBillDetail(Map<String, String> map) {
        addSubscription(apiStores.getBillDetailTakeOut(map), new SubscriberCallBack<>(new ApiCallback<BillDetailTakeOutModel>() {
            @Override
            public void onSuccess(BillDetailTakeOutModel model) {
                mvpView.getBillDetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getBillDetailFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
