/*
 * Declares the server endpoints as Retrofit methods. HttpHelper.getApiServer turns this interface
 * into an implementation, and each call returns an Observable that sends the request only once
 * subscribed, which HttpHelper does on the io scheduler. All endpoints except getMerchantType and
 * uploadResource post a URL-encoded form built from a string map. All expect a BaseBean envelope
 * except getMerchantAppraiseCount, which expects BaseBean2 and so goes through sendRequest2. The
 * upload part name embeds quotes, so Retrofit's header reads name="file"; filename="temp.jpg" and
 * gives the part a filename.
 */
package com.jalberia.onemoreagain.v3.net;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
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
import com.jalberia.onemoreagain.v3.entity.UploadBack;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    /**
     * A path with a leading slash resolves against the host root and drops any path in the base
     * URL; a path without one, like this, is appended to it. The two forms resolve alike only
     * while the base URL has no path segment.
     */
    @FormUrlEncoded
    @POST("app/user/autoLogin")
    Observable<BaseBean<LoginModel>> autoLogin(@FieldMap Map<String, String> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST("/res/m/upload.json")
    Observable<BaseBean<UploadBack.DataBean>> uploadResource(@Part("file\"; filename=\"temp.jpg") RequestBody body);

    /**
     * A GET with no parameters, so no form body is sent; this is the only endpoint that takes no
     * arguments.
     */
    @GET("/app/category/topList")
    Observable<BaseBean<MerchantType.DataBeanX>> getMerchantType();

    /**
     * Retrofit rejects a null field map, or a null key or value in it, with an
     * IllegalArgumentException when the call is built, so callers must fill every entry.
     */
    @FormUrlEncoded
    @POST("/app/merchant/checkUserName")
    Observable<BaseBean<CountCheck.DataBean>> checkUserCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/merchant/regist.json")
    Observable<BaseBean<MerchantEntry.DataBean>> merchantEntry(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/takeOrder/transferOrder")
    Observable<BaseBean<Transfer.DataBeanX>> getTransferOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/takeOrder/getAddressList")
    Observable<BaseBean<Address.DataBeanX>> getAddressList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/commodity/firstCleanVegetable")
    Observable<BaseBean<Goods.DataBeanX>> getVegetables(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/checkAndGetPrice")
    Observable<BaseBean<AffirmOrder.DataBean>> affirmOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/add")
    Observable<BaseBean<PlaceOrder.DataBean>> addOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/getWechatOrder")
    Observable<BaseBean<WxPayMsg.DataBean>> getWechatOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/getAlipayOrder")
    Observable<BaseBean<AliPayMsg.DataBean>> getAlipayOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/assemble/nearAssembleList")
    Observable<BaseBean<NearAss>> nearAssembleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/assemble/shareAssembleDetail")
    Observable<BaseBean<AssInfo>> shareAssembleDetail(@FieldMap Map<String, String>params);

    /**
     * This is the only endpoint whose envelope is BaseBean2, so passing it to sendRequest or
     * sendRequestSkipToken does not type-check.
     */
    @FormUrlEncoded
    @POST("/app/comment/merchantAppraiseCount")
    Observable<BaseBean2<EvaluateCount.DataBean>> getMerchantAppraiseCount(@FieldMap Map<String, String>params);

    @FormUrlEncoded
    @POST("app/assemble/assemblingDetail")
    Observable<BaseBean<AssingDetail>> assemblingDetail(@FieldMap Map<String, String>params);

    /**
     * The data is a JSON array decoded into a List. An empty array gives an empty list, while a
     * missing data key leaves it null.
     */
    @FormUrlEncoded
    @POST("app/assemble/assembleList")
    Observable<BaseBean<List<AssInfo>>> myAssembleList(@FieldMap Map<String, String>params);

    @FormUrlEncoded
    @POST("app/assemble/assembleDetail")
    Observable<BaseBean<AssembleDetail>> assembleDetail(@FieldMap Map<String, String>params);

    @FormUrlEncoded
    @POST("app/assemble/createAssemble")
    Observable<BaseBean<AssembleCreate>> createAssemble(@FieldMap Map<String, String>params);

    /**
     * The data is typed Object, so callers get only whatever raw shape the converter produces.
     */
    @FormUrlEncoded
    @POST("app/user/activeAmountStat")
    Observable<BaseBean<Object>> activeAmountStat(@FieldMap Map<String, String> params);

    /**
     * getCoupons and getAllCoupons share Coupon.DataBeanX, so one decoding path serves both.
     */
    @FormUrlEncoded
    @POST("/app/coupon/getCoupons")
    Observable<BaseBean<Coupon.DataBeanX>> getCoupons(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/coupon/saveList")
    Observable<BaseBean<CouponGetBack.DataBean>> saveList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/coupon/listAll")
    Observable<BaseBean<Coupon.DataBeanX>> getAllCoupons(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/user/userFeedback")
    Observable<BaseBean<Feedback.DataBean>> userFeedback(@FieldMap Map<String, String> params);
}
