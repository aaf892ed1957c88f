/*
 * Attaches the view given to the constructor to BasePresenter and declares no request methods, so
 * its contract's presenter side adds nothing beyond the base class.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityCouponListContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;

/**
 * 我的优惠券
 */
public class ActivityCouponListPresenter extends BasePresenter<ActivityCouponListContract.View> implements ActivityCouponListContract.Presenter {

    public ActivityCouponListPresenter(ActivityCouponListContract.View view) {
        attachView(view);
    }
}
