/*
 * ViewModel for group-buy screens. Each public method sends one request through the
 * HttpRequestHelper singleton and posts the result to its own public LiveData. Every failure
 * message goes to the shared mErrorMsg, and complete() does nothing. Screens observe the fields
 * and call the methods, and there is no required call order. assembleInfo also fills addAssemble
 * and assShareUserInfo from the same response.
 */
package com.jalberia.onemoreagain.v3.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.dao.AssembleDetail;
import com.jalberia.onemoreagain.v3.dao.AssingDetail;
import com.jalberia.onemoreagain.v3.dao.NearAss;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.net.HttpContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssembleViewModel extends ViewModel {
    public MutableLiveData<AssembleDetail> assembleDetail = new MutableLiveData<>();
    /**
     * Shared error channel written by the fail() callback of every request in this class.
     */
    public MutableLiveData<String> mErrorMsg = new MutableLiveData<>();
    public MutableLiveData<AssembleCreate> assembleCreate = new MutableLiveData<>();
    /**
     * Filled only by assembleInfo, using the ids of the group leader.
     */
    public MutableLiveData<AssembleCreate> addAssemble = new MutableLiveData<>();
    public MutableLiveData<List<NearAss.DataBean>> nearAssData = new MutableLiveData<>();
    public MutableLiveData<AssInfo> assShareInfo = new MutableLiveData<>();
    public MutableLiveData<List<AssInfo>> myAssInfo = new MutableLiveData<>();
    /**
     * Member slots for the share page. Slot 0 holds the leader, the following slots hold the other
     * members, and unfilled slots are null.
     */
    public MutableLiveData<List<AssInfo.AssembleUserListBean>> assShareUserInfo = new MutableLiveData<>();
    public MutableLiveData<AssingDetail> assingDetail = new MutableLiveData<>();

    /**
     * The rule id is sent as its decimal string.
     */
    public void assembleDetail(long merchantAssembleRuleId) {
        HttpRequestHelper.getInstance().assembleDetail(String.valueOf(merchantAssembleRuleId), new HttpContract.CallBack<AssembleDetail>() {
            @Override
            public void success(AssembleDetail data) {
                assembleDetail.setValue(data);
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

    public void createAssemble(Map<String, String> map) {
        HttpRequestHelper.getInstance().createAssemble(map, new HttpContract.CallBack<AssembleCreate>() {
            @Override
            public void success(AssembleCreate data) {
                assembleCreate.setValue(data);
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

    /**
     * Fetches the shared group-buy details and rebuilds the member list so the leader comes first
     * and the open places are padded with nulls.
     */
    public void assembleInfo(long assembleId, long assembleUserId) {
        HttpRequestHelper.getInstance().shareAssembleDetail(String.valueOf(assembleId), String.valueOf(assembleUserId), new HttpContract.CallBack<AssInfo>() {
            @Override
            public void success(AssInfo data) {
                assShareInfo.setValue(data);
                List<AssInfo.AssembleUserListBean> userList = new ArrayList<>();
                // The list is sized to the total number of places so the screen can draw empty
                // seats. totalCount must be at least 1 and at least the number of returned users,
                // or the set calls below throw IndexOutOfBoundsException.
                for (int i = 0; i < data.getTotalCount(); i++) {
                    userList.add(null);
                }
                List<AssInfo.AssembleUserListBean> list = data.getAssembleUserList();
                List<AssInfo.AssembleUserListBean> assembleUserList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // The leader goes to slot 0, and its assembleId and assembleUserId, together
                    // with the response's rule id, are posted to addAssemble. If two users are
                    // flagged as leader, the last one wins slot 0 and addAssemble is set twice.
                    if (list.get(i).isIsLeader()) {
                        userList.set(0, list.get(i));
                        AssembleCreate assembleCreate = new AssembleCreate();
                        assembleCreate.setAssembleId(list.get(i).getAssembleId());
                        assembleCreate.setAssembleUserId(list.get(i).getAssembleUserId());
                        assembleCreate.setAssembleRuleId(data.getAssembleRuleId());
                        addAssemble.setValue(assembleCreate);
                    } else {
                        assembleUserList.add(list.get(i));
                    }
                }
                // Non-leaders fill slots from 1 in the order received. For example, totalCount 4
                // and users [A, leader L] give [L, A, null, null].
                for (int i = 0; i < assembleUserList.size(); i++) {
                    userList.set(i + 1, assembleUserList.get(i));
                }
                assShareUserInfo.setValue(userList);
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

    /**
     * latitude and longitude are passed through as strings, and index selects the page.
     */
    public void nearAssembleList(String latitude, String longitude, int index) {
        HttpRequestHelper.getInstance().nearAssembleList(latitude, longitude, index, new HttpContract.CallBack<List<NearAss.DataBean>>() {
            @Override
            public void success(List<NearAss.DataBean> data) {
                nearAssData.setValue(data);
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

    /**
     * Loads one page of the current user's group buys, selected by index and pageSize.
     */
    public void myAssembleList(int index, int pageSize){
        HttpRequestHelper.getInstance().myAssembleList(index, pageSize, new HttpContract.CallBack<List<AssInfo>>() {
            @Override
            public void success(List<AssInfo> data) {
                myAssInfo.setValue(data);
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

    public void assemblingDetail(long assembleUserId){
        HttpRequestHelper.getInstance().assemblingDetail(assembleUserId, new HttpContract.CallBack<AssingDetail>() {
            @Override
            public void success(AssingDetail data) {
                assingDetail.setValue(data);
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
