/*
 * Loads member data as a UserModel and passes it, or the failure code and message, to the attached
 * view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab3Contract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 我的
 */
public class FragmentTab3Presenter extends BasePresenter<FragmentTab3Contract.View>
        implements FragmentTab3Contract.Presenter {
    /**
     * Attaches the view before getMember can call back into it.
     */
    public FragmentTab3Presenter(FragmentTab3Contract.View view) {
        attachView(view);
    }

    /**
     * Never shows progress itself, but hides it in onCompleted, which clears an indicator the view
     * raised before calling.
     */
    @Override
    public void getMember(Map<String, String> map) {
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
}
