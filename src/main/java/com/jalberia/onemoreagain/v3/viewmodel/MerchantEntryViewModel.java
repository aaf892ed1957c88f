/*
 * ViewModel for the merchant sign-up flow. uploadRes sends one image and posts a single-key map
 * that names the uploaded resource id. putBaseMsg lets screens post their own field maps on the
 * same LiveData. loadMerchantType fills the type list, checkUserCount turns the request outcome
 * into a boolean, and merchantEntry submits the collected map. Errors from uploads, type loading
 * and entry go to mErrorMsg.
 */
package com.jalberia.onemoreagain.v3.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.jalberia.onemoreagain.v3.dao.CountCheck;
import com.jalberia.onemoreagain.v3.dao.MerchantEntry;
import com.jalberia.onemoreagain.v3.dao.MerchantType;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.entity.UploadBack;
import com.jalberia.onemoreagain.v3.net.HttpContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MerchantEntryViewModel extends ViewModel {
    private MutableLiveData<String> mErrorMsg = new MutableLiveData<>();
    /**
     * Set to true each time the upload request reports completion. It carries no success or
     * failure meaning.
     */
    private MutableLiveData<Boolean> status = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrySuc = new MutableLiveData<>();
    private MutableLiveData<Boolean> checkResult = new MutableLiveData<>();
    /**
     * Each post replaces the previous map instead of merging into it, so an observer has to add
     * every emission into its own collection of entry fields.
     */
    private MutableLiveData<Map<String, String>> baseMsg = new MutableLiveData<>();
    private MutableLiveData<List<MerchantType.DataBeanX.DataBean>> merchantType = new MutableLiveData<>();

    public MutableLiveData<String> getErrorMsg() {
        return mErrorMsg;
    }

    public MutableLiveData<Boolean> getStatus() {
        return status;
    }

    public MutableLiveData<Map<String, String>> getBaseMsg() {
        return baseMsg;
    }

    public MutableLiveData<Boolean> getCheckResult() {
        return checkResult;
    }

    public MutableLiveData<Boolean> getEntrySuc() {
        return entrySuc;
    }

    public MutableLiveData<List<MerchantType.DataBeanX.DataBean>> getMerchantType() {
        return merchantType;
    }

    /**
     * A null map is ignored, so observers never receive null from this method.
     */
    public void putBaseMsg(Map<String, String> info) {
        if (info != null) {
            baseMsg.setValue(info);
        }
    }

    public void uploadRes(File file, int tag) {
        // The body is always labelled image/jpg, whatever format the file is.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        HttpRequestHelper.getInstance().uploadResource(fileBody, new HttpContract.CallBack<UploadBack.DataBean>() {
            @Override
            public void success(UploadBack.DataBean data) {
                Map<String, String> info = new HashMap<>();
                if (data != null) {
                    // The tag picks the key: 0 headImageResId, 1 idcardFrontResId, 2
                    // idcardContraryResId, 3 businessLicenseResId, 4 foodResId. For example, tag 3
                    // with resource id 57 posts {businessLicenseResId=57}. Other tags, or null
                    // data, post nothing.
                    switch (tag) {
                        case 0:
                            info.put("headImageResId", String.valueOf(data.getResourceId()));
                            putBaseMsg(info);
                            break;
                        case 1:
                            info.put("idcardFrontResId", String.valueOf(data.getResourceId()));
                            putBaseMsg(info);
                            break;
                        case 2:
                            info.put("idcardContraryResId", String.valueOf(data.getResourceId()));
                            putBaseMsg(info);
                            break;
                        case 3:
                            info.put("businessLicenseResId", String.valueOf(data.getResourceId()));
                            putBaseMsg(info);
                            break;
                        case 4:
                            info.put("foodResId", String.valueOf(data.getResourceId()));
                            putBaseMsg(info);
                            break;
                    }
                }
            }

            @Override
            public void fail(String msg) {
                mErrorMsg.setValue(msg);
            }

            @Override
            public void complete() {
                // Completion only signals that the upload has ended. Whether it succeeded has to
                // be read from baseMsg or mErrorMsg.
                status.setValue(true);
            }
        });

    }

    public void loadMerchantType() {
        HttpRequestHelper.getInstance().getMerchantType(new HttpContract.CallBack<MerchantType.DataBeanX>() {
            @Override
            public void success(MerchantType.DataBeanX data) {
                if (data != null && data.getData() != null) {
                    merchantType.setValue(data.getData());
                }
            }

            @Override
            public void fail(String msg) {
                mErrorMsg.setValue(msg);
            }

            @Override
            public void complete() {

            }
        });

    }

    public void checkUserCount(String userId) {
        HttpRequestHelper.getInstance().checkUserCount(userId, new HttpContract.CallBack<CountCheck.DataBean>() {
            @Override
            public void success(CountCheck.DataBean data) {
                // Any successful response counts as passing, and the returned data is not
                // examined.
                checkResult.setValue(true);
            }

            @Override
            public void fail(String msg) {
                // A failure posts false instead of writing to mErrorMsg, so the message text is
                // dropped.
                checkResult.setValue(false);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * info is the map collected from the baseMsg emissions. entrySuc is only ever set to true, and
     * failures go to mErrorMsg.
     */
    public void merchantEntry(Map<String, String> info) {
        HttpRequestHelper.getInstance().merchantEntry(info, new HttpContract.CallBack<MerchantEntry.DataBean>() {
            @Override
            public void success(MerchantEntry.DataBean data) {
                entrySuc.setValue(true);
            }

            @Override
            public void fail(String msg) {
                mErrorMsg.setValue(msg);
            }

            @Override
            public void complete() {

            }
        });
    }
}
