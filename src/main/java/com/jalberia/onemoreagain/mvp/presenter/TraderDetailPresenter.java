/*
 * Presenter for a trader detail screen that sends network requests through apiStores and routes
 * each result back to the attached view. Every method follows one pattern: the request observable
 * is registered with addSubscription, wrapped in a SubscriberCallBack whose ApiCallback forwards
 * success or failure to a matching view method. The view is the only shared state; each request
 * reports through its own success and failure callbacks.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.TraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateFoodModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class TraderDetailPresenter extends BasePresenter<TraderDetailContract.View> implements TraderDetailContract.Presenter {


    /**
     * Attaches the view at construction, so every request method can report to mvpView without a
     * separate attach step.
     */
    public TraderDetailPresenter(TraderDetailContract.View view) {
        attachView(view);
    }

    @Override
    public void getValueInfo(Map<String, String> map) {
        // This is the only request here that shows the progress indicator itself. It is hidden in
        // onSuccess and onFailure, and onCompleted does nothing for this call.
        mvpView.showProgress();
        // Both the code and the message from a failure are handed to the view, unlike the collect,
        // commodity and guess-like requests, which report failure without them.
        addSubscription(apiStores.getValueWizeFode(map), new SubscriberCallBack<>(new ApiCallback<EvaluateFoodModel>() {
            @Override
            public void onSuccess(EvaluateFoodModel model) {
                mvpView.getValueInfoSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getValueInfoFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Marks an item as collected with the given parameters; the success callback receives the raw
     * JSON response.
     */
    @Override
    public void doCollect(Map<String, String> params) {
        addSubscription(apiStores.doCollecting(params), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.doCollectSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doCollectFail();
            }

            // Progress is hidden when the stream completes, not in the success or failure
            // branches, and this method never calls showProgress itself.
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void cancelCollect(Map<String, String> params) {
        addSubscription(apiStores.cancelCollecting(params), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                // cancelCollectSuccess takes no argument, so the response body is dropped.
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
     * Loads commodity details as a GoodsModel; like the collect requests, it hides progress on
     * completion without showing it.
     */
    @Override
    public void getCommodityDetail(Map<String, String> map) {
        addSubscription(apiStores.getCommodityDetail(map), new SubscriberCallBack<>(new ApiCallback<GoodsModel>() {

            @Override
            public void onSuccess(GoodsModel model) {
                mvpView.getCommodityDetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCommodityDetailFail();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getGuessLike(Map<String, String> map) {
        // Guess-like and must-select results both arrive as a GroupModel of GoodsModel, each
        // routed to its own view callback.
        addSubscription(apiStores.getGuessLike(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getGuessLikeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getGuessLikeFail();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getMustSelect(Map<String, String> map) {
        addSubscription(apiStores.getMustSelect(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getMustSelectSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Like getValueInfo, failure passes the code and message through so the view can
                // tell cases apart.
                mvpView.getMustSelectFail(code, msg);
            }

            // Completion does nothing here, so this request leaves the progress indicator
            // untouched.
            @Override
            public void onCompleted() {
            }
        }));
    }
}
