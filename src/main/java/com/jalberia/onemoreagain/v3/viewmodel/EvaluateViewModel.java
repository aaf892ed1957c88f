/*
 * ViewModel that holds the evaluation-count summary for a merchant. getEvaluateCount creates the
 * LiveData lazily. loadEvaluateCount requests the data and posts it on success. A failed request
 * leaves the last value unchanged and reports nothing.
 */
package com.jalberia.onemoreagain.v3.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.jalberia.onemoreagain.v3.dao.EvaluateCount;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.net.HttpContract;

public class EvaluateViewModel extends ViewModel {
    private MutableLiveData<EvaluateCount.DataBean> evaluateCount;

    public LiveData<EvaluateCount.DataBean> getEvaluateCount() {
        if (evaluateCount == null) {
            evaluateCount = new MutableLiveData<>();
        }
        return evaluateCount;
    }

    public void loadEvaluateCount(String merchantId) {
        // Called only for its side effect: it makes sure the field exists before the success
        // callback writes to it.
        getEvaluateCount();
        HttpRequestHelper.getInstance().getEvaluateCount(merchantId, new HttpContract.CallBack<EvaluateCount.DataBean>() {
            @Override
            public void success(EvaluateCount.DataBean data) {
                evaluateCount.setValue(data);
            }

            @Override
            public void complete() {

            }

            @Override
            public void fail(String msg) {

            }
        });
    }
}
