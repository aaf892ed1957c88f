/*
 * Sends one user-name update request built from the caller's map and reports the result to the
 * attached view. updateUserName shows progress, hands apiStores.updateUserName with a callback to
 * addSubscription, and forwards either the returned UserModel or the failure code and message to
 * the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityEditNickNameContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 修改昵称
 */
public class ActivityEditNickNamePresenter extends BasePresenter<ActivityEditNickNameContract.View> implements ActivityEditNickNameContract.Presenter {

    public ActivityEditNickNamePresenter(ActivityEditNickNameContract.View view) {
        attachView(view);
    }

    @Override
    public void updateUserName(Map<String, String> map) {
        // Progress goes up before the request starts, and only onCompleted below takes it down;
        // neither onSuccess nor onFailure does.
        mvpView.showProgress();
        addSubscription(apiStores.updateUserName(map), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.updateUserNameSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updateUserNameFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
