/*
 * Gives the errand ordering screen the order reply as an untouched OkHttp ResponseBody, so parsing
 * is left to the view.
 */
package com.jalberia.onemoreagain.mvp.contract;

import okhttp3.ResponseBody;

/**
 * 跑腿下单
 */
public class ActivityDistributionContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void confirmDistributionSuccess(ResponseBody model);

        void confirmDistributionFail(int code, String msg);
    }

    public interface Presenter {
    }
}
