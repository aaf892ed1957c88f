/*
 * Declares the take-out evaluation screen's roles. The presenter submits an evaluation from a
 * string map and uploads resources as an OkHttp RequestBody plus string parameters. There are
 * paired Success and Fail view callbacks for each call.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ResourceModel;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public interface ActivityBillEvaluateTakeOutContract {
    interface Model {

    }

    interface View {

        void showProgress();

        void hideProgress();

        void submitTakeoutEvaluateSuccess(JSONObject temp);

        void submitTakeoutEvaluateFail(int code, String msg);

        void uploadResourceSuccess(ResourceModel resourceModel);

        void uploadResourceFail(int code, String msg);

        /**
         * The Int variants form a second, separate upload path with their own callbacks, so a view
         * can tell which of two uploads finished.
         */
        void uploadResourceSuccessInt(ResourceModel resourceModel);

        void uploadResourceFailInt(int code, String msg);

    }

    interface Presenter {

        void submitTakeoutEvaluate(Map<String, String> map);

        /**
         * The body carries the upload content; the map carries the accompanying parameters.
         */
        void uploadResource(RequestBody body, Map<String, String> map);

        public void uploadResourceInt(RequestBody body, Map<String, String> map);
    }
}
