/*
 * getTradeGoodsByKey shows the progress indicator and sends the caller's map to the inherited
 * apiStores endpoint. It passes the result to the attached view, reports any failure code and
 * message, and hides the indicator in the completion callback.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.feature.search.model.SearchNewModel;
import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultGoodsContract;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivitySearchResultGoodsPresenter extends BasePresenter<ActivitySearchResultGoodsContract.View> implements ActivitySearchResultGoodsContract.Presenter {

    public ActivitySearchResultGoodsPresenter(ActivitySearchResultGoodsContract.View view){
        attachView(view);
    }

    @Override
    public void getTradeGoodsByKey(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getTradeGoodsByKey(map),
                new SubscriberCallBack<>(new ApiCallback<SearchNewModel<TraderModel, GoodsModel>>() {
                    @Override
                    public void onSuccess(SearchNewModel<TraderModel, GoodsModel> model) {
                        mvpView.getTradeGoodsByKeySuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getTradeGoodsByKeyFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }
}
