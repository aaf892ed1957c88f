/*
 * Declares the coupon list view callbacks. Platform coupons and trader coupons arrive separately,
 * each as a GroupModel of CouponModel with a matching failure callback, while the presenter
 * interface declares no methods.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

/**
 * 我的优惠券
 */
public class ActivityCouponListContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getCouponFromPlatSuccess(GroupModel<CouponModel> model);

        void getCouponFromPlatFail(int code, String msg);

        void getCouponFromTraderSuccess(GroupModel<CouponModel> model);

        void getCouponFromTraderFail(int code, String msg);
    }

    public interface Presenter {
    }
}
