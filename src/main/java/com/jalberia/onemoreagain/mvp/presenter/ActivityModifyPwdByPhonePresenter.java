/*
 * Drives the reset-password-by-phone screen. sendMsgCode and resetPwd each show the view's
 * progress indicator and send the caller's map to the inherited apiStores endpoint of the same
 * name. Each passes the outcome to the attached view, and its completion callback hides the
 * indicator.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.control.RandomNumber;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByPhoneContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityModifyPwdByPhonePresenter extends BasePresenter<ActivityModifyPwdByPhoneContract.View> implements ActivityModifyPwdByPhoneContract.Presenter {


    public ActivityModifyPwdByPhonePresenter(ActivityModifyPwdByPhoneContract.View view) {
        attachView(view);
    }

    @Override
    public void resetPwd(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(apiStores.resetPwd(params),
                new SubscriberCallBack<>(new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        mvpView.resetPwdSuccess(data);

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.resetPwdFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void sendMsgCode(Map<String, String> params) {
        mvpView.showProgress();
        // A new RandomNumber supplies msgToken, which overwrites any value the caller stored under
        // that key.
        RandomNumber randomNumber = new RandomNumber();
        String result = randomNumber.getResult();
        params.put("msgToken", result);
        addSubscription(apiStores.sendMsgCode(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The response JSONObject is not forwarded; the view always receives the
                        // same fixed literal. It therefore cannot read any field the server
                        // returned.
                        mvpView.sendMsgCodeSuccess("成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.sendMsgCodeFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }
}
