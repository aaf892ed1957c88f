/*
 * Declares the report screen's View and Presenter roles only. It covers two resource uploads
 * taking an OkHttp RequestBody and a string map, fetching report classes with no parameters, and
 * updating them from a map.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ResourceModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ActivityReportContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void uploadResourceSuccess(ResourceModel resourceModel);

        void uploadResourceFail(int code, String msg);

        /**
         * The Int variants are a second upload path with their own callbacks.
         */
        void uploadResourceSuccessInt(ResourceModel resourceModel);

        void uploadResourceFailInt(int code, String msg);

        /**
         * The report-class success callbacks carry no data, unlike the upload ones.
         */
        public void udpateReportClasssSuccess();

        public void udpateReportClasssFail(int code, String msg);

        public void getReportClasssSuccess();

        /**
         * Takes no code or message, unlike the other failure callbacks.
         */
        public void getReportClasssFail();
    }

    public interface Presenter {

        void uploadResource(RequestBody body, Map<String, String> map);

        public void uploadResourceInt(RequestBody body, Map<String, String> map);

        /**
         * Takes no parameters, unlike every other presenter method here.
         */
        public void getReportClasss();

        public void udpateReportClasss(Map<String, String> map);
    }
}
