/*
 * Drives the phone-binding screen. Each of its four request methods follows the same steps. It
 * shows the view's progress indicator, sends the caller's parameter map to the inherited apiStores
 * endpoint of the same name, and hands the result to the matching success or failure method on the
 * attached view. Every request is registered through the inherited addSubscription, and each
 * completion callback hides the progress indicator. The view must be attached by the constructor
 * before any request runs, because every method dereferences mvpView. Two methods add fields to
 * the caller's map before sending, so that map must accept put.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import android.os.Build;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.control.RandomNumber;
import com.jalberia.onemoreagain.mvp.contract.ActivityBindPhoneContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBindPhonePresenter extends BasePresenter<ActivityBindPhoneContract.View> implements ActivityBindPhoneContract.Presenter{

    /**
     * Attaches the view at once, so mvpView is set before the first request method is called.
     */
    public ActivityBindPhonePresenter(ActivityBindPhoneContract.View view){
        attachView(view);
    }




    @Override
    public void updateMobilePhone(Map<String, String> params) {
        mvpView.showProgress();
        // On success the view receives the response as a UserModel. On failure the numeric code
        // and message are passed through unchanged.
        addSubscription(apiStores.updateMobilePhone(params),
                new SubscriberCallBack<>( new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        mvpView.updateMobilePhoneSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.updateMobilePhoneFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void sendMsgCodeAtChangeMobilePhone(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(apiStores.sendMsgCodeAtChangeMobilePhone(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        mvpView.sendMsgCodeAtChangeMobilePhoneSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.sendMsgCodeAtChangeMobilePhoneFail(code, msg);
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
        // A new RandomNumber instance supplies the msgToken value on every call. It replaces any
        // msgToken the caller already put in the map.
        RandomNumber randomNumber = new RandomNumber();
        String result = randomNumber.getResult();
        params.put("msgToken", result);
        addSubscription(apiStores.sendMsgCode(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        mvpView.sendMsgCodeSuccess(data);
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

    @Override
    public void mobileLogin(Map<String, String> params) {
        mvpView.showProgress();
        // Build.BRAND is the device brand string reported by Android. It is always sent as
        // portSource and overwrites any portSource value the caller supplied.
        String portSource = Build.BRAND;
        String province = FileUtil.readSharedString("xiayidan_client_system", "reproince");
        String city = FileUtil.readSharedString("xiayidan_client_system", "recity");
        String area = FileUtil.readSharedString("xiayidan_client_system", "rearea");
        // The location fields are all-or-nothing: all three stored strings must be non-null and
        // non-empty. For example, if province and city are set but area is empty, none of the
        // three is added and the request goes out with portSource only.
        if (province != null && province.length() > 0 && city != null && city.length() > 0 && area != null && area.length() > 0) {
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
        }
        params.put("portSource", portSource);

        addSubscription(apiStores.mobileLogin(params),
                new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel data) {
                        mvpView.mobileLoginSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.mobileLoginFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }
}
