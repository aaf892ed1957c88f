/*
 * Fetches the trader evaluation list, typed as a GroupModel of EvaluateTraderModel, with the
 * caller's map as parameters, and hands the outcome to the attached view. getEvaluateTraderList
 * shows progress, subscribes through addSubscription, and forwards either the model or the failure
 * code and message.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateTraderContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 商家评价列表
 */
public class ActivityEvaluateTraderPresenter extends BasePresenter<ActivityEvaluateTraderContract.View> implements ActivityEvaluateTraderContract.Presenter {

    public ActivityEvaluateTraderPresenter(ActivityEvaluateTraderContract.View view) {
        attachView(view);
    }

    @Override
    public void getEvaluateTraderList(Map<String, String> map) {
        // Progress opens here and is closed only in onCompleted, so whether it closes after a
        // failure depends on when SubscriberCallBack calls onCompleted.
        mvpView.showProgress();
        addSubscription(apiStores.getEvaluateTraderList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<EvaluateTraderModel>>() {
            @Override
            public void onSuccess(GroupModel<EvaluateTraderModel> model) {
                mvpView.getEvaluateTraderListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getEvaluateTraderListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
