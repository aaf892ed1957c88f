/*
 * Only attaches the view passed to its constructor to BasePresenter; no request methods are
 * declared, so any behaviour comes from the base class.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityDistributionContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;

/**
 * 跑腿下单
 */
public class ActivityDistributionPresenter extends BasePresenter<ActivityDistributionContract.View> implements ActivityDistributionContract.Presenter {

    public ActivityDistributionPresenter(ActivityDistributionContract.View view) {
        attachView(view);
    }
}
