/*
 * Holds the state for a transfer-order screen in LiveData holders and fills them from asynchronous
 * HttpRequestHelper calls. Each load method sends one request. Its success callback publishes the
 * result to the matching holder, and its failure text goes to the shared mErrorMsg, so one
 * observer of mErrorMsg covers all these requests. loadTransfer also turns each returned item into
 * a TransferEntity and raises loadIsEnd when a page comes back short. startPay picks the WeChat or
 * Alipay request from an integer type.
 */
package com.jalberia.onemoreagain.v3.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.jalberia.onemoreagain.v3.dao.AffirmOrder;
import com.jalberia.onemoreagain.v3.dao.AliPayMsg;
import com.jalberia.onemoreagain.v3.dao.PlaceOrder;
import com.jalberia.onemoreagain.v3.dao.Transfer;
import com.jalberia.onemoreagain.v3.dao.WxPayMsg;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.entity.AffirmOrderEntity;
import com.jalberia.onemoreagain.v3.entity.PlaceOrderEntity;
import com.jalberia.onemoreagain.v3.entity.TransferEntity;
import com.jalberia.onemoreagain.v3.eventbus.StartOrder;
import com.jalberia.onemoreagain.v3.net.HttpContract;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderViewModel extends ViewModel {

    private MutableLiveData<List<TransferEntity>> transfer;
    private MutableLiveData<String> mErrorMsg;
    private MutableLiveData<AffirmOrder.DataBean> affirm;
    private MutableLiveData<PlaceOrder.DataBean> place;
    private MutableLiveData<WxPayMsg.DataBean> wxPay;
    private MutableLiveData<AliPayMsg.DataBean> aliPay;
    /**
     * Only ever set, to true, by loadTransfer when a page holds fewer items than were requested.
     */
    private MutableLiveData<Boolean> loadIsEnd;

    public MutableLiveData<Boolean> getLoadIsEnd() {
        return loadIsEnd;
    }

    /**
     * Every holder is created here and never reassigned, so the getters never return null. Each
     * holder has no value until its first request succeeds.
     */
    public TransferOrderViewModel() {
        transfer = new MutableLiveData<>();
        mErrorMsg = new MutableLiveData<>();
        affirm = new MutableLiveData<>();
        place = new MutableLiveData<>();
        wxPay = new MutableLiveData<>();
        aliPay = new MutableLiveData<>();
        loadIsEnd = new MutableLiveData<>();
    }

    /**
     * Handed out as read-only LiveData, so only this class publishes pages. The other getters hand
     * out the mutable holders themselves.
     */
    public LiveData<List<TransferEntity>> getTransfer() {
        return transfer;
    }

    public MutableLiveData<String> getmErrorMsg() {
        return mErrorMsg;
    }

    public MutableLiveData<AffirmOrder.DataBean> getAffirm() {
        return affirm;
    }

    public MutableLiveData<PlaceOrder.DataBean> getPlace() {
        return place;
    }

    public MutableLiveData<WxPayMsg.DataBean> getWxPay() {
        return wxPay;
    }

    public MutableLiveData<AliPayMsg.DataBean> getAliPay() {
        return aliPay;
    }

    /**
     * The result arrives later through the callback. Success publishes to affirm, failure text
     * goes to mErrorMsg, and complete does nothing.
     */
    public void loadAffirm(AffirmOrderEntity affirmOrderEntity) {
        HttpRequestHelper.getInstance().affirmOrder(affirmOrderEntity, new HttpContract.CallBack<AffirmOrder.DataBean>() {
            @Override
            public void success(AffirmOrder.DataBean data) {
                affirm.setValue(data);
            }

            @Override
            public void fail(String value) {
                mErrorMsg.setValue(value);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * page and pageSize are passed straight to the request, and pageSize is also the limit used to
     * detect the last page.
     */
    public void loadTransfer(StartOrder startOrder, int pageSize, int page){
        HttpRequestHelper.getInstance().getTransferOrder(startOrder, pageSize, page, new HttpContract.CallBack<Transfer.DataBeanX>() {
            @Override
            public void success(Transfer.DataBeanX dateBean) {
                // A null response, a null list and an empty list all post the same not-found
                // message instead of an empty list, so transfer keeps its previous page.
                if (dateBean != null
                        && dateBean.getData() != null) {
                    if (!dateBean.getData().isEmpty()) {
                        List<TransferEntity> data = new ArrayList<>();
                        for (Transfer.DataBeanX.DataBean dataBean : dateBean.getData()) {
                            TransferEntity e = new TransferEntity();
                            e.setCommodityId(dataBean.getCommodityId());
                            e.setMerchantId(dataBean.getMerchantId());
                            e.setName(dataBean.getName());
                            e.setPrice(dataBean.getPrice());
                            e.setCutleryCost(dataBean.getCutleryCost());
                            // The flag records only whether a rate is present, not the rate's
                            // value.
                            e.setZheKou(dataBean.getZheKouRate() != null);
                            e.setGoodQuantity(dataBean.getGoodQuantity());
                            e.setSalesVolume(dataBean.getSalesVolume());
                            e.setCoverUrl(dataBean.getCoverUrl());
                            data.add(e);
                        }
                        // a short page means there is nothing more to load
                        if (data.size() < pageSize){
                            // With pageSize 10 and 7 items returned, 7 < 10 sets the flag. With
                            // exactly 10 items it stays unset, and a later empty page posts the
                            // not-found message instead.
                            loadIsEnd.setValue(true);
                        }
                        // loadIsEnd is set before transfer, so an observer of transfer that reads
                        // loadIsEnd already sees the flag for this page. LiveData setValue must
                        // run on the main thread.
                        transfer.setValue(data);
                    } else {
                        mErrorMsg.setValue("未找到匹配餐品。");
                    }
                } else {
                    mErrorMsg.setValue("未找到匹配餐品。");
                }
            }

            @Override
            public void fail(String value) {
                mErrorMsg.setValue(value);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * On success the server's order data goes to place, and on failure the text goes to mErrorMsg.
     */
    public void loadPlace(PlaceOrderEntity placeOrderEntity) {
        HttpRequestHelper.getInstance().addOrder(placeOrderEntity, new HttpContract.CallBack<PlaceOrder.DataBean>() {
            @Override
            public void success(PlaceOrder.DataBean data) {
                place.setValue(data);
            }

            @Override
            public void fail(String value) {
                mErrorMsg.setValue(value);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Type 0 requests WeChat pay data into wxPay and type 1 requests Alipay data into aliPay. Any
     * other value sends no request and posts nothing, not even an error.
     */
    public void startPay(int type, String orderNumber) {
        if (type == 0) {
            HttpRequestHelper.getInstance().getWechatOrder(orderNumber, new HttpContract.CallBack<WxPayMsg.DataBean>() {
                @Override
                public void success(WxPayMsg.DataBean data) {
                    wxPay.setValue(data);
                }

                @Override
                public void fail(String value) {
                    mErrorMsg.setValue(value);
                }

                @Override
                public void complete() {

                }
            });
        } else if (type == 1) {
            HttpRequestHelper.getInstance().getAlipayOrder(orderNumber, new HttpContract.CallBack<AliPayMsg.DataBean>() {
                @Override
                public void success(AliPayMsg.DataBean data) {
                    aliPay.setValue(data);
                }

                @Override
                public void fail(String value) {
                    mErrorMsg.setValue(value);
                }

                @Override
                public void complete() {

                }
            });
        }
    }
}
