/*
 * Drives the group-buy join path end to end against the stub server. login signs an account in
 * through the app's own API client and hands the result to the app's user holder, so every screen
 * started afterwards acts as that account. joinIntent builds the confirm-screen intent that a join
 * sends. Each test starts the next screen from the intent the previous one fired, and uses
 * AppHost.runFor to wait for server answers. Server state is read back with OrderTest.raw, so a
 * test checks both what the screen shows and what the server recorded.
 */
package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.ui.activity.AssActActivity;
import com.jalberia.onemoreagain.v3.ui.fragment.AssInvitingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Joining a group-buy: the confirm screen prices and submits a group order, paying it puts the member in the group;
 * help-order step 3 confirms the picked dish at the server's price and places it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AssembleJoinTest {

    /**
     * Each test needs the stub server on AppHost.SERVER_PORT; ensureServer keeps the one already
     * started in this run.
     */
    @Before
    public void server() throws Exception {
        AppHost.ensureServer();
    }

    /**
     * Logs in through the app's Retrofit API with the shared test password and hands the returned
     * user to MyApplication's user holder, so screens started afterwards send that account's
     * token; toBlocking().first() blocks until the server answers and throws if the call fails.
     */
    static LoginModel login(String phone) {
        Map<String, String> login = new HashMap<>();
        login.put("userName", phone);
        login.put("passWord", "123456");
        LoginModel user = AppClient.retrofit().create(ApiStores.class).login(login).toBlocking().first().getData();
        MyApplication.getInstance().getUser_2().initWithToken(user);
        return user;
    }

    /** What Activity_TraderInfo.preToPay sends when a group is joined: the cart and the group. */
    static Intent joinIntent(long assembleUserId, long ruleId) {
        // The group travels as a parcelable extra next to isAddAss=true, the flag AssembleTest
        // also finds set on the confirm intent after joining through the merchant page.
        AssembleCreate group = new AssembleCreate();
        group.setAssembleId(1);
        group.setAssembleUserId(assembleUserId);
        group.setAssembleRuleId(ruleId);
        return OrderTest.confirmIntent(2).putExtra("assembleCreate", group).putExtra("isAddAss", true);
    }

    @Test
    public void joiningARunningGroupAndPayingPutsTheMemberInIt() throws Exception {
        // 13800000000 starts a 3-person group at the noodle shop (as StartAgingActivity does)
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The group runs from now for 3600000 ms, one hour, inside the 120-minute limit that
        // AssembleTest sees refused; the dates are URL-encoded because the pattern holds a space
        // and colons.
        String start = f.format(new Date()), end = f.format(new Date(System.currentTimeMillis() + 3600000));
        String created = OrderTest.raw("/app/assemble/createAssemble?token=" + login("13800000000").getToken()
                + "&merchantId=1&assembleId=1&assembleRuleId=11&isShared=true&startDate=" + URLEncoder.encode(start, "UTF-8")
                + "&endDate=" + URLEncoder.encode(end, "UTF-8"));
        // The new group's id is cut out of the raw JSON; on no match the assertion prints the
        // whole response.
        Matcher id = Pattern.compile("\"assembleUserId\":(\\d+)").matcher(created);
        assertTrue(created, id.find());
        long group = Long.parseLong(id.group(1));

        // A second account replaces the first one's session, so the join comes from a member other
        // than the starter.
        login("13900000004");
        Activity confirm = AppHost.start(joinIntent(group, 11));
        AppHost.runFor(1500);
        // 2 x 22 + delivery 3 = 47; 满30减5, 新用户立减3, group 8.5折 on the goods 6.6: pays 32.4
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).contains("拼团优惠"));
        assertEquals("¥32.4", OrderTest.text(confirm, R.id.lbl_amount));
        confirm.findViewById(R.id.btn_pay).performClick();
        // Pressing pay must start the pay screen, whose intent carries the new order's id used
        // below.
        Intent payIntent = AppHost.nextStarted(3000);
        assertEquals(Activity_BillPay.class.getName(), payIntent.getComponent().getClassName());

        Activity pay = AppHost.start(payIntent);
        ListView methods = pay.findViewById(R.id.list);
        // Selects the second payment method in the list (position and id 1) before paying.
        methods.performItemClick(methods.getChildAt(1), 1, 1);
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.runFor(1500);
        // Marks the order as paid on the server by the orderId the pay screen was started with (0
        // when the extra is absent), before the payment-result screen from OrderTest.weChatPaid is
        // opened.
        OrderTest.notify("paid", payIntent.getLongExtra("orderId", 0), "paySource=wechat");
        AppHost.start(OrderTest.weChatPaid());
        Intent result = AppHost.nextStarted(2000);
        assertEquals(AssActActivity.class.getName(), result.getComponent().getClassName());

        AppCompatActivity shown = (AppCompatActivity) AppHost.start(result);
        AppHost.runFor(2000);
        Fragment waiting = shown.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(waiting instanceof AssInvitingFragment);
        // The starter and this member fill two of the group's three places, so the count shown is
        // 1.
        assertEquals("1", ((TextView) waiting.getView().findViewById(R.id.peopleNum)).getText().toString());
        // The server's share detail for the group must now list the second account's user name.
        assertTrue(OrderTest.raw("/app/assemble/shareAssembleDetail?merchantId=1&assembleUserId=" + group).contains("\"userName\":\"小五\""));
    }

    @Test
    public void anEndedGroupRefusesTheJoinWithTheServersMessage() throws Exception {
        // Group 503 has already ended, so the confirm screen shows the server's refusal as a toast
        // once it loads, and pressing pay afterwards starts no screen within 300 ms.
        login("13800000000");
        Activity confirm = AppHost.start(joinIntent(503, 11));
        AppHost.runFor(1500);
        assertEquals("该拼团已结束", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.btn_pay).performClick();
        AppHost.runFor(1000);
        assertEquals(null, AppHost.nextStarted(300));
    }

    @Test
    public void helpOrderConfirmsTheDishAtTheServersPriceAndPlacesIt() throws Exception {
        // The token is kept to read this account's newest order from the server at the end.
        String token = login("13900000004").getToken();
        AppCompatActivity screen = HelpOrderTest.open(36, "文二路66号", "120.146", "30.279");
        RecyclerView wheels = screen.findViewById(R.id.wheelSel_rv);
        // The ratio of 40sp in pixels to the height of the wheel list's second row; tapWheel gets
        // it for the second wheel, where the other wheels get 0.45.
        float oneItem = 40 * screen.getResources().getDisplayMetrics().scaledDensity / wheels.getChildAt(1).getHeight();
        HelpOrderTest.tapWheel(wheels, 0, 0.45f); // 美食
        HelpOrderTest.tapWheel(wheels, 1, oneItem); // 0~20
        HelpOrderTest.tapWheel(wheels, 2, 0.45f); // the one address
        HelpOrderTest.tapWheel(wheels, 3, 0.45f); // 支付宝
        screen.findViewById(R.id.startOrder).performClick();
        AppHost.runFor(2000);

        // Only the dish pages the ViewPager has created are searched; if none shows the dish,
        // noodles stays null and the click below throws.
        ViewPager dishes = screen.getSupportFragmentManager().findFragmentByTag("madeGoodsFragment").getView().findViewById(R.id.galleryPager);
        View noodles = null;
        for (int i = 0; i < dishes.getChildCount(); i++) {
            if ("片儿川".equals(((TextView) dishes.getChildAt(i).findViewById(R.id.goods_name)).getText().toString())) {
                noodles = dishes.getChildAt(i);
            }
        }
        // Two taps on add make the quantity 2 that the confirm line shows as x2.
        noodles.findViewById(R.id.add_btn).performClick();
        noodles.findViewById(R.id.add_btn).performClick();
        noodles.findViewById(R.id.goods_submit).performClick();
        AppHost.runFor(1500);

        View confirm = screen.getSupportFragmentManager().findFragmentByTag("confirmOrderFragment").getView();
        assertEquals("片儿川 x2", ((TextView) confirm.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("36.0", ((TextView) confirm.findViewById(R.id.goods_price)).getText().toString());
        // The total is read from the screen, so the check below ties the server's recorded
        // payMoney to whatever the confirm screen computed; it matches only when the shown text
        // has the same form as the JSON number.
        String total = ((TextView) confirm.findViewById(R.id.total_price)).getText().toString();
        ((EditText) confirm.findViewById(R.id.order_remark)).setText("少辣");
        confirm.findViewById(R.id.startOrder).performClick();
        AppHost.runFor(2500);
        // pageSize=1 at offset 0 fetches only the newest order, the one just placed.
        String orders = OrderTest.raw("/app/order/takeoutList?pageSize=1&offset=0&token=" + token);
        assertTrue(orders, orders.contains("\"payMoney\":" + total) && orders.contains("\"remark\":\"少辣\""));
    }
}
