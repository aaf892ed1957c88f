/*
 * Declares the Retrofit contract for the app's backend calls. Each method binds one endpoint path
 * and returns an RxJava 1 Observable, and the request is made when that Observable is subscribed.
 * Most calls are form-encoded POSTs built from a String-to-String map. A few GETs turn the same
 * kind of map into query parameters, and the one multipart upload names its part so that a
 * filename of head.jpg lands in the Content-Disposition header. Most payloads come wrapped in
 * HttpResult, with GroupModel around lists. Paths with a leading slash resolve from the host root
 * of the base URL, while the two app/order paths without one resolve relative to it.
 */
package com.jalberia.onemoreagain.utils;

import com.jalberia.onemoreagain.feature.collection.contract.CollectGoodsModel;
import com.jalberia.onemoreagain.feature.collection.contract.CollectMerModel;
import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;
import com.jalberia.onemoreagain.feature.search.model.SearchNewModel;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.BaiduNotifyModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateFoodModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupDiscountModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Api相关的接口
 */
public interface ApiStores {
    //------------------------------------------------ 首页-------------------------------------------------------------------------
    //热门商品接口
    @FormUrlEncoded
    @POST("/app/commodity/hot")
    Observable<HttpResult<GroupModel<GoodsModel>>> getHotGoods(@FieldMap Map<String, String> map);
    //热词
    @POST("/app/merchant/hotTagList")
    Observable<HttpResult<GroupModel<String>>> getHotTag();
    //热门活动
    @FormUrlEncoded
    @POST("/app/activity/list")
    Observable<HttpResult<GroupModel<ActiveModel>>> getActive(@FieldMap Map<String, String> map);
    //商家活动
    @FormUrlEncoded
    @POST("/app/activity/merchantList")
    Observable<HttpResult<GroupModel<ActiveModel>>> getTraderActive(@FieldMap Map<String, String> map);
    //搜索接口
    @FormUrlEncoded
    @POST("/app/merchant/search")
    Observable<HttpResult<SearchNewModel<TraderModel,GoodsModel>>> getTradeGoodsByKey(@FieldMap Map<String, String> map);
    //必点商品
    @FormUrlEncoded
    @POST("/app/commodity/findIsSelected")
    Observable<HttpResult<GroupModel<GoodsModel>>> getMustSelect(@FieldMap Map<String, String> map);
    //创建订单
    @FormUrlEncoded
    @POST("/app/order/add")
    Observable<HttpResult<CreateOrderIdModel>> createOrder(@FieldMap Map<String, String> map);
    //商品列表
    @FormUrlEncoded
    @POST("/app/commodity/list")
    Observable<HttpResult<GroupModel<GoodsModel>>> getGoodsList(@FieldMap Map<String, String> map);
    //限时抢购
    @FormUrlEncoded
    @POST("/app/commodity/teJiaCatch")
    Observable<HttpResult<GroupModel<GoodsModel>>> getLimited(@FieldMap Map<String, String> map);
    //取消订单
    @FormUrlEncoded
    @POST("/app/order/userCancle")
    Observable<HttpResult<JSONObject>> cancelOrder(@FieldMap Map<String, String> map);
    //算计费
    @FormUrlEncoded
    @POST("/app/order/checkAndGetPrice")
    Observable<HttpResult<checkAndGetPriceModel>> checkAndGetPrice(@FieldMap Map<String, String> map);
    //猜你喜欢
    @FormUrlEncoded
    @POST("/app/commodity/guessLike")
    Observable<HttpResult<GroupModel<GoodsModel>>> getGuessLike(@FieldMap Map<String, String> map);
    //------------------------------------------------个人中心-------------------------------------------------------------------------
    //个人中心-更新用户信息接口
    @FormUrlEncoded
    @POST("/app/user/updateUserName")
    Observable<HttpResult<UserModel>> updateUserName(@FieldMap Map<String, String> map);
    //微信解绑
    @FormUrlEncoded
    @POST("/app/user/removeWechatbind")
    Observable<HttpResult<JSONObject>> removeWechatbind(@FieldMap Map<String, String> map);
    //获取红包列表
    @FormUrlEncoded
    @POST("/app/redPacket/redPacketList")
    Observable<HttpResult<GroupModel<RedPackModel>>> getRedPackList(@FieldMap Map<String, String> map);
    //qq解绑
    @FormUrlEncoded
    @POST("/app/user/removeQQbind")
    Observable<HttpResult<JSONObject>> removeQQbind(@FieldMap Map<String, String> map);
    //修改头像的接口
    @FormUrlEncoded
    @POST("/app/user/udpateHeadImage")
    Observable<HttpResult<UserModel>> udpateHeadImage(@FieldMap Map<String, String> map);

    //地址列表
    @FormUrlEncoded
    @POST("/app/address/list")
    Observable<HttpResult<GroupModel<AddressModel>>> getAddress(@FieldMap Map<String, String> map);
    //地址添加
    @FormUrlEncoded
    @POST("/app/address/add")
    Observable<HttpResult<AddressModel>> addAddress(@FieldMap Map<String, String> map);
    //地址更新
    @FormUrlEncoded
    @POST("/app/address/update")
    Observable<HttpResult<AddressModel>> updateAddress(@FieldMap Map<String, String> map);
    //地址删除
    @FormUrlEncoded
    @POST("/app/address/delete")
    Observable<HttpResult<JSONObject>> deleteAddress(@FieldMap Map<String, String> map);
    //商品详情
    @FormUrlEncoded
    @POST("/app/commodity/detail")
    Observable<HttpResult<GoodsModel>> getCommodityDetail(@FieldMap Map<String, String> map);

    //--------------------广场------------------------
    //资讯
    @FormUrlEncoded
    @POST("/app/inform/list")
    Observable<HttpResult<GroupModel<String>>> getInformList(@FieldMap Map<String, String> map);
    //商家资源
    @FormUrlEncoded
    @POST("/app/res/merchant")
    Observable<HttpResult<GroupModel<String>>> getMerchantRes(@FieldMap Map<String, String> map);

    //---------------------------------------------------通知-------------------------------------------------------------------------
    //通知列表
    @FormUrlEncoded
    @POST("/app/user/msglist")
    Observable<HttpResult<GroupModel<MessageModel>>> getMessageList(@FieldMap Map<String, String> map);

    //微信登陆
    @FormUrlEncoded
    @POST("/app/user/wechatLogin")
    Observable<HttpResult<LoginModel>> doWXlogin(@FieldMap Map<String, String> map);

    //qq登陆
    @FormUrlEncoded
    @POST("/app/user/qqLogin")
    Observable<HttpResult<LoginModel>> doQQlogin(@FieldMap Map<String, String> map);
    //微信绑定
    @FormUrlEncoded
    @POST("/app/user/wechatbind")
    Observable<HttpResult<JSONObject>> doWXBind(@FieldMap Map<String, String> map);
    //qq绑定
    @FormUrlEncoded
    @POST("/app/user/qqbind")
    Observable<HttpResult<JSONObject>> doQQBind(@FieldMap Map<String, String> map);
    //登陆接口
    @FormUrlEncoded
    @POST("/app/user/login")
    Observable<HttpResult<LoginModel>> login(@FieldMap Map<String, String> map);
    //快速登陆
    @FormUrlEncoded
    @POST("/app/user/mobileLogin")
    Observable<HttpResult<LoginModel>> mobileLogin(@FieldMap Map<String, String> map);
    //获取分类接口
    @GET("/app/category/topList")
    Observable<HttpResult<GroupModel<TraderTypeModel>>> getTraderType(@QueryMap Map<String, String> map);
    //自动登录接口
    @FormUrlEncoded
    @POST("/app/user/autoLogin")
    Observable<HttpResult<LoginModel>> autoLogin(@FieldMap Map<String, String> map);
    //个人中心-更新手机号接口
    @FormUrlEncoded
    @POST("/app/user/updateMobilePhone")
    Observable<HttpResult<UserModel>> updateMobilePhone(@FieldMap Map<String, String> map);
    //发送验证码接口
    @FormUrlEncoded
    @POST("/app/user/sendMsgCode.json")
    Observable<HttpResult<JSONObject>> sendMsgCode(@FieldMap Map<String, String> map);
    //获取商家列表接口
    @FormUrlEncoded
    @POST("/app/merchant/list")
    Observable<HttpResult<GroupModel<TraderModel>>> getTraderByType(@FieldMap Map<String, String> map);
    //退出登录
    @FormUrlEncoded
    @POST("/app/user/logout")
    Observable<HttpResult<JSONObject>> loginout(@FieldMap Map<String, String> map);
    //首页广告
    @GET("/app/ad/list")
    Observable<HttpResult<GroupModel<AdvertModel>>> getAdvert(@QueryMap Map<String, String> map);
    //历史外卖列表
    @FormUrlEncoded
    @POST("/app/order/takeoutList")
    Observable<HttpResult<GroupModel<BillDetailTakeOutModel>>> getTakeOutFood(@FieldMap Map<String, String> map);
    //历史跑腿列表
    @FormUrlEncoded
    @POST("/app/order/errandList")
    Observable<HttpResult<GroupModel<BillDetailErrandModel>>> getDistribution(@FieldMap Map<String, String> map);
    //修改支付密码
    @FormUrlEncoded
    @POST("/app/user/updatePayPwd")
    Observable<HttpResult<UserModel>> updatePayPwd(@FieldMap Map<String, String> map);
    //修改登录密码
    @FormUrlEncoded
    @POST("/app/user/updatePwd")
    Observable<HttpResult<UserModel>> updatePwd(@FieldMap Map<String, String> map);
    //设置支付密码发送验证码接口
    @FormUrlEncoded
    @POST("/app/user/sendMsgCodeAtSetPayPwd")
    Observable<HttpResult<JSONObject>> sendMsgCodeAtSetPayPwd(@FieldMap Map<String, String> map);
    //发送修改手机发送验证码接口
    @FormUrlEncoded
    @POST("/app/user/sendMsgCodeAtChangeMobilePhone")
    Observable<HttpResult<JSONObject>> sendMsgCodeAtChangeMobilePhone(@FieldMap Map<String, String> map);
    //忘记，重置密码
    @FormUrlEncoded
    @POST("/app/user/resetPwd")
    Observable<HttpResult<UserModel>> resetPwd(@FieldMap Map<String, String> map);
    //获取用户信息
    @FormUrlEncoded
    @POST("/app/user/info")
    Observable<HttpResult<UserModel>> getMember(@FieldMap Map<String, String> map);

    //收藏
    @FormUrlEncoded
    @POST("/app/collect/add")
    Observable<HttpResult<JSONObject>> doCollecting(@FieldMap Map<String, String> map);
    //取消收藏
    @FormUrlEncoded
    @POST("/app/collect/cancle")
    Observable<HttpResult<JSONObject>> cancelCollecting(@FieldMap Map<String, String> map);
    //jpush 绑定
    @FormUrlEncoded
    @POST("/app/user/jpushBind")
    Observable<HttpResult<JSONObject>> jpushBind(@FieldMap Map<String, String> map);

    //getLocation
    @FormUrlEncoded
    @POST("/app/order/getLocation")
    Observable<HttpResult<BaiduNotifyModel>> getLocation(@FieldMap Map<String, String> map);

    //获取全部优惠券
    @FormUrlEncoded
    @POST("/app/coupon/listAll")
    Observable<HttpResult<GroupModel<DiscountModel>>> getAllCoupons(@FieldMap Map<String, String> map);

    //获取过期优惠券
    @FormUrlEncoded
    @POST("/app/coupon/listInvalid")
    Observable<HttpResult<GroupModel<DiscountModel>>> getListInvalid(@FieldMap Map<String, String> map);

    //获取有效优惠券
    @FormUrlEncoded
    @POST("/app/coupon/listAvailable")
    Observable<HttpResult<GroupModel<DiscountModel>>> getListAvailable(@FieldMap Map<String, String> map);

    //获取商家详情
    @FormUrlEncoded
    @POST("/app/merchant/detail")
    Observable<HttpResult<TraderModel>> getTraderInfo(@FieldMap Map<String, String> map);

    //wxpay
    @FormUrlEncoded
    @POST("/app/order/getWechatOrder")
    Observable<HttpResult<WeiXinParams>> payOrderByWxpay(@FieldMap Map<String, String> map);

    //余额支付
    @FormUrlEncoded
    @POST("/app/order/payUseBalance")
    Observable<HttpResult<JSONObject>> payOrderByBalance(@FieldMap Map<String, String> map);

    //getAlipayOrder
    @FormUrlEncoded
    @POST("/app/order/getAlipayOrder")
    Observable<HttpResult<AliPayOrderModel>> payOrderByAlipay(@FieldMap Map<String, String> map);

    /**
     * A GET under /api/member rather than /app, so the map is sent as URL-encoded query parameters
     * and no form body is built. Retrofit rejects a null map, or a null value inside it, with an
     * IllegalArgumentException when the request is built. Callers should therefore leave absent
     * keys out instead of mapping them to null. The response is read as an HttpResult whose data
     * is a GroupModel of EmployModel entries.
     */
    @GET("/api/member/getEmploy")
    Observable<HttpResult<GroupModel<EmployModel>>> getEmploy(@QueryMap Map<String, String> map);

    /**
     * Same GET-with-query-map shape as the employ call above, yielding a GroupModel of
     * CouponModel. An empty map produces the bare path with no query string.
     */
    @GET("/api/member/getCouponFromPlat")
    Observable<HttpResult<GroupModel<CouponModel>>> getCouponFromPlat(@QueryMap Map<String, String> map);

    /**
     * The return type skips the HttpResult wrapper that every other call here uses. The subscriber
     * gets the whole response body as one JSONObject and reads any status or message fields from
     * it itself, rather than through HttpResult. Each map entry becomes one URL-encoded name=value
     * pair in the POST body.
     */
    @FormUrlEncoded
    @POST("/app/coupon/save")
    Observable<JSONObject> saveCoupon(@FieldMap Map<String, String> map);

    /**
     * Matches getCouponFromPlat in HTTP method, parameter handling and result type and differs
     * only in the path. For a caller the two are interchangeable apart from which endpoint
     * answers.
     */
    @GET("/api/member/getCouponFromTrader")
    Observable<HttpResult<GroupModel<CouponModel>>> getCouponFromTrader(@QueryMap Map<String, String> map);

    //----------------------------------------
    //区域列表
    @FormUrlEncoded
    @POST("/app/area/areaList")
    Observable<HttpResult<GroupModel<AreaModel>>> getAreaList(@FieldMap Map<String, String> map);
    //城市列表
    @FormUrlEncoded
    @POST("/app/area/cityList")
    Observable<HttpResult<GroupModel<AreaModel>>> getCityList(@FieldMap Map<String, String> map);
    //省市区列表
    @FormUrlEncoded
    @POST("/app/area/list")
    Observable<HttpResult<GroupModel<AreaModel>>> getProvinceCityList(@FieldMap Map<String, String> map);
    //获取省列表
    @FormUrlEncoded
    @POST("/app/area/provinceList")
    Observable<HttpResult<GroupModel<AreaModel>>> getProvinceList(@FieldMap Map<String, String> map);
    //退出登录
    @FormUrlEncoded
    @POST("/api/login/logout")
    Observable<HttpResult<ResponseBody>> doLogout(@FieldMap Map<String, String> map);
    //绑定手机号
    @FormUrlEncoded
    @POST("/api/login/bindPhone")
    Observable<HttpResult<ResponseBody>> bindPhone(@FieldMap Map<String, String> map);
    //活动商家列表
    @FormUrlEncoded
    @POST("/app/merchant/activityList")
    Observable<HttpResult<GroupModel<TraderModel>>> getTraderByActive(@FieldMap Map<String, String> map);
    //获取收藏商家
    @FormUrlEncoded
    @POST("/app/collect/findMerchantCollect")
    Observable<HttpResult<CollectMerModel>> getMerchantCollec(@FieldMap Map<String, String> map);
    //附近商家列表
    @GET("/app/merchant/nearbyList")
    Observable<HttpResult<GroupModel<TraderModel>>> getNearTraderList(@QueryMap Map<String, String> map);
    //获取收藏商品
    @FormUrlEncoded
    @POST("/app/collect/findCommodityCollect")
    Observable<HttpResult<CollectGoodsModel>> getCommodityCollect(@FieldMap Map<String, String> map);

    /**
     * The data part is typed as a raw ResponseBody inside HttpResult, so no model class is mapped
     * for it. The result shape is left to whatever converter the Retrofit instance is built with.
     */
    @FormUrlEncoded
    @POST("/api/member/getEvaluateList")
    Observable<HttpResult<ResponseBody>> confirmDistribution(@FieldMap Map<String, String> map);

    //用户确认
    @FormUrlEncoded
    @POST("/app/order/userAffirm")
    Observable<HttpResult<JSONObject>> userAffirm(@FieldMap Map<String, String> map);

    /**
     * Returns a single ResultModel rather than a GroupModel list, and the map again becomes the
     * form body. As with every FieldMap call, a null key or value throws before anything is sent.
     */
    @FormUrlEncoded
    @POST("/app/merchant/isAgentOpen")
    Observable<HttpResult<ResultModel>> isAgentOpen(@FieldMap Map<String, String> map);

    //活动检查
    @FormUrlEncoded
    @POST("app/order/checkPriceOnAssemble")
    Observable<HttpResult<checkAndGetPriceModel>> checkPriceOnAssemble(@FieldMap Map<String, String> map);
    //创建组团单
    @FormUrlEncoded
    @POST("app/order/insertAssemble")
    Observable<HttpResult<CreateOrderIdModel>> insertAssemble(@FieldMap Map<String, String> map);
    //查看拼团
    @FormUrlEncoded
    @POST("/app/assemble/assembleComList")
    Observable<HttpResult<GroupModel<GoodsModel>>> assembleComList(@FieldMap Map<String, String> map);
    //--------------------------评价---------------------------------
    @FormUrlEncoded
    @POST("/app/order/userReturn")
    Observable<HttpResult<JSONObject>> userReturn(@FieldMap Map<String, String> map);
    //提交外卖评论
    @FormUrlEncoded
    @POST("/app/comment/add")
    Observable<HttpResult<JSONObject>> submitTakeoutEvaluate(@FieldMap Map<String, String> map);
    //查看我的评论列表
    @FormUrlEncoded
    @POST("/app/comment/myComment")
    Observable<HttpResult<GroupModel<EvaluateModel>>> getEvaluateList(@FieldMap Map<String, String> map);
    //跑腿评价
    @FormUrlEncoded
    @POST("/app/comment/errandAdd")
    Observable<HttpResult<JSONObject>> submitErrandEvaluate(@FieldMap Map<String, String> map);
    //评价查看商家
    @FormUrlEncoded
    @POST("/app/comment/merchantList")
    Observable<HttpResult<GroupModel<EvaluateTraderModel>>> getEvaluateTraderList(@FieldMap Map<String, String> map);
    //获取商品评价
    @FormUrlEncoded
    @POST("/app/comment/getCommodityAppraser")
    Observable<HttpResult<EvaluateFoodModel>> getValueWizeFode(@FieldMap Map<String, String> map);
    //------------------------------------------------------------------
    //外卖详情
    @FormUrlEncoded
    @POST("/app/order/takeoutDetail")
    Observable<HttpResult<BillDetailTakeOutModel>> getBillDetailTakeOut(@FieldMap Map<String, String> map);
    //类型列表
    @FormUrlEncoded
    @POST("/app/merchant/categoryList")
    Observable<HttpResult<GroupModel<CategoryModel>>> getCategoryList(@FieldMap Map<String, String> map);
    //提交举报
    @FormUrlEncoded
    @POST("/app/inform/informSubmit")
    Observable<HttpResult> udpateReportClasss(@FieldMap Map<String, String> map);

    //领取红包
    @FormUrlEncoded
    @POST("/app/coupon/getCoupon")
    Observable<HttpResult<GroupDiscountModel>> getCoupon(@FieldMap Map<String, String> map);

    //催单
    @FormUrlEncoded
    @POST("/app/order/remind")
    Observable<HttpResult<JSONObject>> doRemind(@FieldMap Map<String, String> map);

    //---------------------- 跑腿详情------------------------------------
    //跑腿详情
    @FormUrlEncoded
    @POST("/app/order/errandDetail")
    Observable<HttpResult<BillDetailErrandModel>> getBillDetailErrand(@FieldMap Map<String, String> map);
    //---------------------- 发布图片------------------------------------
    @Multipart
    @POST("/res/upload")
    Observable<HttpResult<ResourceModel>> uploadResource(@Part("file\"; filename=\"head.jpg") RequestBody file, @QueryMap Map<String, String> map);

}
