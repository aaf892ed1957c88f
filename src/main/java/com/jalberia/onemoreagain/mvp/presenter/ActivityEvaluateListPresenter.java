/*
 * Fetches an evaluation list as a GroupModel of EvaluateModel, using the caller's map as request
 * parameters, and passes the result to the attached view. getEvaluateList shows progress,
 * subscribes through addSubscription, and routes the outcome to getEvaluateListSuccess or to
 * getEvaluateListFail with the code and message.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateListContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 我的评价
 */
public class ActivityEvaluateListPresenter extends BasePresenter<ActivityEvaluateListContract.View> implements ActivityEvaluateListContract.Presenter {

    public ActivityEvaluateListPresenter(ActivityEvaluateListContract.View view) {
        attachView(view);
    }

    @Override
    public void getEvaluateList(Map<String, String> map) {
        // The progress shown here is hidden only by onCompleted; the success and failure callbacks
        // leave it showing.
        mvpView.showProgress();
        addSubscription(apiStores.getEvaluateList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<EvaluateModel>>() {
            @Override
            public void onSuccess(GroupModel<EvaluateModel> model) {
                mvpView.getEvaluateListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getEvaluateListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
