/*
 * Backs a personal-info screen with eight independent requests: uploading a resource, updating the
 * head image, binding and unbinding WeChat and QQ, fetching the member, and logging out. Each
 * method shows progress, subscribes its apiStores call through addSubscription, forwards success
 * to a matching Success view method and failure, with code and message, to a Fail method, and
 * hides progress in onCompleted. No state is kept between calls, so any sequencing among them, or
 * passing one result into another request's map, is left to the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityPersonContract;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 个人信息
 */
public class ActivityPersonPresenter extends BasePresenter<ActivityPersonContract.View> implements ActivityPersonContract.Presenter {

    /**
     * The view is attached here, before any of the eight request methods can be called.
     */
    public ActivityPersonPresenter(ActivityPersonContract.View view) {
        attachView(view);
    }

    @Override
    public void uploadResource(RequestBody body, Map<String, String> map) {
        // uploadResource is the only method here that sends a RequestBody as well as the map; both
        // go unchanged to apiStores.uploadResource.
        mvpView.showProgress();
        // A successful upload yields a ResourceModel, the only result type in this class that is
        // neither UserModel nor JSONObject.
        addSubscription(apiStores.uploadResource(body, map), new SubscriberCallBack<>(new ApiCallback<ResourceModel>() {
            @Override
            public void onSuccess(ResourceModel model) {
                mvpView.uploadResourceSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.uploadResourceFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void udpateHeadImage(Map<String, String> map) {
        mvpView.showProgress();
        // The head-image update returns a UserModel to the view, the same type that getMember
        // yields.
        addSubscription(apiStores.udpateHeadImage(map), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.udpateHeadImageSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.udpateHeadImageFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doWXBind(Map<String, String> map) {
        mvpView.showProgress();
        // Both bind calls hand back a raw JSONObject; reading its fields is left to the view's
        // success method.
        addSubscription(apiStores.doWXBind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.doWXBindSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doWXBindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doQQBind(Map<String, String> map) {
        mvpView.showProgress();
        // Same shape as doWXBind, but against apiStores.doQQBind and the QQ view callbacks.
        addSubscription(apiStores.doQQBind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.doQQBindSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doQQBindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void removeWechatbind(Map<String, String> map) {
        mvpView.showProgress();
        // Unbinding reports through removeWechatbindSuccess and removeWechatbindFail, with the
        // reply again a raw JSONObject.
        addSubscription(apiStores.removeWechatbind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.removeWechatbindSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.removeWechatbindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void removeQQbind(Map<String, String> map) {
        mvpView.showProgress();
        // Mirrors removeWechatbind for the QQ binding.
        addSubscription(apiStores.removeQQbind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.removeQQbindSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.removeQQbindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getMember(Map<String, String> map) {
        mvpView.showProgress();
        // getMember fetches the member as a UserModel and, like the other calls, takes all its
        // parameters from the caller's map.
        addSubscription(apiStores.getMember(map), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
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
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * Nothing here blocks other requests after a logout; each call in this class is independent.
     */
    @Override
    public void loginOut(Map<String, String> map) {
        mvpView.showProgress();
        // The presenter method is loginOut, but it calls apiStores.loginout and reports to
        // loginoutSuccess and loginoutFail, so a search by one casing misses the other.
        addSubscription(apiStores.loginout(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.loginoutSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loginoutFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
