/*
 * Robolectric tests of the ordering flow against a local server. They cover confirming and pricing
 * a cart, paying by WeChat, Alipay or balance, the orders tab with paging, refresh and pushes,
 * cancelling, evaluating, after-sales, errand orders, and the pricing rules behind them. In
 * @Before each test logs in through the real API. It then either drives screens by clicking and
 * passing each started intent to the next screen, or calls ApiStores directly. notify moves an
 * order along on the server, and order or raw read it back, so a test can compare what a screen
 * shows with what the server stored. Orders accumulate in shared server state, so counts are
 * compared against the server's own total.
 */
package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step1;
import com.jalberia.onemoreagain.activity.Activity_BillConfirm;
import com.jalberia.onemoreagain.activity.Activity_Distribution;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_Errand;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.feature.orderlist.Fragment_Tab2;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;

import android.widget.ListView;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ordering: confirm and price, pay, the order list and detail, cancel, evaluate, after-sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderTest {

    /**
     * Gson's lenient parse accepts the single quotes and unquoted names. The priced tests rely on
     * three entries: the 大碗 spec (id 2, price 22), the 微辣 property, and the 加荷包蛋 add-on at 3.
     */
    static final String NOODLES = "{commodityId:1001,categoryId:101,name:'片儿川',price:18,coverUrl:'http://media.shop.example/goods/1001.png',"
            + "specList:[{commoditySpecId:1,specName:'小碗',price:18},{commoditySpecId:2,specName:'大碗',price:22}],"
            + "propertyList:[{commodityId:1001,propertyTitle:'辣度',propertyNameList:[{commodityPropertyId:2,propertyName:'微辣'}]}],"
            + "materiaList:[{commodityProId:1,commodityId:1001,addMoney:3,propertyName:'加荷包蛋',propertyTitle:'加料',type:2}]}";

    ApiStores api;

    @Before
    public void userHasLoggedIn() throws Exception {
        AppHost.ensureServer();
        // Uses the app's own AppClient, so direct calls reach the same server as the screens do.
        api = AppClient.retrofit().create(ApiStores.class);
        // Every test starts as 13900000003. Tests that need another user call login again, which
        // replaces the stored token.
        login("13900000003");
    }

    /** The app's main screen, under every order screen (the detail registers with it). */
    static Activity openMain() throws Exception {
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Activity_Main.class));
        // The 500 ms lets the main screen finish starting before a detail screen is opened on top
        // of it.
        AppHost.runFor(500);
        return main;
    }

    void login(String phone) {
        Map<String, String> login = new HashMap<>();
        login.put("userName", phone);
        login.put("passWord", "123456");
        // toBlocking().first() waits on the calling thread for the single login answer, so the
        // token is stored before the test continues.
        HttpResult<LoginModel> answer = api.login(login).toBlocking().first();
        MyApplication.getInstance().getUser_2().initWithToken(answer.getData());
    }

    /** The extras Activity_TraderInfo.preToPay sends: the cart lines, the merchant's goods, the merchant. */
    static Intent confirmIntent(int bigBowls) {
        GoodsModel noodles = new Gson().fromJson(NOODLES, GoodsModel.class);
        ArrayList<GoodsSelEntity> lines = new ArrayList<>();
        // One cart line of the NOODLES goods. Both option sets are null, so no property or add-on
        // is picked.
        lines.add(new GoodsSelEntity(noodles, 2L, null, null, bigBowls));
        GroupModel<GoodsModel> group = new GroupModel<>();
        // The merchant's goods consist of this one item in a single group.
        group.getData().add(noodles);
        ArrayList<GroupModel<GoodsModel>> all = new ArrayList<>();
        all.add(group);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goodsModels", lines);
        bundle.putSerializable("allgoods", all);
        bundle.putLong("merchantId", 1);
        // merchantId 1 matches what addOrder sends, so both paths order from the same merchant.
        return new Intent(RuntimeEnvironment.getApplication(), Activity_BillConfirm.class).putExtras(bundle);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Confirms an order of big bowls at the default address; returns the pay screen's intent. */
    static Intent confirm(int bigBowls) throws Exception {
        Activity confirm = AppHost.start(confirmIntent(bigBowls));
        AppHost.runFor(1500);
        // Pressing btn_pay places the order. The intent that follows is the pay screen's, and it
        // carries orderId and payMoney.
        confirm.findViewById(R.id.btn_pay).performClick();
        return AppHost.nextStarted(3000);
    }

    @Test
    public void confirmShowsAddressAndServerPriceThenAddsTheOrder() throws Exception {
        login("13900000001");
        ArrayList<GoodsSelEntity> lines = new ArrayList<>();
        lines.add(new GoodsSelEntity(new Gson().fromJson(NOODLES, GoodsModel.class), 2L, java.util.Collections.singleton(1L),
                java.util.Collections.singleton(2L), 2));
        // The extra replaces the "goodsModels" line built by confirmIntent with this one, which
        // also picks one property and one add-on.
        Activity confirm = AppHost.start(confirmIntent(2).putParcelableArrayListExtra("goodsModels", lines));
        AppHost.runFor(1500);
        AppHost.show(confirm, "order-confirm");
        assertEquals("教工路18号", text(confirm, R.id.lbl_address));
        // 2 x (大碗 22 + 加荷包蛋 3) = 50 + delivery 3 = 53; 满30减5, 新用户立减3, coupon 3 (满20), red packet 2: pays 40
        assertTrue(AppHost.visibleTexts(confirm.findViewById(R.id.new_list_food)).contains("50"));
        assertEquals("¥40", text(confirm, R.id.lbl_amount));
        assertEquals("-¥3", text(confirm, R.id.discount_money));
        confirm.findViewById(R.id.btn_pay).performClick();
        Intent pay = AppHost.nextStarted(3000);
        assertEquals(Activity_BillPay.class.getName(), pay.getComponent().getClassName());
        // payMoney must equal the ¥40 shown on the confirm screen. It is a double, so it is
        // compared within 0.001.
        assertEquals(40.0, pay.getDoubleExtra("payMoney", 0), 0.001);

        Map<String, String> p = MyApplication.getInstance().getDefaultParamsUseToken();
        p.put("orderId", pay.getLongExtra("orderId", 0) + "");
        // The stored order is checked field by field. Status, spec, line price, property and
        // add-on all must match the line built above.
        BillDetailTakeOutModel order = api.getBillDetailTakeOut(p).toBlocking().first().getData();
        assertEquals(BillDetailTakeOutModel.UnPay, order.getStatus());
        assertEquals("大碗", order.getCommodityList().get(0).getSpecName());
        assertEquals(50.0, order.getCommodityList().get(0).getPrice(), 0.001);
        assertEquals("微辣", order.getCommodityList().get(0).getPropertyList().get(0).getPropertyName());
        assertEquals("加荷包蛋", order.getCommodityList().get(0).getAddMeteriaList().get(0).getAddMeteriaName());
    }

    /** What the pay service (paid) or the merchant's side (merchant) tells the server about an order. */
    static void notify(String what, long orderId, String more) throws Exception {
        // Only the "status":1 text in the raw answer is checked, and any other reply fails the
        // test.
        assertTrue(raw("/notify/" + what + "?orderId=" + orderId + "&" + more).contains("\"status\":1"));
    }

    /** The server's answer as sent, for what the app's models do not read. */
    static String raw(String pathAndQuery) throws Exception {
        // The server is reached directly on the loopback address at AppHost.SERVER_PORT, without
        // going through the app's API client.
        java.net.URLConnection c = new java.net.URL("http://127.0.0.1:" + AppHost.SERVER_PORT + pathAndQuery).openConnection();
        // The whole body is decoded as UTF-8, so the Chinese texts in it compare correctly as
        // strings.
        return new String(readAll(c.getInputStream()), "UTF-8");
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at the end of the stream. An empty body
        // gives an empty array.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    static BillDetailTakeOutModel order(ApiStores api, long orderId) {
        Map<String, String> p = MyApplication.getInstance().getDefaultParamsUseToken();
        p.put("orderId", orderId + "");
        // The same blocking read as in the confirm test, wrapped so any test can fetch an order's
        // current state by its id.
        return api.getBillDetailTakeOut(p).toBlocking().first().getData();
    }

    /** WeChat's answer to a payment, as WeChat sends it to the app's wxapi.WXPayEntryActivity. */
    static Intent weChatPaid() {
        PayResp resp = new PayResp();
        // errCode 0 is BaseResp's success code, so the app receives this as a completed payment.
        resp.errCode = 0;
        Bundle b = new Bundle();
        // toBundle writes the response's fields into the extras that the SDK reads on the
        // receiving activity.
        resp.toBundle(b);
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
    }

    @Test
    public void payByWeChatThenItsCallbackOpensThePaidOrder() throws Exception {
        // Orders two big bowls and returns the pay screen's intent, which holds the new orderId.
        Intent payIntent = confirm(2);
        long orderId = payIntent.getLongExtra("orderId", 0);
        Activity pay = AppHost.start(payIntent);
        ListView methods = pay.findViewById(R.id.list);
        // Clicking row 1 selects the second pay method before pay is pressed. The Alipay test
        // below leaves the preselected row alone.
        methods.performItemClick(methods.getChildAt(1), 1, 1);
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.runFor(1500);
        // The value stored under WeiXinPay is what distinguishes the two callbacks tested here:
        // TakeOutPayByWX for takeout and ErrandPayByWX for errands.
        assertEquals("TakeOutPayByWX", FileUtil.readSharedString("xiayidan_client_system", "WeiXinPay"));

        // The server marks the order paid before WeChat's answer is delivered, so the detail
        // opened by the callback loads it as paid.
        notify("paid", orderId, "paySource=wechat");
        openMain();
        AppHost.start(weChatPaid());
        Intent detail = AppHost.nextStarted(2000);
        assertEquals(Activity_BillDetail_TakeOut.class.getName(), detail.getComponent().getClassName());
        Activity shown = AppHost.start(detail);
        AppHost.runFor(1500);
        AppHost.show(shown, "order-detail");

        assertTrue(AppHost.visibleTexts(shown.getWindow().getDecorView()).contains("已支付"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Intent payIntent = confirm(2);
        Activity pay = AppHost.start(payIntent);
        // No method row is clicked, so the payment runs with the list's preselected method. Both
        // the failure toast and the unpaid state are checked.
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.runFor(2500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(BillDetailTakeOutModel.UnPay, order(api, payIntent.getLongExtra("orderId", 0)).getStatus());
    }

    /** An order put through the app's own API client, as the confirm screen sends it; returns its id. */
    long addOrder(long addressId, int bigBowls) {
        Map<String, String> p = MyApplication.getInstance().getDefaultParamsUseToken();
        p.put("merchantId", "1");
        p.put("userRecvAddressId", addressId + "");
        // Spec 2 is the big bowl in NOODLES. The parameter map holds only strings, so the line
        // list is passed as JSON text.
        p.put("commodityList", "[{\"commodityId\":1001,\"quantity\":" + bigBowls + ",\"specId\":2}]");
        // Pricing runs first because createOrder takes the server's payMoney, plus any coupon and
        // red packet the server picked.
        checkAndGetPriceModel price = api.checkAndGetPrice(p).toBlocking().first().getData();
        p.put("payMoney", price.getPayMoney() + "");
        // When the price answer has no coupon or red packet id, the matching key is left out of
        // the request.
        if (price.getCouponId() != null) {
            p.put("couponId", price.getCouponId());
        }
        if (price.getRedPacketId() != null) {
            p.put("redPacketId", price.getRedPacketId());
        }
        // getResult on the create answer is the new order's id, which tests use to find the order
        // again.
        return api.createOrder(p).toBlocking().first().getData().getResult();
    }

    /** Opens the orders tab of the main screen as the user does, by its tab. */
    static Fragment_Tab2 openOrdersTab() throws Exception {
        // Child 1 of tabLayout is the second tab. The fragment returned below is the second one in
        // the manager, so the result depends on the order in which tabs were added.
        Activity_Main main = (Activity_Main) openMain();
        ((android.view.ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        AppHost.runFor(1500);
        return (Fragment_Tab2) main.getSupportFragmentManager().getFragments().get(1);
    }

    /** A finger drawn from y0 to y1 over the view. */
    static void drag(android.view.View v, int y0, int y1) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves split the drag evenly using integer division. From 1000 to 500, each step
            // is (500 − 1000) × i / 10, giving 950, 900 … 500.
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i, android.view.MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        // The up event ends the gesture at y1, 20 ms after it began.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100, y1, 0));
    }

    @Test
    public void ordersTabListsTheNewestOrdersLoadsTheNextPageAndRefreshes() throws Exception {
        // Eleven orders guarantee more than one page of ten, so the load-more step has something
        // to fetch.
        for (int i = 0; i < 11; i++) {
            addOrder(35, 1);
        }
        Map<String, String> p = MyApplication.getInstance().getDefaultParamsUseToken();
        // The server's total also counts orders that other tests left for this user, so the
        // page-two count is compared with min(20, total).
        int total = api.getTakeOutFood(p).toBlocking().first().getData().getTotal();
        Fragment_Tab2 tab = openOrdersTab();
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(R.id.m_recycler);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(list).contains("待支付"));
        list.scrollToPosition(9);
        AppHost.runFor(300);
        // Dragging up from 1000 to 500 with the last row in view asks for the next page.
        drag(tab.getView().findViewById(R.id.refreshLayout), 1000, 500);
        AppHost.runFor(1500);
        assertEquals(Math.min(20, total), list.getAdapter().getItemCount());

        long newest = addOrder(35, 2);
        list.scrollToPosition(0);
        AppHost.runFor(300);
        // Pulling down from 300 to 900 at the top refreshes the list and drops it back to the
        // first page of ten.
        drag(tab.getView().findViewById(R.id.refreshLayout), 300, 900);
        AppHost.runFor(1500);
        assertEquals(10, list.getAdapter().getItemCount());
        // The order added after the first load must now be the first row, and tapping its card
        // must open it by orderId.
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(newest, AppHost.nextStarted(1000).getLongExtra("orderId", 0));
    }

    @Test
    public void aPushAboutAnOrderRefreshesItsRowAndOpeningItShowsTheOrder() throws Exception {
        long orderId = addOrder(35, 1);
        Fragment_Tab2 tab = openOrdersTab();
        notify("paid", orderId, "paySource=wechat");
        // A JPush received-notification intent, limited to the app's package. Its EXTRA JSON
        // carries the orderId that the row is matched by.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"orderId\":" + orderId + "}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        AppHost.runFor(1500);
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(R.id.m_recycler);
        // Row 0 is the order just added. Its status text must change to paid without a manual
        // refresh.
        assertTrue(AppHost.visibleTexts(list.getChildAt(0)).toString(), AppHost.visibleTexts(list.getChildAt(0)).contains("已支付"));

        // The same extras under the NOTIFICATION_OPENED action are what tapping the notification
        // delivers. This must open the takeout detail for that order.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(push).setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        Intent opened = AppHost.nextStarted(1000);
        assertEquals(Activity_BillDetail_TakeOut.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getLongExtra("orderId", 0));
    }

    @Test
    public void cancellingAnUnpaidOrderFromTheListWithAReason() throws Exception {
        long orderId = addOrder(35, 1);
        Fragment_Tab2 tab = openOrdersTab();
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(R.id.m_recycler);
        TextView left = list.getChildAt(0).findViewById(R.id.btn_left);
        assertEquals("取消订单", left.getText().toString());
        left.performClick();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // Confirming the MaterialDialog's positive button starts the reason screen, whose intent
        // is taken here.
        Intent ask = AppHost.nextStarted(1000);
        Activity reasons = AppHost.start(ask);
        ListView rows = reasons.findViewById(R.id.list);
        // Row 2 of the reasons list. Its text is what the server later stores as the cancel
        // reason.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        reasons.findViewById(R.id.btn_submit).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(reasons);
        // Robolectric does not pass results between the activities it starts. The reason screen's
        // result code and intent are therefore handed to the tab's activity by hand.
        org.robolectric.Shadows.shadowOf(tab.getActivity()).receiveResult(ask, shadow.getResultCode(), shadow.getResultIntent());
        AppHost.runFor(1500);
        BillDetailTakeOutModel order = order(api, orderId);
        assertEquals(BillDetailTakeOutModel.UserCancled, order.getStatus());
        assertEquals("我不想要了", order.getUserCancleReason());
        // Row 0 must show the cancelled label once the result has been handled.
        assertTrue(AppHost.visibleTexts(list.getChildAt(0)).contains("已取消"));
    }

    @Test
    public void evaluatingTheSeededFinishedOrderWithACameraPhoto() throws Exception {
        login("13800000007");
        // 9007 is a finished, not yet evaluated order already on the server for 13800000007, so
        // its row shows the after-sales and evaluate buttons.
        long orderId = 9007;
        Fragment_Tab2 tab = openOrdersTab();
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(R.id.m_recycler);
        assertEquals("申请售后", ((TextView) list.getChildAt(0).findViewById(R.id.btn_left)).getText().toString());
        TextView right = list.getChildAt(0).findViewById(R.id.btn_right);
        assertEquals("立即评价", right.getText().toString());
        right.performClick();
        Activity evaluate = AppHost.start(AppHost.nextStarted(1000));
        // Camera and storage permissions plus mounted external storage let the photo step run the
        // same way it does on a device.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        evaluate.findViewById(R.id.report_relat4).performClick();
        // btn_from2 in the latest popup window is the choice that starts ACTION_IMAGE_CAPTURE,
        // which the next assertion checks.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_from2).performClick();
        AppHost.runFor(300);
        Intent camera = org.robolectric.Shadows.shadowOf(evaluate).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        // ACTION_IMAGE_CAPTURE without an output file returns a small bitmap in the "data" extra,
        // so a 64×48 bitmap is passed back that way.
        org.robolectric.Shadows.shadowOf(evaluate).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AppHost.runFor(1000);
        ((android.widget.RatingBar) evaluate.findViewById(R.id.ratingbar1)).setRating(5);
        ((android.widget.RatingBar) evaluate.findViewById(R.id.ratingbar2)).setRating(4);
        ((TextView) evaluate.findViewById(R.id.txt_memo1)).setText("面很筋道");
        evaluate.findViewById(R.id.btn_submit).performClick();
        AppHost.runFor(1500);
        // The latest toast is the failure message, so a failure shows what the app reported when
        // the comment flag is not set.
        assertTrue(ShadowToast.getTextOfLatestToast(), order(api, orderId).isComment());
        String sent = raw("/app/order/takeoutDetail?orderId=" + orderId + "&token=" + MyApplication.getInstance().getUser_2().getToken());
        // (?s) lets .* cross line breaks. The array must hold exactly one id made of res followed
        // by digits, which is the photo uploaded above.
        assertTrue(sent, sent.contains("\"content\":\"面很筋道\"") && sent.matches("(?s).*\"photoResIds\":\\[\"res\\d+\"\\].*"));
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void afterSalesOfAFinishedOrderAsksForARefund() throws Exception {
        long orderId = addOrder(35, 1);
        notify("paid", orderId, "paySource=wechat");
        // status=64 moves the paid order to the Finished state. That state gives it the
        // after-sales button and, in another test, refuses cancelling.
        notify("merchant", orderId, "status=64");
        BillDetailTakeOutModel finished = order(api, orderId);
        assertEquals("申请售后", finished.getBtnLeftTitle());
        // what the orders tab sends for that button
        Activity step1 = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Activity_ApplyService_Step1.class)
                .putExtra("orderId", orderId).putExtra("allAmount", finished.getPayMoney()).putExtra("shopMobilePhone", finished.getShopMobilePhone()));
        step1.findViewById(R.id.layout_money).performClick();
        Activity step2 = AppHost.start(AppHost.nextStarted(1000));
        ListView reasons = step2.findViewById(R.id.list);
        // The server stores row 1's KeyValueModel key, not its label, as the return reason.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        step2.findViewById(R.id.btn_submit).performClick();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        AppHost.runFor(1500);
        assertEquals("退款申请提交成功", ShadowToast.getTextOfLatestToast());
        BillDetailTakeOutModel returned = order(api, orderId);
        // Once the refund request is confirmed, the order moves to AwaitReturn.
        assertEquals(BillDetailTakeOutModel.AwaitReturn, returned.getStatus());
        assertEquals(((com.jalberia.onemoreagain.mvp.model.KeyValueModel) reasons.getItemAtPosition(1)).getKey(), returned.getApplyReturnReason());
    }

    @Test
    public void theAfterSalesWindowRunsFromTheFinishNotFromTheOrder() throws Exception {
        login("13800000007");
        // 9001 was ordered months ago and is finished now
        notify("merchant", 9001, "status=64");
        // The finally block sends status=2048 even when the check fails, so order 9001 does not
        // stay in the state set above.
        try {
            assertEquals("申请售后", order(api, 9001).getBtnLeftTitle());
        } finally {
            notify("merchant", 9001, "status=2048");
        }
    }

    static Activity openErrand(long orderId) throws Exception {
        Activity detail = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Activity_BillDetail_Errand.class).putExtra("orderId", orderId));
        AppHost.runFor(1200);
        return detail;
    }

    /** The status row's button with that label. */
    static android.view.View button(Activity a, String label) {
        // Only the three status-row buttons are searched, in this order. The first visible one
        // whose text exactly matches the label is returned.
        for (int id : new int[]{R.id.btn_left, R.id.btn_right, R.id.btn_3}) {
            TextView b = a.findViewById(id);
            if (b != null && b.getVisibility() == android.view.View.VISIBLE && label.equals(b.getText().toString())) {
                return b;
            }
        }
        // A missing or hidden button fails the test with the label in the message.
        throw new AssertionError(label + " not shown");
    }

    static android.view.View popup(int id) {
        // Always reads the latest popup window, so only views of the most recently shown popup can
        // be found.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void errandOrderDetailPaidFromTheBalance() throws Exception {
        // Errand 20001 is unpaid and is paid here from the balance with 666666 as the pay
        // password. Errand 20004 further down runs the same steps with a wrong password.
        Activity detail = openErrand(20001);
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).contains("待支付"));
        button(detail, "立即支付").performClick();
        AppHost.runFor(300);
        popup(R.id.btn_balancepay).performClick();
        AppHost.runFor(300);
        ((TextView) popup(R.id.txt_pwd)).setText("666666");
        popup(R.id.btn_ok).performClick();
        AppHost.runFor(1500);
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).contains("已支付"));
    }

    @Test
    public void theErrandRiderRowDialsTheRider() throws Exception {
        Activity detail = openErrand(20003);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        android.widget.ExpandableListView list = detail.findViewById(R.id.list);
        // Child 5 of group 1 is the rider row. Subtracting the first visible position turns its
        // flat position into a child index, because getChildAt only counts views on screen.
        int rider = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(1, 5));
        list.performItemClick(list.getChildAt(rider - list.getFirstVisiblePosition()), rider, 0);
        // With CALL_PHONE granted, the click starts an intent whose data is the rider's number as
        // a tel: URI.
        assertEquals("tel:13600000000", AppHost.nextStarted(500).getDataString());
    }

    @Test
    public void errandWeChatPaymentCallbackRefreshesTheErrandPage() throws Exception {
        Activity detail = openErrand(20002);
        button(detail, "立即支付").performClick();
        AppHost.runFor(300);
        popup(R.id.btn_wxpay).performClick();
        AppHost.runFor(1000);
        // With ErrandPayByWX stored, the same WeChat answer refreshes this errand page instead of
        // opening a takeout detail.
        assertEquals("ErrandPayByWX", FileUtil.readSharedString("xiayidan_client_system", "WeiXinPay"));
        // No new screen is opened here. The already open detail must show paid after the callback.
        notify("paid", 20002, "paySource=wechat");
        AppHost.start(weChatPaid());
        AppHost.runFor(1500);
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).contains("已支付"));
    }

    @Test
    public void evaluatingAFinishedErrandOrder() throws Exception {
        Activity detail = openErrand(20003);
        button(detail, "立即评价").performClick();
        Activity evaluate = AppHost.start(AppHost.nextStarted(1000));
        // The rider's name shown on the evaluation screen comes from order 20003.
        assertEquals("刘骑手", ((TextView) evaluate.findViewById(R.id.lbl_sendername)).getText().toString());
        ((android.widget.RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) evaluate.findViewById(R.id.txt_memo)).setText("很准时");
        evaluate.findViewById(R.id.btn_submit).performClick();
        AppHost.runFor(1500);
        String sent = raw("/app/order/errandDetail?orderId=20003&token=" + MyApplication.getInstance().getUser_2().getToken());
        // The raw detail shows the comment exactly as stored, with the rating as the float 4.0.
        assertTrue(sent, sent.contains("\"comment\":{\"score\":4.0,\"comment\":\"很准时\"}"));
        assertEquals("评价提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void errandFormTakesThePickedAddresses() throws Exception {
        Activity form = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Activity_Distribution.class));
        form.findViewById(R.id.layout_get).performClick();
        Intent pick = AppHost.nextStarted(1000);
        // The address list is started in pick mode, which isSelForResult flags.
        assertTrue(pick.getBooleanExtra("isSelForResult", false));
        com.jalberia.onemoreagain.mvp.model.AddressModel picked = new Gson().fromJson(
                "{userRecvAddressId:31,linkName:'王小一',linkPhone:'13800000000',address:'文三路90号2幢301'}", com.jalberia.onemoreagain.mvp.model.AddressModel.class);
        // The picked AddressModel is returned under the "model" extra, the way the address list's
        // result carries it.
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("model", picked));
        assertEquals("文三路90号2幢301", text(form, R.id.lbl_getaddress));
        assertEquals("王小一", text(form, R.id.lbl_getname));
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void theCouponAndRedPacketCountOnceThenTheSameGoodsCostMore() throws Exception {
        login("13900000002");
        // At first, this user's confirm screen shows both a coupon (-¥3) and a red packet (-¥2).
        Activity first = AppHost.start(confirmIntent(2));
        AppHost.runFor(1500);
        assertEquals("-¥3", text(first, R.id.discount_money));
        assertEquals("-¥2", text(first, R.id.red_pack_money));
        first.findViewById(R.id.btn_pay).performClick();
        // Paying places the order that uses both. Only the start of the pay screen is checked.
        assertTrue(AppHost.nextStarted(3000) != null);

        Activity again = AppHost.start(confirmIntent(2));
        AppHost.runFor(1500);
        // On the second confirm both discount rows are hidden and the amount comes to ¥39.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.discount_liner).getVisibility());
        assertEquals(android.view.View.GONE, again.findViewById(R.id.red_pack_liner).getVisibility());
        assertEquals("¥39", text(again, R.id.lbl_amount));
    }

    @Test
    public void aSpecialPriceCountsForOneUnitAsASpecialNotADiscount() throws Exception {
        Map<String, String> p = MyApplication.getInstance().getDefaultParamsUseToken();
        p.put("merchantId", "4");
        p.put("userRecvAddressId", "35");
        p.put("commodityList", "[{\"commodityId\":4001,\"quantity\":3,\"specId\":11,\"zheKou\":\"1\"}]");
        checkAndGetPriceModel price = api.checkAndGetPrice(p).toBlocking().first().getData();
        // 11.8 x 0.4 for one unit, 11.8 for the other two
        assertEquals(28.32, price.getComPrice(), 0.001);
        // A delta of 0 makes the ids compare exactly: special-price activity 42 applies and no
        // discount activity does.
        assertEquals(42, price.getTeJiaActivityId(), 0);
        assertEquals(0, price.getZheKouActivityId(), 0);
        assertEquals("特价商品", price.getZheKouTitle());
        // 7.08 is the saving on the one special unit: 11.8 − 11.8 × 0.4 = 11.8 − 4.72. In the same
        // way, 4.72 + 2 × 11.8 = 28.32 above.
        assertEquals("7.08", price.getZheKouPrice());
    }

    @Test
    public void goodsBelowTheStartPriceAreRefusedWithTheServersReason() throws Exception {
        GoodsModel noodles = new Gson().fromJson(NOODLES, GoodsModel.class);
        Intent small = confirmIntent(1);
        ArrayList<GoodsSelEntity> lines = new ArrayList<>();
        // Spec id 1 in NOODLES is the small bowl at 18, so one of them is below the start price of
        // 20.
        lines.add(new GoodsSelEntity(noodles, 1L, null, null, 1));
        small.putParcelableArrayListExtra("goodsModels", lines);
        Activity confirm = AppHost.start(small);
        AppHost.runFor(1500);
        // The refusal comes as a toast once the screen has priced the cart.
        assertEquals("未达到起送价¥20", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.btn_pay).performClick();
        AppHost.runFor(1000);
        // The amount stays empty even after pay is pressed.
        assertEquals("", text(confirm, R.id.lbl_amount));
    }

    @Test
    public void aWrongPayPasswordLeavesTheErrandUnpaid() throws Exception {
        Activity detail = openErrand(20004);
        button(detail, "立即支付").performClick();
        AppHost.runFor(300);
        popup(R.id.btn_balancepay).performClick();
        AppHost.runFor(300);
        ((TextView) popup(R.id.txt_pwd)).setText("123123");
        popup(R.id.btn_ok).performClick();
        AppHost.runFor(1500);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // The errand stays unpaid after the refused payment.
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).contains("待支付"));
    }

    @Test
    public void onlyOrdersNotYetDeliveredCanBeCancelled() throws Exception {
        long orderId = addOrder(35, 1);
        notify("paid", orderId, "paySource=wechat");
        notify("merchant", orderId, "status=64");
        Map<String, String> p = MyApplication.getInstance().getDefaultParamsUseToken();
        p.put("orderId", orderId + "");
        p.put("userCancleReason", "我不想要了");
        // The refusal arrives as the answer's message, which is read through getMsg.
        assertEquals("订单当前状态不能取消", api.cancelOrder(p).toBlocking().first().getMsg());
        assertEquals(BillDetailTakeOutModel.Finished, order(api, orderId).getStatus());
    }

    @Test
    public void anExpiredSessionSendsTheConfirmScreenToLogin() throws Exception {
        // Gson builds a LoginModel that holds only a token the server no longer accepts.
        LoginModel stale = new Gson().fromJson("{token:'0000'}", LoginModel.class);
        MyApplication.getInstance().getUser_2().initWithToken(stale);
        AppHost.start(confirmIntent(2));
        // With that token, the next screen started must be Activity_Login.
        Intent next = AppHost.nextStarted(2000);
        assertEquals(com.jalberia.onemoreagain.activity.Activity_Login.class.getName(), next.getComponent().getClassName());
    }
}
