/*
 * Declares the MVP contract for the discount screen. The presenter takes a request parameter map
 * for each of three lists: discounts, red packs and over-time items. The view gets each list's
 * GroupModel on success, or an error code and message on failure, plus show and hide progress
 * hooks.
 */
package com.jalberia.onemoreagain.feature.discount.contract;

import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public interface ActivityDiscountContract {

    /**
     * Empty: the presenter in this package calls the API through BasePresenter's apiStores, not
     * through a Model.
     */
    interface Model {

    }

    interface View {

        void showProgress();

        void hideProgress();

        void getDiscountListSuccess(GroupModel<DiscountModel> data);

        void getDiscountListFail(int code,String msg);

        void getOverTimeListSuccess(GroupModel<DiscountModel> data);

        void getOverTimeListFail(int code,String msg);

        void getRedPackListSuccess(GroupModel<RedPackModel> data);

        void getRedPackListFail(int code,String msg);

    }

    interface Presenter {

        void getDiscountList(Map<String,String> param);

        void getRedPackList(Map<String,String> param);

        void getOverTimeList(Map<String,String> param);

    }
}
