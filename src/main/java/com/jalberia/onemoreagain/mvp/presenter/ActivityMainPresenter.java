/*
 * Sends two background requests for the main screen: jpushBind and getMember. Each forwards the
 * caller's map to the inherited apiStores endpoint of the same name and passes the result to the
 * attached view. Neither request shows or hides a progress indicator, and both completion
 * callbacks are empty. The view learns the outcome only through the success or failure methods.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityMainContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityMainPresenter extends BasePresenter<ActivityMainContract.View> implements ActivityMainContract.Presenter {

    public ActivityMainPresenter(ActivityMainContract.View view){
        attachView(view);
    }

    @Override
    public void jpushBind(Map<String, String> map) {
        addSubscription(apiStores.jpushBind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.jpushBindSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.jpushBindFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getMember(Map<String, String> map) {
        // The callback takes UserModel directly rather than an HttpResult wrapper, so the view
        // receives the bare model.
        addSubscription(apiStores.getMember(map),new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.getMemberSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMemberFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
