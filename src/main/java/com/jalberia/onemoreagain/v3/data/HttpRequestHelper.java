/*
 * Turns each backend call the app makes into a parameter map and hands it, with the caller's
 * callback, to HttpHelper through the Api proxy built once in the constructor. The single shared
 * instance keeps one paramsMap field. Nearly every method first calls clearMap to replace it, puts
 * its own keys, passes the map to the matching Api method, and sends the result with sendRequest
 * or sendRequest2. uploadResource and getMerchantType skip the map entirely. nearAssembleList is
 * the only method that wraps the callback, unwrapping the response's data list before passing it
 * on.
 */
package com.jalberia.onemoreagain.v3.data;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.jalberia.onemoreagain.utils.MyApplication;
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
import com.jalberia.onemoreagain.v3.net.Api;
import com.jalberia.onemoreagain.v3.net.HttpContract.CallBack;
import com.jalberia.onemoreagain.v3.net.HttpHelper;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpRequestHelper implements IHttpRequestHelper {
    private HttpHelper httpHelper;
    private Api api;
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance always
     * returns this one object, so every caller shares its paramsMap field.
     */
    private static final HttpRequestHelper ourInstance = new HttpRequestHelper();

    public static HttpRequestHelper getInstance() {
        return ourInstance;
    }

    /**
     * Scratch map for the request being built; this initial empty HashMap is replaced by the first
     * clearMap call, and the methods that never call clearMap don't read it.
     */
    private Map<String, String> paramsMap = new HashMap<>();

    private HttpRequestHelper() {
        httpHelper = HttpHelper.getInstance();
        // The cast is needed because getApiServer's result isn't typed as Api; every request
        // method below builds its call from this one proxy.
        api = (Api) httpHelper.getApiServer(Api.class);
    }

    /**
     * Starts over from MyApplication's token-bearing defaults in a new map, so the previous call's
     * map, which its request still reads, keeps its entries. Any key put afterwards is added to
     * those defaults.
     */
    private void clearMap() {
        paramsMap = MyApplication.getInstance().getDefaultParamsUseToken();
    }

    @Override
    public void getEvaluateCount(String mechantId,CallBack<EvaluateCount.DataBean> back) {
        clearMap();
        paramsMap.put("merchantId",mechantId);
        // Unlike every other method here, this one sends through sendRequest2.
        httpHelper.sendRequest2(api.getMerchantAppraiseCount(paramsMap), back);
    }

    @Override
    public void getAddressList(CallBack<Address.DataBeanX> back) {
        clearMap();
        httpHelper.sendRequest(api.getAddressList(paramsMap), back);
    }

    @Override
    public void getTransferOrder(StartOrder order, int pageSize, int offset, CallBack<Transfer.DataBeanX> back) {
        clearMap();
        paramsMap.put("maxPrice", order.getMaxPrice());
        paramsMap.put("minPrice", order.getMinPrice());
        paramsMap.put("userRecvAddressId", String.valueOf(order.getUserRecvAddressId()));
        paramsMap.put("longitude", order.getLongitude());
        paramsMap.put("latitude", order.getLatitude());
        // pageSize and offset are sent as given; unlike nearAssembleList and myAssembleList, no
        // page-to-row scaling happens here.
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("offset", String.valueOf(offset));
        httpHelper.sendRequest(api.getTransferOrder(paramsMap), back);
    }

    @Override
    public void affirmOrder(AffirmOrderEntity entity, CallBack<AffirmOrder.DataBean> back) {
        clearMap();
        // Appending "" turns the ids into their string form, since the map only holds strings.
        paramsMap.put("userRecvAddressId", entity.getUserRecvAddressId() + "");
        paramsMap.put("longitude", entity.getLongitude());
        paramsMap.put("latitude", entity.getLatitude());
        paramsMap.put("merchantId", entity.getMerchantId() + "");
        // The commodity list is sent as one JSON text value, serialised by a fresh Gson.
        paramsMap.put("commodityList", new Gson().toJson(entity.getCommodityList()));
        httpHelper.sendRequest(api.affirmOrder(paramsMap), back);
    }

    @Override
    public void addOrder(PlaceOrderEntity entity, CallBack<PlaceOrder.DataBean> back) {
        clearMap();
        paramsMap.put("merchantId", entity.getMerchantId() + "");
        paramsMap.put("userRecvAddressId", entity.getUserRecvAddressId() + "");
        // Here the list goes through plain string conversion, not Gson as in affirmOrder, so the
        // server gets whatever its toString produces.
        paramsMap.put("commodityList", entity.getCommodityList() + "");
        paramsMap.put("payMoney", entity.getPayMoney() + "");
        paramsMap.put("remark", entity.getRemark());

        httpHelper.sendRequest(api.addOrder(paramsMap), back);
    }

    @Override
    public void getAlipayOrder(String orderId, CallBack<AliPayMsg.DataBean> back) {
        clearMap();
        paramsMap.put("orderId", orderId);
        paramsMap.put("onlyParam", "false");
        httpHelper.sendRequest(api.getAlipayOrder(paramsMap), back);
    }

    @Override
    public void getWechatOrder(String orderId, CallBack<WxPayMsg.DataBean> back) {
        clearMap();
        paramsMap.put("orderId", orderId);
        httpHelper.sendRequest(api.getWechatOrder(paramsMap), back);
    }

    @Override
    public void getCoupons(String longitude, String latitude, CallBack<Coupon.DataBeanX> back) {
        clearMap();
        // When either coordinate is empty the method returns before sending, so back receives no
        // success, fail or complete call; getAllCoupons and getVegetables do the same.
        if (StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude)) return;
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        httpHelper.sendRequest(api.getCoupons(paramsMap), back);
    }

    @Override
    public void getAllCoupons(String longitude, String latitude, CallBack<Coupon.DataBeanX> back) {
        clearMap();
        if (StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude)) return;
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        httpHelper.sendRequest(api.getAllCoupons(paramsMap), back);
    }

    @Override
    public void saveList(@NonNull List<Long> list, CallBack<CouponGetBack.DataBean> back) {
        clearMap();
        StringBuilder sb = new StringBuilder();
        // Builds a comma-separated id list, e.g. [3, 7, 12] gives "3,7,12" once the trailing comma
        // is removed.
        for (Long id : list) {
            sb.append(id).append(",");
        }
        // Drops the trailing comma; list must be non-empty, since with no ids the builder is empty
        // and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        sb.deleteCharAt(sb.length() - 1);
        paramsMap.put("couponIdList", sb.toString());
        Log.d(sb.toString());

        httpHelper.sendRequest(api.saveList(paramsMap), back);
    }

    @Override
    public void userFeedback(String content, List<Integer> types, CallBack<Feedback.DataBean> back) {
        clearMap();
        paramsMap.put("feedbackContent", content);

        // Each zero-based type index becomes a numbered key and a one-based value: types [0, 2]
        // give feedbackType1="1" and feedbackType2="3".
        for (int i = 0; i < types.size(); i++) {
            paramsMap.put(String.format("feedbackType%s", i + 1), String.valueOf(types.get(i) + 1));
        }

        httpHelper.sendRequest(api.userFeedback(paramsMap), back);
    }

    @Override
    public void uploadResource(RequestBody file, CallBack<UploadBack.DataBean> back) {
        // Sends the body as given with no parameter map, so no defaults from clearMap are added.
        httpHelper.sendRequest(api.uploadResource(file), back);
    }

    @Override
    public void getMerchantType(CallBack<MerchantType.DataBeanX> back) {
        httpHelper.sendRequest(api.getMerchantType(), back);
    }

    @Override
    public void checkUserCount(String userName, CallBack<CountCheck.DataBean> back) {
        clearMap();
        paramsMap.put("userName", userName);
        httpHelper.sendRequest(api.checkUserCount(paramsMap), back);
    }

    @Override
    public void merchantEntry(Map<String, String> paramsMap, CallBack<MerchantEntry.DataBean> back) {
        clearMap();
        // The parameter shadows the field, hence this.paramsMap; putAll lays the caller's entries
        // over the defaults, so a caller key with a default's name replaces it.
        this.paramsMap.putAll(paramsMap);
        httpHelper.sendRequest(api.merchantEntry(this.paramsMap), back);
    }

    @Override
    public void getVegetables(String longitude, String latitude, CallBack<Goods.DataBeanX> back) {
        clearMap();
        if (StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude)) return;
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        httpHelper.sendRequest(api.getVegetables(paramsMap), back);
    }

    @Override
    public void activeAmountStat(String province, String city, String area, CallBack<Object> back) {
        clearMap();
        paramsMap.put("province", province);
        paramsMap.put("city", city);
        paramsMap.put("area", area);
        httpHelper.sendRequest(api.activeAmountStat(paramsMap), back);
    }

    @Override
    public void assembleDetail(String merchantId, CallBack<AssembleDetail> back) {
        clearMap();
        paramsMap.put("merchantId", merchantId);
        httpHelper.sendRequest(api.assembleDetail(paramsMap), back);
    }

    @Override
    public void createAssemble(Map<String, String> paramsMap, CallBack<AssembleCreate> back) {
        clearMap();
        this.paramsMap.putAll(paramsMap);
        httpHelper.sendRequest(api.createAssemble(this.paramsMap), back);
    }

    @Override
    public void shareAssembleDetail(String merchantId, String assembleUserId, CallBack<AssInfo> back) {
        clearMap();
        paramsMap.put("merchantId", merchantId);
        paramsMap.put("assembleUserId", assembleUserId);
        httpHelper.sendRequest(api.shareAssembleDetail(paramsMap), back);
    }

    @Override
    public void nearAssembleList(String longitude, String latitude, int offset, CallBack<List<NearAss.DataBean>> callBack) {
        clearMap();
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        paramsMap.put("pageSize", "10");
        // offset is a page index, not a row count: page 2 with pageSize 10 sends offset "20".
        paramsMap.put("offset", String.valueOf(offset * 10));
        httpHelper.sendRequest(api.nearAssembleList(paramsMap), new CallBack<NearAss>() {
            @Override
            public void success(NearAss nearAss) {
                // A null data list is passed on as an empty ArrayList, so the caller's success
                // never receives null.
                if (nearAss.getData() != null) {
                    callBack.success(nearAss.getData());
                } else {
                    callBack.success(new ArrayList<>());
                }
            }

            @Override
            public void fail(String msg) {
                callBack.fail(msg);
            }

            @Override
            public void complete() {
                callBack.complete();
            }
        });
    }

    @Override
    public void assemblingDetail(long id, CallBack<AssingDetail> back) {
        clearMap();
        paramsMap.put("assembleUserId", String.valueOf(id));
        httpHelper.sendRequest(api.assemblingDetail(paramsMap), back);
    }

    @Override
    public void myAssembleList(int status, int offset, CallBack<List<AssInfo>> back) {
        clearMap();
        // -1 means no status filter: the key is left out of the request rather than sent.
        if (status != -1) {
            paramsMap.put("status", String.valueOf(status));
        }
        paramsMap.put("pageSize", "10");
        // Same paging as nearAssembleList: page 3 sends offset "30".
        paramsMap.put("offset", String.valueOf(offset * 10));
        httpHelper.sendRequest(api.myAssembleList(paramsMap), back);
    }
}
