/*
 * Fetches adverts, trader types, nearby traders, addresses, agent status, limited goods and
 * coupons, and saves a coupon. Each method forwards the caller's map to one apiStores request
 * through addSubscription and a SubscriberCallBack, then reports to the attached view. Only
 * isAgentOpen calls showProgress. Most methods hide progress directly in onSuccess and onFailure
 * rather than in onCompleted, so several requests finishing can each clear the same indicator.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab0Contract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupDiscountModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class FragmentTab0Presenter extends BasePresenter<FragmentTab0Contract.View>
        implements FragmentTab0Contract.Presenter {
    /**
     * Attaches the view before any request method can run and call back into it.
     */
    public FragmentTab0Presenter(FragmentTab0Contract.View view) {
        attachView(view);
    }

    /**
     * On success only the view callback runs. Progress is hidden only when the advert request
     * fails, so a successful load leaves the indicator to another request.
     */
    @Override
    public void getAdvert(Map<String, String> map) {
        addSubscription(apiStores.getAdvert(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AdvertModel>>() {
            @Override
            public void onSuccess(GroupModel<AdvertModel> model) {
                mvpView.getAdvertSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getAdvertFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Uses the same progress handling as getAdvert: hideProgress runs on failure only.
     */
    @Override
    public void getTraderType(Map<String, String> map) {
        addSubscription(apiStores.getTraderType(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderTypeModel>>() {
            @Override
            public void onSuccess(GroupModel<TraderTypeModel> model) {
                mvpView.getTraderTypeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTraderTypeFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Hides progress after both success and failure, once the view has received the result or the
     * error.
     */
    @Override
    public void getNearTraderList(Map<String, String> map) {
        addSubscription(apiStores.getNearTraderList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderModel>>() {
            @Override
            public void onSuccess(GroupModel<TraderModel> model) {
                mvpView.getNearTraderListSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getNearTraderListFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * A failed address request reaches the view only as hideProgress; no failure callback carries
     * the code or message. onCompleted also hides progress, which covers the success path.
     */
    @Override
    public void getAddress(Map<String, String> map) {
        addSubscription(apiStores.getAddress(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AddressModel>>() {
            @Override
            public void onSuccess(GroupModel<AddressModel> model) {
                mvpView.getAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    /**
     * This is the only method here that shows progress before sending. On success the result is
     * delivered before hiding; on failure progress is hidden before isAgentOpenFail runs.
     */
    @Override
    public void isAgentOpen(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.isAgentOpen(map), new SubscriberCallBack<>(new ApiCallback<ResultModel>() {
            @Override
            public void onSuccess(ResultModel model) {
                mvpView.isAgentOpenSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.isAgentOpenFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Uses the same callback order as isAgentOpen, without showing progress first.
     */
    @Override
    public void getLimited(Map<String, String> map) {
        addSubscription(apiStores.getLimited(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getLimitedSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getLimitedFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * The result is a single GroupDiscountModel rather than a GroupModel list, and it is delivered
     * through getCouponSuccess before progress is hidden.
     */
    @Override
    public void getCoupon(Map<String, String> map) {
        addSubscription(apiStores.getCoupon(map), new SubscriberCallBack<>(new ApiCallback<GroupDiscountModel>() {
            @Override
            public void onSuccess(GroupDiscountModel model) {
                mvpView.getCouponSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getLimitedFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Passes the server's raw JSONObject to saveCouponSuccess. Failure hides progress first, then
     * forwards the code and message.
     */
    @Override
    public void saveCoupon(Map<String, String> map) {
        addSubscription(apiStores.saveCoupon(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject obj) {
                mvpView.saveCouponSuccess(obj);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.saveCouponFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
