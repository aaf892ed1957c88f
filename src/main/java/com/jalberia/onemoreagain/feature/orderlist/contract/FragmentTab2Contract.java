/*
 * Defines the contract between the order-list screen and its presenter. Each Presenter method
 * starts one request from a string parameter map. The View receives the outcome through the
 * matching Success method, or through the Fail method with a code and message. The two list
 * requests return a GroupModel of their order type, and the order actions return a JSONObject.
 */
package com.jalberia.onemoreagain.feature.orderlist.contract;

import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

import org.json.JSONObject;

public class FragmentTab2Contract {


    /**
     * Empty: the contract declares no model methods.
     */
    public interface Model {
    }

    public interface View {

        void showProgress();

        void hideProgress();

        void getTakeOutFoodSuccess(GroupModel<BillDetailTakeOutModel> result);

        void getTakeOutFoodFail(int code, String msg);

        void getDistributionSuccess(GroupModel<BillDetailErrandModel> result);

        void getDistributionFail(int code, String msg);


        void cancelOrderSuccess(JSONObject result);

        void cancelOrderFail(int code, String msg);

        void userAffirmSuccess(JSONObject result);

        void userAffirmFail(int code, String msg);

        void doRemindSuccess(JSONObject result);

        void doRemindFail(int code, String msg);

        void getBillDetailSuccess(BillDetailTakeOutModel result);

        void getBillDetailFail(int code, String msg);

    }


    public interface Presenter {

        void getTakeOutFood(Map<String, String> map);

        void getDistribution(Map<String, String> map);

        void cancelOrder(Map<String, String> map);

        void userAffirm(Map<String, String> map);

        void doRemind(Map<String, String> map);

        void getBillDetail(Map<String, String> map);
    }
}
