/*
 * Declares the requests the app can send, each taking its inputs and a CallBack that receives the
 * decoded result; HttpRequestHelper is the implementation shown, filling a parameter map per call
 * and handing it to HttpHelper.
 */
package com.jalberia.onemoreagain.v3.data;

import com.jalberia.onemoreagain.v3.dao.Address;
import com.jalberia.onemoreagain.v3.dao.AffirmOrder;
import com.jalberia.onemoreagain.v3.dao.AliPayMsg;
import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.dao.AssembleDetail;
import com.jalberia.onemoreagain.v3.dao.AssingDetail;
import com.jalberia.onemoreagain.v3.dao.CountCheck;
import com.jalberia.onemoreagain.v3.dao.Coupon;
import com.jalberia.onemoreagain.v3.dao.CouponGetBack;
import com.jalberia.onemoreagain.v3.dao.EvaluateCount;
import com.jalberia.onemoreagain.v3.dao.Feedback;
import com.jalberia.onemoreagain.v3.dao.Goods;
import com.jalberia.onemoreagain.v3.dao.MerchantEntry;
import com.jalberia.onemoreagain.v3.dao.MerchantType;
import com.jalberia.onemoreagain.v3.dao.NearAss;
import com.jalberia.onemoreagain.v3.dao.PlaceOrder;
import com.jalberia.onemoreagain.v3.dao.Transfer;
import com.jalberia.onemoreagain.v3.dao.WxPayMsg;
import com.jalberia.onemoreagain.v3.entity.AffirmOrderEntity;
import com.jalberia.onemoreagain.v3.entity.PlaceOrderEntity;
import com.jalberia.onemoreagain.v3.entity.UploadBack;
import com.jalberia.onemoreagain.v3.eventbus.StartOrder;
import com.jalberia.onemoreagain.v3.net.HttpContract.CallBack;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface IHttpRequestHelper {
    void getEvaluateCount(String mechantId,CallBack<EvaluateCount.DataBean> back);

    void getAddressList(CallBack<Address.DataBeanX> back);

    void getTransferOrder(StartOrder order, int pageSize, int offset, CallBack<Transfer.DataBeanX> back);

    void affirmOrder(AffirmOrderEntity entity, CallBack<AffirmOrder.DataBean> back);

    void addOrder(PlaceOrderEntity entity, CallBack<PlaceOrder.DataBean> back);

    void getAlipayOrder(String orderId, CallBack<AliPayMsg.DataBean> back);

    void getWechatOrder(String orderId, CallBack<WxPayMsg.DataBean> back);

    /**
     * Both coordinates must be non-empty; otherwise the implementation sends nothing and never
     * calls back. getAllCoupons and getVegetables follow the same rule.
     */
    void getCoupons(String longitude, String latitude, CallBack<Coupon.DataBeanX> back);

    void getAllCoupons(String longitude, String latitude, CallBack<Coupon.DataBeanX> back);

    /**
     * list must hold at least one id; the implementation joins the ids with commas and throws on
     * an empty list.
     */
    void saveList(List<Long> list, CallBack<CouponGetBack.DataBean> back);

    /**
     * types holds zero-based indices; the implementation sends each as a one-based value under
     * feedbackType1, feedbackType2 and so on.
     */
    void userFeedback(String content, List<Integer> types, CallBack<Feedback.DataBean> back);

    void uploadResource(RequestBody file, CallBack<UploadBack.DataBean> back);

    void getMerchantType(CallBack<MerchantType.DataBeanX> back);

    void checkUserCount(String userName, CallBack<CountCheck.DataBean> back);

    /**
     * paramsMap entries are added over the default parameters, replacing any default with the same
     * key; createAssemble takes its map the same way.
     */
    void merchantEntry(Map<String, String> paramsMap, CallBack<MerchantEntry.DataBean> back);

    void getVegetables(String longitude, String latitude, CallBack<Goods.DataBeanX> back);

    void activeAmountStat(String province, String city, String area, CallBack<Object> back);

    void assembleDetail(String id, CallBack<AssembleDetail> back);

    void createAssemble(Map<String, String> paramsMap, CallBack<AssembleCreate> back);

    void shareAssembleDetail(String merchantId, String assembleUserId, CallBack<AssInfo> back);

    /**
     * offset counts pages of ten, not rows; data missing from the response arrives as an empty
     * list.
     */
    void nearAssembleList(String longitude, String latitude, int offset, CallBack<List<NearAss.DataBean>> callBack);

    void assemblingDetail(long id, CallBack<AssingDetail> back);

    /**
     * status -1 asks for every status by leaving the filter out; offset counts pages of ten as in
     * nearAssembleList.
     */
    void myAssembleList(int status, int offset, CallBack<List<AssInfo>> back);
}
