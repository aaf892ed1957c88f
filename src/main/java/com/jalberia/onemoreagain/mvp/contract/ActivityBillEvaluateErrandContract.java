/*
 * Lets the errand evaluation screen submit a rating as a string map and get back either the raw
 * JSON reply or a code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import java.util.Map;

import org.json.JSONObject;

/**
 * 跑腿评价
 */
public class ActivityBillEvaluateErrandContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void submitErrandEvaluateSuccess(JSONObject json);

        void submitErrandEvaluateFail(int code, String msg);
    }

    public interface Presenter {

        void submitErrandEvaluate(Map<String, String> map);
    }
}
