/*
 * Connects the discount view to the API. Each of the three request methods passes the caller's
 * parameter map to an apiStores endpoint and registers the result with addSubscription. The
 * ApiCallback it wraps sends the GroupModel to the matching view success method. On failure it
 * hides progress, then reports the code and message. The view is attached in the constructor
 * before any request can be made, because every callback calls mvpView directly.
 */
package com.jalberia.onemoreagain.feature.discount.contract;

import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class DiscountPresenter extends BasePresenter<ActivityDiscountContract.View>
        implements ActivityDiscountContract.Presenter{

    /**
     * attachView is inherited from BasePresenter; running it here means mvpView is set for every
     * later callback.
     */
    public DiscountPresenter(ActivityDiscountContract.View view) {
        attachView(view);
    }

    @Override
    public void getDiscountList(Map<String, String> param) {
        // On success only the list callback runs. hideProgress is called only on the failure path,
        // so the view's success handler must close any loading indicator itself.
        addSubscription(apiStores.getAllCoupons(param),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<DiscountModel>>() {
                    @Override
                    public void onSuccess(GroupModel<DiscountModel> model) {
                        mvpView.getDiscountListSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.getDiscountListFail(code,msg);
                    }

                    // Left empty: every view update happens in onSuccess or onFailure.
                    @Override
                    public void onCompleted() {
                    }
                }));

    }

    @Override
    public void getRedPackList(Map<String, String> param) {
        addSubscription(apiStores.getRedPackList(param),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<RedPackModel>>() {
                    @Override
                    public void onSuccess(GroupModel<RedPackModel> model) {
                        mvpView.getRedPackListSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.getRedPackListFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void getOverTimeList(Map<String, String> param) {
        // getListInvalid feeds the over-time list, and its results go to the getOverTime view
        // methods, not the getDiscountList ones.
        addSubscription(apiStores.getListInvalid(param),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<DiscountModel>>() {
                    @Override
                    public void onSuccess(GroupModel<DiscountModel> model) {
                        mvpView.getOverTimeListSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.getOverTimeListFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
