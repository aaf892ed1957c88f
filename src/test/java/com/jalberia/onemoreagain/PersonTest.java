/*
 * Drives the app's personal-centre screens under Robolectric, alongside direct calls to the server
 * through the Retrofit ApiStores client; each test starts screens by Intent and advances time with
 * AppHost.runFor. The @Before method signs a user in, so every test begins with that user's token
 * in MyApplication; a few tests sign in another account or plant a token the server does not know.
 * Helpers find visible views by their exact text and tap them as a user would. They also chain
 * screens started for a result, where startedForResult opens the callee and giveBack returns its
 * result, always in that order for each pair. Blocking API calls set up server state before a
 * screen opens and check it after the UI acts.
 */
package com.jalberia.onemoreagain;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_Balance;
import com.jalberia.onemoreagain.activity.Activity_CustomService;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_PicList;
import com.jalberia.onemoreagain.activity.Activity_SelectArea;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.feature.collection.Activity_Collection;
import com.jalberia.onemoreagain.feature.discount.DisCountActivity;
import com.jalberia.onemoreagain.feature.setting.SettingActivity;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre's jobs against the backend stand-in, each started as the screen that starts it does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class PersonTest {

    /**
     * Created once when the class loads, from AppClient's Retrofit instance. Every direct call
     * below blocks on it and takes the first emission of the returned Observable.
     */
    static final ApiStores API = AppClient.retrofit().create(ApiStores.class);

    @Before
    public void loggedInUserAtHome() throws Exception {
        // Called before any API use in this method, including the login at its end.
        AppHost.ensureServer();
        // ButterKnife lets one click through per frame; a frame the last test left unrun would keep clicks off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so it must be made accessible; setting it with a null target
        // works because it is static.
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Granted up front so location, camera and storage requests go through without a prompt.
        // The denial test takes the two location permissions back itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // what the home tab stores once located, and what Activity_Login keeps after signing in
        RuntimeEnvironment.getApplication().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstIn", true).putString("mylat", "30.27").putString("mylng", "120.15").commit();
        Map<String, String> login = new HashMap<>();
        login.put("userName", "13800000007");
        login.put("passWord", "123456");
        // The login response's data goes to initWithToken, so withToken() afterwards carries this
        // user's token. Tests that need a different account repeat these steps with another user
        // name.
        MyApplication.getInstance().getUser_2().initWithToken(API.login(login).toBlocking().first().getData());
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Lists the window's visible texts in AppHost.visibleTexts order. Assertions print the list as
     * their message, and some compare positions in it to check what is shown above what.
     */
    private static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    /** The visible view showing exactly this text. */
    private static View find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so GONE or INVISIBLE views and their
        // children never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The view's text must equal the wanted text exactly after trimming, so a label with other
        // words around it is not a match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        // Searches depth-first in child order and returns the first match, so when a text shows
        // twice the one earlier in the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: on its own view or the list row or clickable parent holding it. */
    private static void tap(Activity a, String text) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), text);
        // When nothing shows the text, the test fails and the message lists what is visible.
        assertNotNull(text + " in " + texts(a), v);
        // Climbs until it reaches a clickable view, a direct child of a list (the row), or the
        // topmost view, whose parent is not a View.
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // A non-clickable row gets the AdapterView's item click with its own position and id,
        // which is what reaches an OnItemClickListener. Any other view gets performClick.
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        // Half a second lets the work the click starts, such as a request or a new screen, run
        // before the caller checks.
        AppHost.runFor(500);
    }

    /** A tap, then the frame it starts. */
    private static void click(View v) throws InterruptedException {
        v.performClick();
        AppHost.runFor(100);
    }

    /** The view with this id inside the row that shows the text. */
    private static View inRow(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        // findViewById searches the view itself and its descendants, so the climb stops at the
        // first ancestor that holds the id. The text must be visible and some ancestor must hold
        // that id.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Starts the screen the caller started for a result. */
    private static Activity startedForResult(Activity caller) throws Exception {
        // Gives the caller time to issue its startActivityForResult first.
        AppHost.runFor(200);
        // peek leaves the request queued, so giveBack can take that same request later and hand
        // the result back to it.
        return AppHost.start(shadowOf(caller).peekNextStartedActivityForResult().intent);
    }

    /** Hands the callee's result back to the caller, as the system does when it finishes. */
    private static void giveBack(Activity caller, Activity callee) {
        // The callee must have called finish, which is when the system would deliver its result.
        assertTrue(callee.isFinishing());
        // getNext removes the request that startedForResult only peeked at. Each startedForResult
        // is therefore matched by exactly one giveBack on the same caller, and pairs nest as
        // screens do: the inner callee is given back before the outer one.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static Map<String, String> withToken() {
        return MyApplication.getInstance().getDefaultParamsUseToken();
    }

    private static List<AddressModel> addresses() {
        // Reads the signed-in user's saved addresses; the two getData calls unwrap the response
        // and then its page to reach the list.
        return API.getAddress(withToken()).toBlocking().first().getData().getData();
    }

    /**
     * Saves an address through the API with a fixed province, city, district, coordinates and
     * contact sex; only the contact name, street and default flag vary.
     */
    private static void addAddress(String name, String address, boolean isDefault) {
        Map<String, String> p = withToken();
        for (String[] kv : new String[][]{{"province", "浙江省"}, {"city", "杭州市"}, {"area", "西湖区"}, {"address", address},
                {"linkName", name}, {"linkPhone", "13900000002"}, {"longitude", "120.152"}, {"latitude", "30.273"}, {"linkSex", "2"}}) {
            p.put(kv[0], kv[1]);
        }
        // Concatenating with an empty string turns the flag into the text true or false.
        p.put("isDefault", "" + isDefault);
        // Blocks until the server answers, so the address exists before any screen reads it.
        API.addAddress(p).toBlocking().first();
    }

    // ------------------------------------------------------------------ addresses and places

    @Test
    public void addsAnAddressPickedOnTheMapAndListsIt() throws Exception {
        // Opening the list loads the user's addresses, which the 800 ms wait lets arrive.
        Activity list = AppHost.start(intent(Activity_AddressList.class));
        AppHost.runFor(800);
        click(list.findViewById(R.id.layout_add));
        // Tapping the add layout opens the edit screen for a result, so it is reached through
        // startedForResult.
        Activity edit = startedForResult(list);
        ((EditText) edit.findViewById(R.id.txt_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.txt_phone)).setText("13900000001");
        click(edit.findViewById(R.id.layout_area));
        // The area row opens the map picker for the edit screen's result, one level deeper than
        // the edit screen itself.
        Activity map = startedForResult(edit);
        AppHost.runFor(1500);
        tap(map, "新丰小吃(曙光路店)");
        // The map finishes when a place is tapped. Its result must reach the edit screen before
        // the edit screen saves and is itself given back to the list.
        giveBack(edit, map);
        // The area label is built from the picked place's province, city and district, joined by
        // single spaces.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) edit.findViewById(R.id.lbl_area)).getText().toString());
        click(edit.findViewById(R.id.btn_save));
        AppHost.runFor(800);
        giveBack(list, edit);
        AppHost.runFor(800);
        // The list row shows the name with an honorific for the contact's sex, then the phone
        // number.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("王五 先生", "13900000001")));
        assertTrue(texts(list).toString(), texts(list).contains("浙江省 杭州市 西湖区 新丰小吃(曙光路店)"));
    }

    @Test
    public void editingMakesAnAddressTheDefaultAndDeletingRemovesOne() throws Exception {
        // Two addresses are saved, the first as default, so that editing the second moves the
        // default role.
        addAddress("赵一", "曙光路60号", true);
        addAddress("钱二", "曙光路60号", false);
        Activity list = AppHost.start(intent(Activity_AddressList.class));
        AppHost.runFor(800);
        // The edit button is found inside the row that shows the second contact's name.
        click(inRow(list, "钱二 女士", R.id.btn_edit));
        Activity edit = startedForResult(list);
        assertEquals("钱二", ((TextView) edit.findViewById(R.id.txt_name)).getText().toString());
        // Toggles the default switch on the edit screen before saving.
        click(edit.findViewById(R.id.layout_default));
        click(edit.findViewById(R.id.btn_save));
        AppHost.runFor(800);
        giveBack(list, edit);
        AppHost.runFor(800);
        List<String> shown = texts(list);
        // The default badge sits two visible texts after the contact name in the row. For example,
        // with shown = [name, phone, badge, …] and the badge at index k, index k − 2 is the name,
        // so the edited contact now carries the badge.
        assertEquals(shown.toString(), "钱二 女士", shown.get(shown.indexOf("默认") - 2));
        // The server must keep exactly one default among all the user's addresses.
        assertEquals(1, addresses().stream().filter(AddressModel::isIsDefault).count());

        click(inRow(list, "赵一 女士", R.id.btn_delete));
        // Deleting asks for confirmation in a MaterialDialog; its positive action button performs
        // the delete.
        click(((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        AppHost.runFor(800);
        assertFalse(texts(list).contains("赵一 女士"));
        assertTrue(addresses().stream().noneMatch(a -> a.getLinkName().equals("赵一")));
    }

    @Test
    public void pickingForAnOrderOnlyTakesAddressesInsideTheMerchantsDeliveryArea() throws Exception {
        // Switches to another account, whose saved addresses include one outside the merchant's
        // delivery area.
        Map<String, String> login = new HashMap<>();
        login.put("userName", "13800000000");
        login.put("passWord", "123456");
        MyApplication.getInstance().getUser_2().initWithToken(API.login(login).toBlocking().first().getData());
        // OrderTest.confirmIntent(2) opens order confirmation; its address row opens this screen's
        // address list for a result.
        Activity confirm = AppHost.start(OrderTest.confirmIntent(2));
        AppHost.runFor(1500);
        click(confirm.findViewById(R.id.layout_address));
        Activity list = startedForResult(confirm);
        AppHost.runFor(800);
        List<String> shown = texts(list);
        // The out-of-range heading must appear, and must come before the far-away address in the
        // visible order, so that address is listed under it.
        assertTrue(shown.toString(), shown.indexOf("以下地址超出配送范围") >= 0
                && shown.indexOf("以下地址超出配送范围") < shown.indexOf("上海市 上海市 黄浦区 南京东路100号"));
        tap(list, "上海市 上海市 黄浦区 南京东路100号");
        // An out-of-range address is refused with a toast, and the list stays open instead of
        // returning a result.
        assertEquals("该地址超出配送范围，不可选", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());

        tap(list, "浙江省 杭州市 西湖区 文三路90号2幢301");
        giveBack(confirm, list);
        // After an in-range pick, the confirmation screen shows the street part of the address
        // only, without province, city and district.
        assertEquals("文三路90号2幢301", ((TextView) confirm.findViewById(R.id.lbl_address)).getText().toString());
    }

    @Test
    public void homeSearchesAPlaceInACityChosenFromTheCityList() throws Exception {
        // A saved address should appear under the map screen's common-addresses heading.
        addAddress("孙三", "文三路90号", false);
        Bundle extras = new Bundle();
        // isForAddressSel is false, which is how the home tab opens this screen; the picked place
        // comes back as a LocationModel.
        extras.putBoolean("isForAddressSel", false);
        Activity map = AppHost.start(intent(Activity_SelectLocation.class).putExtras(extras));
        AppHost.runFor(1500);
        assertTrue(texts(map).toString(), texts(map).containsAll(Arrays.asList("常用地址", "文三路90号")));
        click(map.findViewById(R.id.layout_city));
        Activity cities = startedForResult(map);
        // The city list returns the chosen city to the map screen, and the keyword search then
        // runs in that city.
        tap(cities, "上海市");
        giveBack(map, cities);
        ((EditText) map.findViewById(R.id.txt_key)).setText("菜馆");
        // Gives the keyword search time to return its results before one is tapped.
        AppHost.runFor(1000);
        tap(map, "老正兴菜馆");
        // The tapped result is set as the map's result under the locationModel extra, with the
        // city and district of the place.
        LocationModel picked = shadowOf(map).getResultIntent().getParcelableExtra("locationModel");
        assertEquals("上海市", picked.getCity());
        assertEquals("黄浦区", picked.getArea());
    }

    @Test
    public void withLocationDeniedTheMapStillOffersTheSavedAddresses() throws Exception {
        addAddress("冯七", "古墩路8号", false);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Taking the location permissions back makes the screen's permission check fail, so it
        // asks the user.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        Bundle extras = new Bundle();
        extras.putBoolean("isForAddressSel", false);
        Activity map = AppHost.start(intent(Activity_SelectLocation.class).putExtras(extras));
        // the user answers "deny" to the permission request
        map.onRequestPermissionsResult(321, location, new int[]{-1, -1});
        AppHost.runFor(1000);
        // Even without a location the saved addresses are listed, and an option to open GPS is
        // shown.
        assertTrue(texts(map).toString(), texts(map).containsAll(Arrays.asList("常用地址", "古墩路8号", "打开GPS")));
    }

    @Test
    public void picksProvinceCityAndDistrictFromTheServersAreas() throws Exception {
        Activity area = pickAreas(new String[][]{{"选择省", "浙江省"}, {"选择市", "杭州市"}, {"选择区", "上城区"}});
        click(area.findViewById(R.id.btn_ok));
        // On OK the screen's result carries the three choices as separate province, city and area
        // extras.
        Intent result = shadowOf(area).getResultIntent();
        assertEquals(Arrays.asList("浙江省", "杭州市", "上城区"),
                Arrays.asList(result.getStringExtra("province"), result.getStringExtra("city"), result.getStringExtra("area")));
    }

    @Test
    public void anotherProvinceAsksForItsCityAgain() throws Exception {
        // After the first three picks the province row shows its chosen name, so the fourth step
        // taps it by that text. Picking a different province leaves the city unchosen.
        Activity area = pickAreas(new String[][]{{"选择省", "浙江省"}, {"选择市", "杭州市"}, {"选择区", "上城区"}, {"浙江省", "上海市"}});
        click(area.findViewById(R.id.btn_ok));
        // OK then shows a toast asking for a city, and the screen stays open.
        assertEquals("请选择市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());
    }

    /** The area screen after each step's row is tapped and its choice picked. */
    private Activity pickAreas(String[][] steps) throws Exception {
        // Each step taps a row on the area screen, which opens a list for a result; the chosen
        // entry is tapped there and its result is given back before the next step.
        Activity area = AppHost.start(intent(Activity_SelectArea.class));
        for (String[] step : steps) {
            tap(area, step[0]);
            Activity sub = startedForResult(area);
            AppHost.runFor(800);
            tap(sub, step[1]);
            giveBack(area, sub);
        }
        return area;
    }

    // ------------------------------------------------------------------ coupons and red packs

    @Test
    public void claimsACouponAndFindsTheExpiredOnesBehindTheFooter() throws Exception {
        Activity discount = AppHost.start(intent(DisCountActivity.class));
        AppHost.runFor(1000);
        // An expired coupon must not appear among the current ones.
        assertFalse(texts(discount).contains("满40减6"));
        // The claim button is found inside the coupon's own row, and its label changes once the
        // coupon is claimed.
        TextView claim = (TextView) inRow(discount, "满30减5", R.id.submitBtn);
        assertEquals("立即领取", claim.getText().toString());
        click(claim);
        AppHost.runFor(800);
        assertEquals("立即使用", ((TextView) inRow(discount, "满30减5", R.id.submitBtn)).getText().toString());
        Map<String, String> p = withToken();
        // Checks on the server that the coupon reducing by 5 is now marked received, with
        // isReceived equal to "1".
        assertTrue(API.getAllCoupons(p).toBlocking().first().getData().getData().stream()
                .anyMatch(c -> c.getReduceCost() == 5 && "1".equals(c.getIsReceived())));

        tap(discount, "查看过期优惠劵 >>");
        // The footer link starts the expired-coupon screen, which is then opened from that intent.
        Activity expired = AppHost.start(AppHost.nextStarted(1000));
        AppHost.runFor(800);
        assertTrue(texts(expired).toString(), texts(expired).containsAll(Arrays.asList("满40减6", "已过期")));
        assertFalse(texts(expired).contains("满30减5"));
    }

    @Test
    public void redPacksStillValidAreListedAndExpiredOnesApart() throws Exception {
        Activity discount = AppHost.start(intent(DisCountActivity.class));
        AppHost.runFor(800);
        // Switches the discount screen to its red-pack tab, which loads its own list.
        tap(discount, "红包");
        AppHost.runFor(800);
        assertTrue(texts(discount).toString(), texts(discount).contains("5元"));
        assertFalse(texts(discount).contains("8元"));
        tap(discount, "查看过期红包 >>");
        Intent next = AppHost.nextStarted(1000);
        // The expired screen is told which kind to list through the type extra; red packs send
        // "0".
        assertEquals("0", next.getStringExtra("type"));
        Activity expired = AppHost.start(next);
        AppHost.runFor(800);
        assertTrue(texts(expired).toString(), texts(expired).containsAll(Arrays.asList("8元", "已过期")));
        assertFalse(texts(expired).contains("5元"));
    }

    @Test
    public void oldCouponListShowsItsPlatformAndShopTabs() throws Exception {
        Activity coupons = AppHost.start(intent(com.jalberia.onemoreagain.activity.Activity_CouponList.class));
        AppHost.runFor(300);
        // The older coupon list shows both tabs and a coupon's minimum spend, printed with one
        // decimal place.
        assertTrue(texts(coupons).toString(), texts(coupons).containsAll(Arrays.asList("平台", "商家", "最低消费30.0元")));
    }

    // ------------------------------------------------------------------ favourites and messages

    @Test
    public void favouriteAddedOnTheMerchantPageIsListedAndCanBeRemoved() throws Exception {
        Map<String, String> p = withToken();
        p.put("merOrComId", "1");
        p.put("group", "merchant");
        // The merchant is added to the user's favourites through the API before the favourites
        // screen loads.
        API.doCollecting(p).toBlocking().first();
        Activity favs = AppHost.start(intent(Activity_Collection.class));
        AppHost.runFor(1000);
        assertTrue(texts(favs).toString(), texts(favs).containsAll(Arrays.asList("一品面馆", "湖滨鲜果坊")));
        // The delete icon inside the merchant's row removes that favourite.
        click(inRow(favs, "一品面馆", R.id.delete_img));
        AppHost.runFor(800);
        p = withToken();
        p.put("latitude", "30.27");
        p.put("longitude", "120.15");
        // The server's merchant favourites, queried near the user's stored location, no longer
        // include merchant 1.
        assertTrue(API.getMerchantCollec(p).toBlocking().first().getData().getData().stream()
                .noneMatch(m -> m.getMerchantId() == 1));
        // The goods tab lists favourite goods separately from merchants.
        tap(favs, "商品");
        AppHost.runFor(800);
        assertTrue(texts(favs).toString(), texts(favs).contains("片儿川"));
    }

    @Test
    public void messagesFromSettingsNewestFirstAndAnOrderMessageOpensTheOrder() throws Exception {
        // OrderTest.openMain runs first, before the settings screen starts.
        OrderTest.openMain();
        Activity settings = AppHost.start(intent(SettingActivity.class));
        click(settings.findViewById(R.id.system_item));
        // The system-messages item starts the message list, which is then opened from that intent.
        Activity messages = AppHost.start(AppHost.nextStarted(1000));
        AppHost.runFor(800);
        List<String> shown = texts(messages);
        // The delivered-order message must be listed above the welcome message.
        assertTrue(shown.toString(), shown.indexOf("订单已送达") >= 0 && shown.indexOf("订单已送达") < shown.indexOf("欢迎使用"));
        tap(messages, "订单已送达");
        Intent order = AppHost.nextStarted(1000);
        // An order message opens the order's detail with its id as a long extra, 9001 here.
        assertEquals(9001L, order.getExtras().getLong("orderId"));
        Activity detail = AppHost.start(order);
        AppHost.runFor(1500);
        // The detail shows the order's status, its dish and the dish's chosen options.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("已送达", "片儿川", "大碗 微辣 加荷包蛋")));
    }

    // ------------------------------------------------------------------ the "Me" tab, service and pages

    @Test
    public void meTabShowsTheMemberAndBalanceShowsHisMoney() throws Exception {
        Activity main = AppHost.start(intent(Activity_Main.class));
        AppHost.runFor(1500);
        // The bottom tab labelled with the Me text switches the main screen to the member's page.
        tap(main, "我的");
        AppHost.runFor(1000);
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("小七", "我的优惠", "收货地址")));
        Activity balance = AppHost.start(intent(Activity_Balance.class));
        // The balance is shown with a currency sign and two decimal places.
        assertEquals("¥66.50", ((TextView) balance.findViewById(R.id.lbl_balance)).getText().toString());
    }

    @Test
    public void invitePageOpensWithItsTitle() throws Exception {
        Activity main = AppHost.start(intent(Activity_Main.class));
        AppHost.runFor(1500);
        tap(main, "我的");
        // Clears any screens the main screen started on its own, so that nextStarted returns the
        // one the invite entry starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main, "邀请有奖");
        Activity page = AppHost.start(AppHost.nextStarted(1000));
        // The web page screen takes its title from the entry that opened it and loads the invite
        // page in its WebView.
        assertEquals("邀请有奖", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("http://www.shop.example/invitation/invitation.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void customServiceOpensItsQuestionPages() throws Exception {
        Activity service = AppHost.start(intent(Activity_CustomService.class));
        tap(service, "退款问题");
        Activity page = AppHost.start(AppHost.nextStarted(1000));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/refund.html", url);
        // Opening the asset throws if refund.html is not packaged, so this proves the loaded page
        // exists.
        assertNotNull(page.getAssets().open("refund.html"));
        tap(service, "客服电话");
        // The service-phone entry starts a dial intent whose data is a tel: URI.
        assertEquals("tel:4000000000", AppHost.nextStarted(1000).getDataString());
    }

    @Test
    public void evaluationPhotosPageThroughWithTheirDots() throws Exception {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList("http://media.shop.example/e/1.png", "http://media.shop.example/e/2.png"));
        Activity viewer = AppHost.start(intent(Activity_PicList.class).putStringArrayListExtra("picList", pics));
        ViewGroup dots = viewer.findViewById(R.id.layout_index);
        android.support.v4.view.ViewPager pager = viewer.findViewById(R.id.pic_pager);
        // One dot is added per picture.
        assertEquals(2, dots.getChildCount());
        pager.setCurrentItem(1);
        AppHost.runFor(200);
        // Paging to the second picture switches its dot to the selected drawable; the shadow
        // records which resource each drawable came from.
        assertEquals(R.drawable.svg_pageindex_sel,
                shadowOf(((android.widget.ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackWithTypesAndTextIsSentAndTheScreenCloses() throws Exception {
        Activity feedback = AppHost.start(intent(com.jalberia.onemoreagain.v3.ui.activity.FeedbackActivity.class));
        // Two feedback types are selected, then text is entered before submitting.
        tap(feedback, "配送问题");
        tap(feedback, "界面问题");
        ((EditText) feedback.findViewById(R.id.feedbackText)).setText("送餐很快");
        click(feedback.findViewById(R.id.submit_btn));
        AppHost.runFor(800);
        // A dialog is showing after the submit request completes.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        AppHost.runFor(2200);
        // After about two more seconds the feedback screen finishes by itself.
        assertTrue(feedback.isFinishing());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void anUnknownTokenSendsTheUserToLogIn() throws Exception {
        // Gson builds a LoginModel that has only a token, one the server does not know.
        com.jalberia.onemoreagain.mvp.model.LoginModel stale = new com.google.gson.Gson()
                .fromJson("{\"token\":\"0000\"}", com.jalberia.onemoreagain.mvp.model.LoginModel.class);
        MyApplication.getInstance().getUser_2().initWithToken(stale);
        AppHost.start(intent(Activity_AddressList.class));
        // The address list's request is refused, and the app starts the login screen instead.
        Intent next = AppHost.nextStarted(1500);
        assertEquals(com.jalberia.onemoreagain.activity.Activity_Login.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionOnTheMessageListSignsOutAndShowsTheGuestsEmptyList() throws Exception {
        MyApplication.getInstance().getUser_2().initWithToken(new com.google.gson.Gson()
                .fromJson("{\"token\":\"0000\"}", com.jalberia.onemoreagain.mvp.model.LoginModel.class));
        Activity messages = AppHost.start(intent(com.jalberia.onemoreagain.activity.Activity_MessageList.class));
        AppHost.runFor(1000);
        // On the message list an expired session signs the user out, which empties the stored
        // token.
        assertEquals("", MyApplication.getInstance().getUser_2().getToken());
        // The list then shows its empty view, as for a guest.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.btn_empty).getVisibility());
    }

    @Test
    public void thereIsOneDefaultAddressAndDeletingItHandsTheRoleOn() throws Exception {
        addAddress("周四", "天目山路1号", true);
        addAddress("吴五", "天目山路2号", false);
        List<AddressModel> all = addresses();
        // The address saved as default is listed first.
        assertEquals("周四", all.get(0).getLinkName());
        assertEquals(1, all.stream().filter(AddressModel::isIsDefault).count());
        Map<String, String> p = withToken();
        p.put("userRecvAddressId", "" + all.get(0).getUserRecvAddressId());
        // Deletes the current default address through the API.
        API.deleteAddress(p).toBlocking().first();
        all = addresses();
        // The server hands the default role on to another address, which is then listed first, so
        // there is still exactly one default.
        assertEquals(1, all.stream().filter(AddressModel::isIsDefault).count());
        assertTrue(all.get(0).isIsDefault());
    }

    @Test
    public void aUserWithoutMessagesOrFavouritesSeesTheEmptyViews() throws Exception {
        Map<String, String> login = new HashMap<>();
        login.put("userName", "13800000000");
        login.put("passWord", "123456");
        // Signs in the account that has no messages and no favourites.
        MyApplication.getInstance().getUser_2().initWithToken(API.login(login).toBlocking().first().getData());
        Activity messages = AppHost.start(intent(com.jalberia.onemoreagain.activity.Activity_MessageList.class));
        AppHost.runFor(800);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.btn_empty).getVisibility());
        Activity favs = AppHost.start(intent(Activity_Collection.class));
        AppHost.runFor(800);
        assertEquals(View.VISIBLE, favs.findViewById(R.id.btn_empty).getVisibility());
    }

    // ------------------------------------------------------------------ business cooperation

    @Test
    public void cityAgentOffersToCallTheServiceLine() throws Exception {
        Activity coop = AppHost.start(intent(com.jalberia.onemoreagain.v3.ui.activity.CooperationActivity.class));
        // The call button opens a dialog; its button with the pro id starts the dial intent.
        click(coop.findViewById(R.id.callTv));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pro));
        assertEquals("tel:4000000000", AppHost.nextStarted(1000).getDataString());
    }

    /** A photo taken with the camera for the upload view, as the camera app hands it back. */
    private static void takePhoto(Activity coop, View uploadView) throws Exception {
        // External storage is set as mounted before the upload view is tapped, as the photo flow
        // uses it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        click(uploadView);
        android.widget.PopupWindow from = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The upload tap opens a PopupWindow, and its camera choice starts the capture intent for
        // a result.
        click(from.getContentView().findViewById(R.id.btn_from2));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(coop).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera returns a small bitmap in the data extra, the way ACTION_IMAGE_CAPTURE hands
        // back a thumbnail when no output file is given.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(coop).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AppHost.runFor(800);
    }

    @Test
    public void merchantEntryTakesItsThreeStepsWithPhotoUploads() throws Exception {
        Activity coop = AppHost.start(intent(com.jalberia.onemoreagain.v3.ui.activity.CooperationActivity.class));
        tap(coop, "商家入驻");
        ((EditText) coop.findViewById(R.id.userCount)).setText("lishop");
        click(coop.findViewById(R.id.checkBtn));
        AppHost.runFor(500);
        // The account check shows the pass mark when the account name is still free.
        assertEquals(View.VISIBLE, coop.findViewById(R.id.passImage).getVisibility());
        ((EditText) coop.findViewById(R.id.userName)).setText("李六");
        ((EditText) coop.findViewById(R.id.idCardNum)).setText("330106199001011234");
        // Each of the four upload slots gets its own photo, taken through its inner upload button.
        for (int id : new int[]{R.id.idCardFront, R.id.idCardBack, R.id.business, R.id.licence}) {
            takePhoto(coop, coop.findViewById(id).findViewById(R.id.uploadBtn));
        }
        // Some dialog has been shown by now, and the latest one is no longer showing.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(coop.findViewById(R.id.next_btn));
        AppHost.runFor(800);

        ((EditText) coop.findViewById(R.id.userName)).setText("李记小馆");
        // Step two begins with the shop name and logo; the address row opens a dialog whose submit
        // button confirms the area.
        takePhoto(coop, coop.findViewById(R.id.initLogo));
        click(coop.findViewById(R.id.address));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submitTv));
        ((EditText) coop.findViewById(R.id.areaDetail)).setText("文三路1号");
        ((EditText) coop.findViewById(R.id.tel)).setText("13912345678");
        ((EditText) coop.findViewById(R.id.goodsStartPrice)).setText("20");
        ((android.widget.Spinner) coop.findViewById(R.id.endTimeSpinner)).setSelection(21);
        ((android.widget.CheckBox) coop.findViewById(R.id.agreementBox)).setChecked(true);
        AppHost.runFor(300);
        // With the agreement checked, next moves to step three, whose fragment is added under its
        // tag.
        click(coop.findViewById(R.id.next_btn));
        AppHost.runFor(1000);
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) coop).getSupportFragmentManager();
        assertNotNull(fm.findFragmentByTag("MerchantEntryStepThreeFragment"));

        final String[] again = new String[1];
        // Checking the same account again after the entry must now fail with the
        // already-registered message, so the entry registered it.
        com.jalberia.onemoreagain.v3.data.HttpRequestHelper.getInstance().checkUserCount("lishop",
                new com.jalberia.onemoreagain.v3.net.HttpContract.CallBack<com.jalberia.onemoreagain.v3.dao.CountCheck.DataBean>() {
                    public void success(com.jalberia.onemoreagain.v3.dao.CountCheck.DataBean data) { again[0] = "free"; }
                    public void fail(String msg) { again[0] = msg; }
                    public void complete() { }
                });
        // The callback fills again[0] asynchronously, so the wait must come before the assertion.
        AppHost.runFor(500);
        assertEquals("该账号已被注册", again[0]);
    }

    @Test
    public void switchingTabsAndBackKeepsTheAccountCheckWorking() throws Exception {
        Activity coop = AppHost.start(intent(com.jalberia.onemoreagain.v3.ui.activity.CooperationActivity.class));
        tap(coop, "商家入驻");
        // Leaves the merchant tab and comes back before using the account check.
        tap(coop, "城市代理");
        tap(coop, "商家入驻");
        ((EditText) coop.findViewById(R.id.userCount)).setText("zhaoshop");
        click(coop.findViewById(R.id.checkBtn));
        AppHost.runFor(500);
        // The check still reports a free account after the tab switches.
        assertEquals(View.VISIBLE, coop.findViewById(R.id.passImage).getVisibility());
    }
}
