/*
 * Declares the first tab's roles. Presenter issues eight requests, each from a string parameter
 * map, for addresses, trader types, adverts, coupons, coupon saving, an agent-open check, nearby
 * traders and limited goods. View has a Success and Fail callback for each, plus progress
 * show/hide.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupDiscountModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;

import java.util.Map;

import org.json.JSONObject;

public class FragmentTab0Contract {

    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        /**
         * List results arrive as GroupModel of the item type.
         */
        void getAddressSuccess(GroupModel<AddressModel> data);

        void getAddressFail(int code, String msg);

        void getTraderTypeSuccess(GroupModel<TraderTypeModel> data);

        void getTraderTypeFail(int code, String msg);

        /**
         * Coupon data arrives as a single GroupDiscountModel rather than a GroupModel list.
         */
        void getCouponSuccess(GroupDiscountModel data);

        void getCouponFail(int code, String msg);

        /**
         * Saving a coupon returns a raw JSONObject rather than a typed model.
         */
        void saveCouponSuccess(JSONObject temp);

        void saveCouponFail(int code, String msg);

        /**
         * The agent-open check reports through a ResultModel.
         */
        void isAgentOpenSuccess(ResultModel data);

        void isAgentOpenFail(int code, String msg);

        void getNearTraderListSuccess(GroupModel<TraderModel> traderModelGroupModel);

        void getNearTraderListFail(int code, String msg);

        /**
         * The parameter is named for goods but holds AdvertModel items.
         */
        void getAdvertSuccess(GroupModel<AdvertModel> goodsModelGroupModel);

        void getAdvertFail(int code, String msg);

        void getLimitedSuccess(GroupModel<GoodsModel> goodsModelGroupModel);

        void getLimitedFail(int code, String msg);
    }


    /**
     * The method order here differs from the View callback order, so match requests to callbacks
     * by name.
     */
    public interface Presenter {

        void getAddress(Map<String, String> map);

        void getTraderType(Map<String, String> map);

        /**
         * Results come back through getAdvertSuccess and getAdvertFail.
         */
        void getAdvert(Map<String, String> map);

        void getCoupon(Map<String, String> map);

        void saveCoupon(Map<String, String> map);

        void isAgentOpen(Map<String, String> map);

        void getNearTraderList(Map<String, String> map);

        /**
         * Results come back through getLimitedSuccess and getLimitedFail, as a GroupModel of
         * GoodsModel.
         */
        void getLimited(Map<String, String> map);

    }
}
