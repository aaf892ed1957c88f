/*
 * Turns each Presenter request into one API call through the inherited apiStores and
 * addSubscription, then routes the outcome back to the attached view through ApiCallback methods.
 * The view is attached in the constructor, so mvpView is set before any request method can run.
 * The two list requests hide progress only on failure and leave it to the view on success, while
 * cancelCollect hides it in onCompleted.
 */
package com.jalberia.onemoreagain.feature.collection.contract;

import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class CollectionPresenter extends BasePresenter<ActivityCollectContract.View> implements ActivityCollectContract.Presenter {

    public CollectionPresenter(ActivityCollectContract.View activityCollectView) {
        attachView(activityCollectView);
    }

    @Override
    public void getMerchantList(Map<String, String> params) {
        // The success callback passes the model through unchanged and does not hide progress, so
        // the view's success handler must do that itself.
        addSubscription(apiStores.getMerchantCollec(params), new SubscriberCallBack<>(new ApiCallback<CollectMerModel>() {
            @Override
            public void onSuccess(CollectMerModel model) {
                mvpView.getCollectMerchantListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Progress is hidden before the failure callback, so the view reports the error
                // with the progress indicator already gone.
                mvpView.hideProgress();
                mvpView.getCollectMerchantListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getGoodsList(Map<String, String> params) {
        addSubscription(apiStores.getCommodityCollect(params), new SubscriberCallBack<>(new ApiCallback<CollectGoodsModel>() {
            @Override
            public void onSuccess(CollectGoodsModel model) {
                // As with the merchant list, progress stays visible here until the view hides it.
                mvpView.getCollectGoodsListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getCollectGoodsListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void cancelCollect(Map<String, String> params) {
        // The response body is ignored; only the fact of success reaches the view.
        addSubscription(apiStores.cancelCollecting(params), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.cancelCollectSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.cancelCollectFail();
            }

            @Override
            public void onCompleted() {
                // Progress is hidden here rather than in onSuccess or onFailure.
                mvpView.hideProgress();
            }
        }));
    }
}
