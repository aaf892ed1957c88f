/*
 * Declares the view and presenter roles for a take-out bill detail screen. There are five
 * presenter actions, each taking a string parameter map, with a Success and Fail view callback for
 * each, plus progress show/hide. Members of an interface are implicitly public, so the explicit
 * public modifiers in Presenter change nothing.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.BaiduNotifyModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;

import java.util.Map;

import org.json.JSONObject;

public interface ActivityBillDetailTakeOutContract {
    interface Model {

    }

    interface View {

        void showProgress();

        void hideProgress();

        /**
         * The remind, confirm and cancel success callbacks receive a raw org.json JSONObject, so
         * implementations read fields themselves; the detail and notify callbacks get typed
         * models.
         */
        void doRemindSuccess(JSONObject temp);

        void doRemindFail(int code, String msg);

        void getBillDetailSuccess(BillDetailTakeOutModel billDetailTakeOutModel);

        void getBillDetailFail(int code, String msg);

        void autoRefreashBaiduSuccess(BaiduNotifyModel baiduNotifyModel);

        void autoRefreashBaiduFail(int code, String msg);

        void userAffirmSuccess(JSONObject temp);

        void userAffirmFail(int code, String msg);

        void cancelOrderSuccess(JSONObject temp);

        void cancelOrderFail(int code, String msg);

    }

    interface Presenter {

        /**
         * The map carries the request parameters as string pairs.
         */
        void doRemind(Map<String, String> map);

        public void getBillDetail(Map<String, String> map);

        public void autoRefreashBaidu(Map<String, String> map);

        public void userAffirm(Map<String, String> map);

        public void cancelOrder(Map<String, String> map);

    }
}
