/*
 * Robolectric tests drive the shop screens end to end: the offers list, search and its history,
 * category results, the merchant page with its goods, reviews, favourites, cart and report, the
 * goods detail, and the review lists. Each test builds an Intent with the same extras the app
 * passes, starts it through AppHost, lets it run for a set number of milliseconds, then reads the
 * visible texts or the next started Intent. The helpers tap, row, dialog and cart find views by
 * their exact text and act on them as a user would. The cart model lives for the whole process, so
 * setUp empties it before each test. Tests that need a user call login first, which stores the
 * token in MyApplication for the screens to use.
 */
package com.jalberia.onemoreagain;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalberia.onemoreagain.activity.Activity_Search;
import com.jalberia.onemoreagain.activity.Activity_SearchResult_Trader;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.feature.limited.LimitedActivity;
import com.jalberia.onemoreagain.feature.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shopping jobs against the backend stand-in: offers, search, merchant page, goods, reviews, cart, reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopTest {

    /**
     * Application context, used to build every Intent and to reach the cache directory for the
     * report photo.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Storage and camera permissions are granted here, before any screen starts, so no screen
        // stops on a permission request.
        AppHost.ensureServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the cart model is held for the whole process, as on a device: each test starts with an empty cart
        com.jalberia.onemoreagain.v3.data.db.model.GoodsCarModel.getInstance().clear(1L);
    }

    /**
     * Starts the screen and then gives it the stated number of milliseconds to run, so that its
     * requests can answer and its lists can fill before any assertion reads it.
     */
    static Activity open(Intent intent, long millis) throws Exception {
        Activity a = AppHost.start(intent);
        AppHost.runFor(millis);
        return a;
    }

    /**
     * Returns the visible texts of the whole window, in the order AppHost walks the view tree; the
     * order tests below compare indexes in this list.
     */
    static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    /**
     * Each wanted string must equal a whole visible text; a substring does not match. The failure
     * message lists every text on screen.
     */
    static void assertShows(Activity a, String... wanted) {
        List<String> texts = texts(a);
        for (String w : wanted) {
            assertTrue(w + " not in " + texts, texts.contains(w));
        }
    }

    /**
     * Extras come as key, value pairs, so the array length must be even. Long and Double values go
     * in as such; any other value is cast to String. Float extras such as the scores in
     * reviewListsOfTheUserAndOfAMerchant must therefore be added with putExtra afterwards.
     */
    private Intent intent(Class<?> type, Object... extras) {
        Intent i = new Intent(app, type);
        Bundle b = new Bundle();
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Long) {
                b.putLong((String) extras[k], (Long) v);
            } else if (v instanceof Double) {
                b.putDouble((String) extras[k], (Double) v);
            } else {
                b.putString((String) extras[k], (String) v);
            }
        }
        return i.putExtras(b);
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals the
     * given text, or null if none does.
     */
    private static View child(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = child(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest clickable parent of it. */
    static void tap(Activity a, String text) throws InterruptedException {
        tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Fails at once if the text is not shown, and the message lists what is shown.
     */
    static void tap(View root, String text) throws InterruptedException {
        View v = child(root, text);
        assertTrue(text + " not shown in " + AppHost.visibleTexts(root), v != null);
        // Climbs to the nearest clickable ancestor but stops at a direct child of an AdapterView.
        // A list row is clicked through the list's item listener, not through its own click.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        // A non-clickable row of an AdapterView is clicked with its position and item id, as a
        // real tap would do. If no clickable ancestor exists, the found view itself gets
        // performClick.
        if (v.getParent() instanceof android.widget.AdapterView && !v.isClickable()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        // Lets the app handle the click before the caller goes on.
        AppHost.runFor(100);
    }

    /** Logs in as Activity_Login does: the login request, then the token kept by the app. */
    static String login() {
        // Uses the phone number and password of the test user, blocks for the first reply, and
        // keeps the model in the app's user object so later screens send its token. Returns the
        // token for direct API calls.
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("userName", "13800000000");
        p.put("passWord", "123456");
        com.jalberia.onemoreagain.mvp.model.LoginModel m = api().login(p).toBlocking().first().getData();
        com.jalberia.onemoreagain.utils.MyApplication.getInstance().getUser_2().initWithToken(m);
        return m.getToken();
    }

    /**
     * Creates a fresh ApiStores proxy from AppClient's Retrofit on each call.
     */
    static com.jalberia.onemoreagain.utils.ApiStores api() {
        return com.jalberia.onemoreagain.utils.api.AppClient.retrofit().create(com.jalberia.onemoreagain.utils.ApiStores.class);
    }

    /**
     * Reads the favourite state straight from the server for this token and merchant, independent
     * of what the page shows. The favourite test expects "1" after favouriting and "0" after
     * cancelling.
     */
    private static String collectStatus(String token, long merchantId) {
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("token", token);
        p.put("merchantId", "" + merchantId);
        return api().getTraderInfo(p).toBlocking().first().getData().getCollectStatus();
    }

    @Test
    public void specialOffersOfTheHomeTabShowDiscountedGoodsNearbyAndOpenTheirMerchant() throws Exception {
        // as MainFragmentV3 starts it: LimitedActivity.startActivity(ctx, "1002", lng, lat)
        Activity a = open(intent(LimitedActivity.class, "type", "1002", "longitude", "120.15", "latitude", "30.27"), 1500);
        // The offers of category 1002 show goods names with their prices.
        assertShows(a, "净菜番茄炒蛋套餐", "¥4.72", "¥11.8", "红富士苹果", "¥7.43");
        ((android.view.ViewGroup) a.findViewById(R.id.limited_recycler_view)).getChildAt(0).performClick();
        Intent next = AppHost.nextStarted(500);
        assertEquals(Activity_TraderInfo.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("merchantId", 0));
        // the merchant page opens the option dialog of the offered goods
        android.support.v7.app.AppCompatActivity page = (android.support.v7.app.AppCompatActivity) open(next, 2500);
        // The merchant page opened from an offer shows the option dialog of that goods, with its
        // portion choices.
        assertTrue(AppHost.visibleTexts(dialog(page)).containsAll(java.util.Arrays.asList("净菜番茄炒蛋套餐", "1人份", "2人份")));
    }

    @Test
    public void searchShowsHotTagsKeepsHistoryAndFindsMerchantsAndGoods() throws Exception {
        Intent start = intent(Activity_Search.class, "province", "浙江省", "city", "杭州市", "lat", 30.27, "lng", 120.15);
        // The hot tags come from the server and are shown before any key is typed.
        Activity a = open(start, 1000);
        assertShows(a, "片儿川", "净菜", "杨枝甘露");
        // A tag counts as a key: tapping it starts the results screen with searchKey set to the
        // tag.
        tap(a, "净菜");
        Intent next = AppHost.nextStarted(500);
        assertEquals("净菜", next.getStringExtra("searchKey"));
        // the key is kept in the history for the next search
        assertEquals("[净菜]", AppHost.visibleTexts(open(start, 500).findViewById(R.id.flow_history)).toString());

        Activity results = open(next, 1500);
        assertShows(results, "黄龙净菜铺", "净菜西兰花", "净菜土豆丝");
        // A merchant whose name and goods do not match the key must not be listed.
        assertTrue(!texts(results).contains("一品面馆"));
    }

    @Test
    public void merchantsOfACategoryAreSortedAsTheTabSays() throws Exception {
        Activity a = open(intent(Activity_SearchResult_Trader.class, "categoryName", "生鲜果蔬", "categoryCode", "1002",
                "province", "浙江省", "city", "杭州市", "lat", 30.27, "lng", 120.15), 1500);
        List<String> t = texts(a);
        // The default sort puts 湖滨鲜果坊 before 黄龙净菜铺; both must be present, since indexOf gives -1
        // for a missing name.
        assertTrue(t.toString(), t.indexOf("湖滨鲜果坊") >= 0 && t.indexOf("湖滨鲜果坊") < t.indexOf("黄龙净菜铺"));
        // The distance tab reloads the list, so the order of the two merchants flips.
        tap(a, "距离最近");
        AppHost.runFor(1000);
        t = texts(a);
        assertTrue(t.toString(), t.indexOf("黄龙净菜铺") >= 0 && t.indexOf("黄龙净菜铺") < t.indexOf("湖滨鲜果坊"));
    }

    @Test
    public void merchantPageListsGoodsByCategoryWithHotAndMustSelectGoods() throws Exception {
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 3000);
        assertShows(a, "一品面馆", "热销榜", "必选商品", "招牌面", "小菜", "片儿川", "凉拌黄瓜");
        // The left category list starts with the group and must-select entries, then the hot list,
        // then the merchant's own categories.
        assertEquals("[拼团活动, 必选商品, 热销榜, 招牌面, 小菜]", AppHost.visibleTexts(a.findViewById(R.id.d_list_left)).toString());
    }

    @Test
    public void merchantPageComesBackWholeWhenTheScreenIsRecreated() throws Exception {
        // ActivityController is used instead of open so that the same page can be recreated, as
        // after a rotation.
        org.robolectric.android.controller.ActivityController<Activity_TraderInfo> page = org.robolectric.Robolectric.buildActivity(Activity_TraderInfo.class,
                intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png")).setup();
        AppHost.runFor(2500);
        page.recreate();
        AppHost.runFor(2500);
        // After recreate the name, goods and review count must all be back, not only the header.
        assertShows(page.get(), "一品面馆", "招牌面", "片儿川", "评价(3)");
        assertEquals("一品面馆", ((android.widget.TextView) page.get().findViewById(R.id.shop_name)).getText().toString());
    }

    @Test
    public void favouriteAndUnfavouriteTheMerchantAreKeptForTheUser() throws Exception {
        String token = login();
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 2L, "shopPhotoUrl", "http://media.shop.example/merchant/2.png"), 2000);
        // A click with a logged-in user favourites the merchant; the server state is checked as
        // well as the toast.
        a.findViewById(R.id.collection_btn).performClick();
        AppHost.runFor(1200);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", collectStatus(token, 2));
        // A second click on the same button cancels the favourite.
        a.findViewById(R.id.collection_btn).performClick();
        AppHost.runFor(500);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("0", collectStatus(token, 2));
    }

    @Test
    public void reviewsTabCountsAndFiltersTheMerchantsReviews() throws Exception {
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2000);
        // The review tab label carries the count of the merchant's reviews.
        tap(a, "评价(3)");
        AppHost.runFor(500);
        View tab = a.findViewById(R.id.main_pull_refresh_view);
        // The filter tabs show a count for all, with photos, good and bad reviews, and a merchant
        // reply is shown under its review.
        assertShows(a, "全部（3）", "有图（1）", "好评（2）", "差评（1）", "商家回复：谢谢支持");
        // Reviewers in screen order, newest first as the list shows them.
        assertEquals("[张三, 阿二, 小一]", names(tab));
        // The fourth filter tab narrows the list to a single reviewer.
        a.findViewById(R.id.text_tab04).performClick();
        AppHost.runFor(800);
        assertEquals("[阿二]", names(tab));
    }

    /**
     * Keeps only the three reviewer names from the visible texts, in screen order, so other texts
     * do not affect the comparison.
     */
    private static String names(View reviews) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : AppHost.visibleTexts(reviews)) {
            if (t.equals("小一") || t.equals("阿二") || t.equals("张三")) {
                out.add(t);
            }
        }
        return out.toString();
    }

    @Test
    public void merchantTabOpensThePhotosAndTheReportOfTheMerchant() throws Exception {
        login();
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2500);
        // The photo button starts the photo screen with both of the merchant's pictures in
        // picList.
        a.findViewById(R.id.shop_picture).performClick();
        Intent photos = AppHost.nextStarted(500);
        assertEquals(2, photos.getStringArrayListExtra("picList").size());
        // The report button needs a logged-in user. It passes the merchant id and its name as
        // shopname.
        a.findViewById(R.id.shop_report).performClick();
        Intent report = AppHost.nextStarted(500);
        assertEquals(1L, report.getLongExtra("merchantId", 0));
        assertEquals("一品面馆", report.getStringExtra("shopname"));
    }

    @Test
    public void merchantHeaderOpensTheMerchantsDetailPage() throws Exception {
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2000);
        // The detail page gets the name under the extra key shopnames and loads the offer,
        // description and figures itself.
        a.findViewById(R.id.layout_head_godetail).performClick();
        Intent next = AppHost.nextStarted(500);
        assertEquals("一品面馆", next.getStringExtra("shopnames"));
        assertShows(open(next, 1500), "一品面馆", "满30减5", "手工面条，现点现煮", "326", "4.7");
    }

    @Test
    public void goodsDetailShowsTheGoodsItsReviewsAndGuesses() throws Exception {
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2000);
        // Tapping a goods name in the list opens its detail screen.
        tap(a, "虾爆鳝面");
        Activity detail = open(AppHost.nextStarted(500), 1500);
        // The detail shows monthly sales, the discount and the units left at that price.
        assertShows(detail, "虾爆鳝面", "月售64份", "8折", "(剩余6份)");
        tap(detail, "评价");
        assertShows(detail, "共1条评论", "张三", "分量足");
        tap(detail, "小编推荐");
        AppHost.runFor(300);
        assertShows(detail, "片儿川", "凉拌黄瓜");
        // The all-reviews link passes the goods id as commodityId.
        tap(detail, "查看全部 ›");
        Intent all = AppHost.nextStarted(500);
        assertEquals(1002L, all.getLongExtra("commodityId", 0));
        assertShows(open(all, 1500), "全部评价", "张三", "分量足");
    }

    /** The window of the goods option dialog the page shows. */
    static View dialog(android.support.v7.app.AppCompatActivity a) {
        // Only a SelGoodsPropDialogFragment counts; its dialog window is returned so that option
        // texts can be tapped inside it.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalberia.onemoreagain.v3.ui.fragment.SelGoodsPropDialogFragment) {
                return ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no option dialog");
    }

    /** Badge and total of the cart bar (the button's label depends on the opening hours). */
    static String cart(Activity a) {
        // Takes the first two texts of the bottom bar, badge count and total; the label after them
        // is left out.
        return AppHost.visibleTexts(a.findViewById(R.id.bottom_go_jiesuan)).subList(0, 2).toString();
    }

    /** The row of the list (or grid) that shows the text. */
    static View row(View root, String text) {
        // Climbs from the view with the text to the child held directly by an AdapterView or
        // RecyclerView, so that buttons of that row can be found by id.
        View v = child(root, text);
        assertTrue(text + " not shown", v != null);
        while (!(v.getParent() instanceof android.widget.AdapterView || v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void goodsGoInTheCartWithSpecPropertyAndAddOnsAndPlainGoodsByPlusAndMinus() throws Exception {
        android.support.v7.app.AppCompatActivity a = (android.support.v7.app.AppCompatActivity) open(
                intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2000);
        View list = a.findViewById(R.id.d_list_right);
        // the page opens on its group goods, which the cart keeps apart from the other goods
        row(list, "片儿川").findViewById(R.id.btn_spec).performClick();
        AppHost.runFor(300);
        View d = dialog(a);
        tap(d, "大碗");
        tap(d, "微辣");
        tap(d, "加荷包蛋");
        // The price in the dialog follows the size, taste and add-on chosen; here it is 25.
        assertTrue(AppHost.visibleTexts(d).contains("25"));
        d.findViewById(R.id.addToCar).performClick();
        AppHost.runFor(500);
        // One unit at ¥25 gives a badge of 1 and a total of ¥25.
        assertEquals("[1, ¥25]", cart(a));

        // the cart panel lists the line; a plus on the line with options adds one more of the same
        tap(a.findViewById(R.id.bottom_go_jiesuan), "¥25");
        View panel = a.findViewById(R.id.layout_sel);
        // A line shows the goods, each chosen option, its price and its count.
        assertEquals("[已选商品, 清空, 片儿川, 大碗, 微辣, 加荷包蛋, ¥25, 1]", AppHost.visibleTexts(panel).toString());
        // The plus on that line adds one more with the same options: count 2, total 2 x 25 = ¥50.
        row(panel, "片儿川").findViewById(R.id.btn_add).performClick();
        AppHost.runFor(500);
        assertEquals("[2, ¥50]", cart(a));
        assertTrue(AppHost.visibleTexts(panel).toString().contains("¥50, 2"));

        // a category of the other goods picked, the cart holds those
        tap(a.findViewById(R.id.d_list_left), "小菜");
        row(list, "卤鸭掌").findViewById(R.id.btn_add).performClick();
        AppHost.runFor(200);
        row(list, "卤鸭掌").findViewById(R.id.btn_add).performClick();
        AppHost.runFor(500);
        // Two taps on plus give 2 of 卤鸭掌 for ¥24 together, and the group line is no longer
        // counted.
        assertEquals("[2, ¥24]", cart(a));

        // the cart is kept on the device: the merchant page opened again shows it, on its group goods
        Activity again = open(intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2000);
        // A new page for the same merchant shows the saved group cart again, ¥50 for 2.
        assertEquals("[2, ¥50]", cart(again));
    }

    @Test
    public void reportAMerchantWithAPhotoFromTheAlbum() throws Exception {
        login();
        Activity a = open(intent(com.jalberia.onemoreagain.activity.Activity_Report.class, "merchantId", 1L, "shopname", "一品面馆",
                "headImageUrl", "http://media.shop.example/merchant/1.png"), 300);
        // a photo from the album
        a.findViewById(R.id.report_relat4).performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册");
        // Choosing the album starts an activity for a result; its intent is taken so the result
        // can be delivered to it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A 40 x 30 JPEG written to the cache stands as the chosen photo, and its file Uri is
        // returned as the result data.
        java.io.File photo = new java.io.File(app.getCacheDir(), "shop.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        AppHost.runFor(800);
        // The photo row becomes visible once the picked image is handled.
        assertEquals(View.VISIBLE, a.findViewById(R.id.report_relat1).getVisibility());
        // two reasons, a description, then submit
        tap(a, "请选择 ›");
        tap(a, "商品价格问题");
        tap(a, "商家配送问题");
        tap(a, "确定");
        // Two chosen reasons are summed up as the first reason plus the count 2.
        assertShows(a, "商品价格问题等2个问题");
        ((android.widget.EditText) a.findViewById(R.id.report_supplement)).setText("起送价太高");
        tap(a, "提交");
        AppHost.runFor(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A successful upload shows the toast and closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewListsOfTheUserAndOfAMerchant() throws Exception {
        login();
        // The user's own review list needs the login above.
        Activity mine = open(new Intent(app, com.jalberia.onemoreagain.activity.Activity_EvaluateList.class), 1500);
        assertShows(mine, "湖滨鲜果坊", "苹果很甜", "一品面馆", "面很劲道，汤头鲜");
        // A review written by another user must not be in this user's list.
        assertTrue(!texts(mine).contains("送到时面坨了"));

        Intent trader = intent(com.jalberia.onemoreagain.activity.Activity_EvaluateTraderList.class, "merchantId", 1L, "score", 4.7);
        // The taste and pack scores are floats, which the intent helper cannot set.
        trader.putExtra("tasteScore", 3.7f).putExtra("packScore", 3.7f);
        assertShows(open(trader, 1500), "4.7", "虾爆鳝面分量足", "送到时面坨了", "面很劲道，汤头鲜");
    }

    @Test
    public void goodsResultsScreenListsTheMerchantsFoundByKey() throws Exception {
        Activity a = open(intent(com.jalberia.onemoreagain.activity.Activity_SearchResult_Goods.class, "searchKey", "鲜",
                "province", "浙江省", "city", "杭州市", "lat", 30.27, "lng", 120.15), 1500);
        assertShows(a, "湖滨鲜果坊");
        // Only merchants matching the key are listed; 一品面馆 does not match.
        assertTrue(!texts(a).contains("一品面馆"));
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void onlyOneUnitOfADiscountedGoodsGetsTheDiscount() throws Exception {
        android.support.v7.app.AppCompatActivity a = (android.support.v7.app.AppCompatActivity) open(
                intent(Activity_TraderInfo.class, "merchantId", 1L, "shopPhotoUrl", "http://media.shop.example/merchant/1.png"), 2000);
        tap(a.findViewById(R.id.d_list_left), "招牌面");
        // The discounted goods opens the option dialog even without options.
        row(a.findViewById(R.id.d_list_right), "虾爆鳝面").findViewById(R.id.btn_spec).performClick();
        AppHost.runFor(300);
        View d = dialog(a);
        // The plus in the dialog raises the count to 2 before adding to the cart.
        d.findViewById(R.id.add_btn).performClick();
        AppHost.runFor(100);
        d.findViewById(R.id.addToCar).performClick();
        AppHost.runFor(500);
        // 32 x 0.8 for the first bowl, 32 for the second
        assertEquals("[2, ¥57.6]", cart(a));

        // with the must-select goods, the confirm screen and the order price them so too, with the offer's line
        tap(a.findViewById(R.id.d_list_left), "必选商品");
        row(a.findViewById(R.id.d_list_right), "凉拌黄瓜").findViewById(R.id.btn_spec).performClick();
        AppHost.runFor(300);
        dialog(a).findViewById(R.id.addToCar).performClick();
        AppHost.runFor(500);
        // Adding the must-select goods, priced 8, gives 57.6 + 8 = ¥65.6 for 3 units; settling
        // requires it in the cart.
        assertEquals("[3, ¥65.6]", cart(a));
        login();
        a.findViewById(R.id.btn_settlement).performClick();
        Activity confirm = open(AppHost.nextStarted(1000), 1500);
        List<String> food = AppHost.visibleTexts(confirm.findViewById(R.id.new_list_food));
        // The confirm screen shows the discounted line price 57.6 next to the full 2 x 32 = 64.
        assertTrue(food.toString(), food.containsAll(java.util.Arrays.asList("57.6", "64")));
        // The discount line is the difference, 64 - 57.6 = ¥6.4.
        assertTrue(AppHost.visibleTexts(confirm.findViewById(R.id.new_list_youhui)).toString().contains("折扣商品, -¥6.4"));
        confirm.findViewById(R.id.btn_pay).performClick();
        // Paying starts a screen whose orderId extra names the new order.
        long orderId = AppHost.nextStarted(3000).getLongExtra("orderId", 0);
        OrderTest.openMain();
        Activity detail = open(new Intent(app, com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut.class).putExtra("orderId", orderId), 1500);
        // The bill detail keeps the discounted price and shows the discount as 8.00.
        assertShows(detail, "¥57.6", "折扣商品", "8.00折");
    }

    @Test
    public void anEmptyCategoryOfOffersShowsTheEmptyViewAndASearchWithoutMatchShowsNothingFound() throws Exception {
        // Offer category 1009 has no goods, so the empty text is shown instead of a list.
        Activity a = open(intent(LimitedActivity.class, "type", "1009", "longitude", "120.15", "latitude", "30.27"), 1500);
        assertShows(a, "暂无数据");
        Activity s = open(intent(SearchActivity.class, "searchKey", "火锅", "province", "浙江省", "city", "杭州市", "lat", 30.27, "lng", 120.15), 1500);
        // A search with no match shows the empty layout and hides the list.
        assertEquals(View.VISIBLE, s.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.search_recycler).getVisibility());
    }

    @Test
    public void favouriteWithoutLoginAsksToLogInAndAnExpiredSessionIsReported() throws Exception {
        Activity a = open(intent(Activity_TraderInfo.class, "merchantId", 3L, "shopPhotoUrl", "http://media.shop.example/merchant/3.png"), 2000);
        // Without a login, the favourite button shows a toast and starts the login screen.
        a.findViewById(R.id.collection_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(com.jalberia.onemoreagain.activity.Activity_Login.class.getName(), AppHost.nextStarted(300).getComponent().getClassName());

        // a session the server no longer knows
        com.jalberia.onemoreagain.utils.MyApplication.getInstance().getUser_2().initWithToken(
                new com.google.gson.Gson().fromJson("{token:'0000'}", com.jalberia.onemoreagain.mvp.model.LoginModel.class));
        // Opening the page with that token is enough for the expired-session toast; no click is
        // needed.
        open(intent(Activity_TraderInfo.class, "merchantId", 3L, "shopPhotoUrl", "http://media.shop.example/merchant/3.png"), 2000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
