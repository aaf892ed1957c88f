/*
 * Presenter that loads the limited-goods list. getLimited shows progress, hands the API call and a
 * callback to the base class's addSubscription, and sends the result to the attached view as
 * success or failure, hiding progress in both cases.
 */
package com.jalberia.onemoreagain.feature.limited.contract;

import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class LimitedPresenter extends BasePresenter<LimitedContract.View> implements LimitedContract.Presenter {
    public LimitedPresenter(LimitedContract.View mView) {
        attachView(mView);
    }
    @Override
    public void getLimited(Map<String, String> map) {
        mvpView.showProgress();

        addSubscription(apiStores.getLimited(map),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
                    @Override
                    public void onSuccess(GroupModel<GoodsModel> model) {
                        // On success the view gets the data before progress is hidden; on failure
                        // progress is hidden before the error is passed on.
                        mvpView.getLimitedSuccess(model);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.getLimitedFail(code, msg);
                    }

                    // Nothing is done on completion, because both outcomes already hide progress.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
