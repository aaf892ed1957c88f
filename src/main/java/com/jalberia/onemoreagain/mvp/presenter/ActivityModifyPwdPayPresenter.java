/*
 * Drives two requests for this screen, a message-code send and a pay-password update, each taking
 * its parameters from the caller's map. Both methods follow the same shape: show progress,
 * subscribe the API call through addSubscription, forward success or failure to the view, and hide
 * progress in onCompleted. The presenter keeps no state between the two calls, so the order in
 * which they run is left to the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdPayContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * 设置支付密码
 */
public class ActivityModifyPwdPayPresenter extends BasePresenter<ActivityModifyPwdPayContract.View> implements ActivityModifyPwdPayContract.Presenter {

    public ActivityModifyPwdPayPresenter(ActivityModifyPwdPayContract.View view) {
        attachView(view);
    }

    @Override
    public void sendMsgCodeAtSetPayPwd(Map<String, String> map) {
        mvpView.showProgress();
        // The code-send reply is passed on as a raw JSONObject, with no fields read or checked
        // here.
        addSubscription(apiStores.sendMsgCodeAtSetPayPwd(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.sendMsgCodeAtSetPayPwdSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.sendMsgCodeAtSetPayPwdFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void updatePayPwd(Map<String, String> map) {
        mvpView.showProgress();
        // Unlike the code request, this one yields a UserModel, which is handed to
        // updatePayPwdSuccess.
        addSubscription(apiStores.updatePayPwd(map), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.updatePayPwdSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updatePayPwdFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
