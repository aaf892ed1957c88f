/*
 * Submits a password change with the caller's map as parameters and reports the outcome to the
 * attached view. updatePwd shows progress, subscribes apiStores.updatePwd through addSubscription,
 * and forwards the returned UserModel or the failure code and message.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByOldPwdContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 用旧密码修改登录密码
 */
public class ActivityModifyPwdByOldPwdPresenter extends BasePresenter<ActivityModifyPwdByOldPwdContract.View> implements ActivityModifyPwdByOldPwdContract.Presenter {

    public ActivityModifyPwdByOldPwdPresenter(ActivityModifyPwdByOldPwdContract.View view) {
        attachView(view);
    }

    @Override
    public void updatePwd(Map<String, String> map) {
        // The progress dialog opened here is closed only by onCompleted; onSuccess and onFailure
        // just forward their results.
        mvpView.showProgress();
        addSubscription(apiStores.updatePwd(map), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.updatePwdSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updatePwdFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
