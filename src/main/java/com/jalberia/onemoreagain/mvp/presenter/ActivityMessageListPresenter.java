/*
 * Loads the message list as a GroupModel of MessageModel, using the caller's map as request
 * parameters, and reports it to the attached view. getMessageList shows progress, passes
 * apiStores.getMessageList and a callback to addSubscription, and sends the model or the failure
 * code and message to the matching view method.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityMessageListContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 消息列表
 */
public class ActivityMessageListPresenter extends BasePresenter<ActivityMessageListContract.View> implements ActivityMessageListContract.Presenter {

    public ActivityMessageListPresenter(ActivityMessageListContract.View view) {
        attachView(view);
    }

    @Override
    public void getMessageList(Map<String, String> map) {
        // Shown before subscribing; hidden only in onCompleted, not in onSuccess or onFailure.
        mvpView.showProgress();
        addSubscription(apiStores.getMessageList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<MessageModel>>() {
            @Override
            public void onSuccess(GroupModel<MessageModel> model) {
                mvpView.getMessageListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMessageListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
