/*
 * Fetches traders matching a type, as a GroupModel of TraderModel, with the caller's map as
 * request parameters, and reports the outcome to the attached view. getTraderByType shows
 * progress, subscribes through addSubscription, and passes either the model or the failure code
 * and message to the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultTraderContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 商家分类列表
 */
public class ActivitySearchResultTraderPresenter extends BasePresenter<ActivitySearchResultTraderContract.View> implements ActivitySearchResultTraderContract.Presenter {

    public ActivitySearchResultTraderPresenter(ActivitySearchResultTraderContract.View view) {
        attachView(view);
    }

    @Override
    public void getTraderByType(Map<String, String> map) {
        // This progress is closed only in onCompleted, never in onSuccess or onFailure.
        mvpView.showProgress();
        // The type filter is whatever the caller puts in the map; nothing here adds or checks
        // parameters.
        addSubscription(apiStores.getTraderByType(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderModel>>() {
            @Override
            public void onSuccess(GroupModel<TraderModel> model) {
                mvpView.getTraderByTypeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTraderByTypeFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
