/*
 * Submits a refund request as a string map and reports either the raw JSON reply or a failure code
 * with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import java.util.Map;

import org.json.JSONObject;

/**
 * 申请退款
 */
public class ActivityUserReturnMoneyContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void doUserReturnSuccess(JSONObject json);

        void doUserReturnFail(int code, String msg);
    }

    public interface Presenter {

        void doUserReturn(Map<String, String> map);
    }
}
