/*
 * Exercises the group-buy screens against the stub server's seeded groups. Each test logs in,
 * starts a screen from an explicit intent, lets the server's answers arrive with AppHost.runFor,
 * and then checks the visible texts or the intent the screen fires next. Group ids 501 to 504 and
 * merchants 1 to 3 refer to seeded data. checkOut and assertGroupDiscount share the merchant-page
 * path between the join test and the start test. pickEnd, dragWheel and collectWheels turn the
 * time picker's wheels with synthetic touch events. One server serves the whole run, so a group
 * created by one test shows up in the lists of others.
 */
package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jalberia.onemoreagain.activity.Activity_BillConfirm;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.ui.activity.AssActActivity;
import com.jalberia.onemoreagain.v3.ui.activity.AssInfoActivity;
import com.jalberia.onemoreagain.v3.ui.activity.AssRuleActivity;
import com.jalberia.onemoreagain.v3.ui.activity.MyAssActivity;
import com.jalberia.onemoreagain.v3.ui.activity.NearAssActivity;
import com.jalberia.onemoreagain.v3.ui.activity.PhotoViewActivity;
import com.jalberia.onemoreagain.v3.ui.activity.StartAgingActivity;
import com.jalberia.onemoreagain.v3.ui.fragment.AssInvitedFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.AssInvitingFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.MyAssFragment;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Group-buy screens against the backend stand-in (seed-assemble.json): lists, detail, start and join from the merchant page, join result, photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AssembleTest {

    /**
     * Every test runs as the account that ShopTest.login sets up, on the server that ensureServer
     * keeps for the run.
     */
    @Before
    public void loggedIn() throws Exception {
        AppHost.ensureServer();
        ShopTest.login();
    }

    /**
     * An explicit intent to the given class, so AppHost.start finds the screen class from the
     * intent's component.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static List<String> texts(View v) {
        return AppHost.visibleTexts(v);
    }

    /**
     * Opens a group's page as a visitor who has not paid (havePay false) and waits 1.5 s for its
     * server data.
     */
    private static Activity groupPage(long merchantId, long assembleUserId) throws Exception {
        Activity a = AppHost.start(intent(AssInfoActivity.class).putExtra("merchantId", merchantId)
                .putExtra("assembleUserId", assembleUserId).putExtra("havePay", false));
        AppHost.runFor(1500);
        return a;
    }

    @Test
    public void myGroupBuysAreSortedIntoTheirStatusTabsAndARunningOneOpensItsPage() throws Exception {
        OrderTest.openMain();
        AppCompatActivity screen = (AppCompatActivity) AppHost.start(intent(MyAssActivity.class));
        AppHost.runFor(1500);
        // Each MyAssFragment tab is keyed by its status argument; the texts collected are only
        // those of views laid out in that tab.
        Map<Integer, List<String>> byStatus = new HashMap<>();
        RecyclerView running = null, succeeded = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAssFragment) {
                byStatus.put(f.getArguments().getInt("status"), texts(f.getView()));
                // The ternaries keep an earlier match, so running and succeeded end up as the
                // lists of the status 0 and status 1 tabs.
                running = f.getArguments().getInt("status") == 0 ? (RecyclerView) f.getView().findViewById(R.id.assRv) : running;
                succeeded = f.getArguments().getInt("status") == 1 ? (RecyclerView) f.getView().findViewById(R.id.assRv) : succeeded;
            }
        }
        // Status -1 shows all three seeded entries, while tabs 0 and 2 each hold only their own,
        // as the next checks show for 9004 and 9005.
        assertTrue(byStatus.get(-1).toString(), byStatus.get(-1).containsAll(Arrays.asList("9005", "9004", "9003")));
        assertTrue(byStatus.get(0).contains("还差3人成团") && !byStatus.get(0).contains("9004"));
        assertTrue(byStatus.get(1).contains("鲜果拼团") && byStatus.get(1).contains("拼团成功"));
        assertTrue(byStatus.get(2).contains("9004") && !byStatus.get(2).contains("9005"));

        // The first row of the succeeded tab opens its order's detail; start throws if no screen
        // is started within a second.
        succeeded.getChildAt(0).findViewById(R.id.seeDetailBtn).performClick();
        Activity order = AppHost.start(AppHost.nextStarted(1000));
        AppHost.runFor(1500);
        assertTrue(texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("湖滨鲜果坊", "红富士苹果", "拼团优惠")));

        running.getChildAt(running.getChildCount() - 1).performClick(); // the seeded one (a group started in another test comes first)
        Intent next = AppHost.nextStarted(1000);
        assertEquals(AssInfoActivity.class.getName(), next.getComponent().getClassName());
        // 504 is the seeded running group, carried to the group page as a long extra.
        assertEquals(504, next.getLongExtra("assembleUserId", 0));
    }

    @Test
    public void nearbyGroupBuysListRunningGroupsOfNearbyMerchantsAndOpenOne() throws Exception {
        // These coordinates are near merchant 1, whose running group appears; the full group is
        // left out of the list.
        Activity screen = AppHost.start(intent(NearAssActivity.class).putExtra("lng", 120.15).putExtra("lat", 30.27));
        AppHost.runFor(1500);
        List<String> shown = texts(screen.findViewById(R.id.nearRv));
        assertTrue(shown.toString(), shown.contains("阿明发起拼团") && shown.contains("还差2人成团"));
        assertFalse("a full group is not offered", shown.contains("鲜果拼团"));

        RecyclerView list = screen.findViewById(R.id.nearRv);
        // Expanding the first row shows its group goods before the invite button is tried.
        list.getChildAt(0).findViewById(R.id.expandBtn).performClick();
        AppHost.runFor(300);
        assertTrue(texts(list).contains("片儿川"));
        list.getChildAt(0).findViewById(R.id.inviteBtn).performClick();
        Intent next = AppHost.nextStarted(1000);
        assertEquals(AssInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getLongExtra("merchantId", 0));
        // getBooleanExtra defaults to true here, so this passes only if the screen put
        // havePay=false explicitly.
        assertFalse(next.getBooleanExtra("havePay", true));
    }

    @Test
    public void noMerchantNearbyShowsTheEmptyView() throws Exception {
        // Coordinates with no seeded merchant nearby: the adapter is empty and the empty view is
        // shown.
        Activity screen = AppHost.start(intent(NearAssActivity.class).putExtra("lng", 121.48).putExtra("lat", 31.24));
        AppHost.runFor(1500);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.nearRv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void groupPageShowsTheGroupAndItsJoinButtonCarriesTheGroupToTheMerchant() throws Exception {
        Activity page = groupPage(1, 501);
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("面馆三人团", "8.5折", "还差2人成团", "分享拼团", "片儿川")));
        RecyclerView members = page.findViewById(R.id.memberRv);
        // Group 501's page binds three member entries.
        assertEquals(3, members.getAdapter().getItemCount());

        // The title's right button opens the share sheet as a dialog, the latest one shown.
        page.findViewById(R.id.rightTitle).performClick();
        AppHost.runFor(300);
        RecyclerView sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_appList);
        assertEquals(Arrays.asList("微信", "QQ", "朋友圈"), texts(sheet));
        sheet.getChildAt(0).performClick(); // the served WeChat SDK: no WeChat app here, the request goes nowhere
        sheet.getChildAt(1).performClick(); // QQ stand-in: shares nothing
        AppHost.runFor(300);
        // On this page backBtn is the join button: it sends the group to the merchant page as a
        // parcelable extra.
        page.findViewById(R.id.backBtn).performClick();
        Intent next = AppHost.nextStarted(1000);
        assertEquals(Activity_TraderInfo.class.getName(), next.getComponent().getClassName());
        AssembleCreate group = next.getParcelableExtra("assembleCreate");
        assertEquals(501, group.getAssembleUserId());
        assertEquals(11, group.getAssembleRuleId());

        // Checking out from that merchant page must keep the join flag on the confirm intent and
        // price the group discount.
        Intent confirm = checkOut(next);
        assertTrue(confirm.getBooleanExtra("isAddAss", false));
        assertGroupDiscount(AppHost.start(confirm));
    }

    /** Opens the merchant page with an empty cart, puts a big bowl of its group goods in the cart and presses the cart's button. */
    private static Intent checkOut(Intent merchantPage) throws Exception {
        // Storage permissions are granted before the merchant page opens, as for a user who allows
        // them.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Merchant 1's stored cart is emptied first, so goods left by an earlier test cannot mix
        // with the group goods, which the list header keeps apart from ordinary ones.
        com.jalberia.onemoreagain.v3.data.db.model.GoodsCarModel.getInstance().clear(1L);
        AppCompatActivity shop = (AppCompatActivity) AppHost.start(merchantPage);
        AppHost.runFor(2500);
        View list = shop.findViewById(R.id.d_list_right);
        assertTrue(texts(list).toString(), texts(list).contains("拼团活动(拼团商品和普通商品不能同时下单)"));
        // The dish's spec button opens a dialog, in which the big-bowl option is tapped and added
        // to the cart.
        ShopTest.row(list, "片儿川").findViewById(R.id.btn_spec).performClick();
        AppHost.runFor(300);
        ShopTest.tap(ShopTest.dialog(shop), "大碗");
        ShopTest.dialog(shop).findViewById(R.id.addToCar).performClick();
        AppHost.runFor(500);
        // The cart's button starts the next screen; null is returned if none starts within a
        // second.
        shop.findViewById(R.id.btn_settlement).performClick();
        return AppHost.nextStarted(1000);
    }

    /** The confirm screen prices the big bowl with the 8.5折 of rule 11: 拼团优惠 3.3 off its 22. */
    private static void assertGroupDiscount(Activity confirm) throws Exception {
        AppHost.runFor(1500);
        // 8.5折 leaves 22 × 0.85 = 18.7 to pay, so the discount line reads 22 − 18.7 = 3.3.
        assertTrue(texts(confirm.getWindow().getDecorView()).toString(), texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("拼团优惠", "-¥3.3")));
    }

    @Test
    public void aSharedLinkOpensTheGroupPage() throws Exception {
        // isFirstIn is stored as true before the welcome screen starts; commit writes
        // synchronously, so the value is in place when the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("xiayidan_onemoreagin", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", true).commit();
        // The link's query carries the merchant and group ids, and setClass aims the intent at the
        // welcome screen instead of resolving the scheme.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("xiayidanpt://com.zongqin?merchantId=1&assembleUserId=501"))
                .setClass(RuntimeEnvironment.getApplication(), com.jalberia.onemoreagain.activity.Activity_Welcome.class);
        AppHost.start(link);
        // The welcome screen gets up to 6 s to start the main screen, which must pass the group id
        // on.
        Intent main = AppHost.nextStarted(6000);
        assertEquals(501, main.getLongExtra("assembleUserId", 0));
        AppHost.start(main);
        Intent group = AppHost.nextStarted(3000);
        // Intents without a component and screens other than the group page are skipped; if the
        // group page never starts, group ends up null and the next line throws.
        while (group != null && (group.getComponent() == null || !group.getComponent().getClassName().equals(AssInfoActivity.class.getName()))) {
            group = AppHost.nextStarted(3000);
        }
        assertEquals(501, group.getLongExtra("assembleUserId", 0));
        assertEquals(1, group.getLongExtra("merchantId", 0));
    }

    @Test
    public void rulesPageOpensFromTheGroupPage() throws Exception {
        // The rules button on group 501's page must start the rules screen, whose visible texts
        // include its title.
        groupPage(1, 501).findViewById(R.id.assRuleBtn).performClick();
        Intent next = AppHost.nextStarted(1000);
        Activity rules = AppHost.start(next);
        assertTrue(texts(rules.getWindow().getDecorView()).contains("拼团规则"));
    }

    @Test
    public void aFullGroupAndAnExpiredOneShowAsEndedWithoutAJoinButton() throws Exception {
        // Pairs of merchant id and group id: 502 is the full group at merchant 2, and 503 is the
        // expired one at merchant 1.
        for (long[] g : new long[][]{{2, 502}, {1, 503}}) {
            Activity page = groupPage(g[0], g[1]);
            assertEquals("已结束", ((TextView) page.findViewById(R.id.assStatus)).getText().toString());
            // An ended group hides the join button and shows the finish tip instead.
            assertEquals(View.GONE, page.findViewById(R.id.backBtn).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.finishTip).getVisibility());
        }
    }

    /**
     * Opens the start-group screen for merchant 1 with an empty goods list, for tests that check
     * only the time rule.
     */
    private static Activity startAging() throws Exception {
        Activity screen = AppHost.start(intent(StartAgingActivity.class).putExtra("merchantId", 1L)
                .putParcelableArrayListExtra("goodsModels", new ArrayList<>()));
        AppHost.runFor(1500);
        return screen;
    }

    /**
     * Picks the group's end on the shown time picker some minutes after the start the screen shows, turning its wheels
     * (year, month, day, hour, minute) biggest first. Each wheel is dragged to its first value (the start's while the
     * wheels above still show the start) and then on to the end's, so the pick exists at any minute of any day.
     */
    private static Calendar pickEnd(Activity screen, int minutesAfterStart) throws Exception {
        // The start is parsed from the screen's own start text, so the end is counted from where
        // the picker began and not from the clock.
        Calendar start = Calendar.getInstance();
        start.setTime(StringUtil.formatDate4(((TextView) screen.findViewById(R.id.startTime)).getText().toString()));
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, minutesAfterStart);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        boolean atStart = true;
        for (int i = 0; i < fields.length; i++) {
            // Example: start 23:58 on the 14th plus 3 minutes gives 00:01 on the 15th; year and
            // month drag 0 from the start's values and day drags 1, then atStart turns false, so
            // hour drags 0 − 0 = 0 and minute 1 − 0 = 1 from their first values.
            int first = atStart ? start.get(fields[i]) : fields[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
            dragWheel(screen, i, end.get(fields[i]) - first);
            // atStart stays true only while every wheel so far keeps the start's value; after the
            // first difference, the lower wheels count from their lowest value.
            atStart = atStart && end.get(fields[i]) == start.get(fields[i]);
        }
        return end;
    }

    /** Drags a wheel of the shown time picker with a finger down past its first item, then up by the given items, and holds still before lifting. */
    private static void dragWheel(Activity screen, int wheel, int items) throws Exception {
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(screen.getWindow().getDecorView(), wheels);
        // Wheel indexes follow tree order, year first, as pickEnd's fields array expects.
        WheelView w = wheels.get(wheel);
        // One item is taken as a fifth of the wheel's height, and the finger starts at the wheel's
        // middle.
        float item = w.getHeight() / 5f, y = w.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Sixty moves down by one item each push the wheel past its first item from any position
        // within sixty items, and then the moves go up by items; for example, items 3 gives 63
        // moves, the last three upward.
        for (int step = 1; step <= 60 + items; step++) {
            y += step <= 60 ? item : -item;
            // Each move's event time is 50 ms after the one before it.
            w.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // A move in place 500 ms later, then the lift another 500 ms on, so the finger is still
        // when it leaves; runFor then lets the wheel settle.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t += 500, MotionEvent.ACTION_MOVE, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t += 500, MotionEvent.ACTION_UP, 10, y, 0));
        AppHost.runFor(800);
    }

    /**
     * A WheelView's own children are not searched.
     */
    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case; the last
     * match in tree order is clicked, and an empty result throws.
     */
    private static void clickText(Activity screen, String text) {
        List<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    @Test
    public void startingATimedGroupFromTheMerchantPageCreatesItOnTheServerAndConfirmsTheOrderWithItsDiscount() throws Exception {
        // The checkout's next screen is where the group is started; it must show the 120-minute
        // limit and the 3-person discount rule.
        Activity screen = AppHost.start(checkOut(intent(Activity_TraderInfo.class).putExtra("merchantId", 1L)));
        AppHost.runFor(1500);
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("不可超过120分钟！", "3人成团享受85%折扣")));
        screen.findViewById(R.id.endTime).performClick();
        AppHost.runFor(300);
        Calendar end = pickEnd(screen, 3); // the group runs on while the test goes to the confirm screen
        clickText(screen, "确认");
        // The end field must show exactly the picked minute, which shows that all five wheels
        // landed.
        assertEquals(StringUtil.formatDate(end.getTime()), ((TextView) screen.findViewById(R.id.endTime)).getText().toString());
        // Choosing not to share is what isIsShared reports as false below.
        screen.findViewById(R.id.shareNo).performClick();
        screen.findViewById(R.id.releaseBtn).performClick();
        Intent next = AppHost.nextStarted(2000);
        assertEquals(Activity_BillConfirm.class.getName(), next.getComponent().getClassName());
        AssembleCreate created = next.getParcelableExtra("assembleCreate");
        // A group created here gets an id above 504, the highest seeded id these tests open.
        assertTrue(created.getAssembleUserId() > 504);
        assertFalse(created.isIsShared());
        assertGroupDiscount(AppHost.start(next));

        // The new group's page shows no join button and two places still open.
        Activity page = groupPage(1, created.getAssembleUserId());
        assertEquals(View.GONE, page.findViewById(R.id.backBtn).getVisibility());
        assertTrue(texts(page.getWindow().getDecorView()).contains("还差2人成团"));
    }

    @Test
    public void aGroupLongerThanTheActivityAllowsIsRefused() throws Exception {
        Activity screen = startAging();
        screen.findViewById(R.id.endTime).performClick();
        AppHost.runFor(300);
        // 121 minutes is one over the limit, so the release is refused with a toast and starts
        // nothing.
        pickEnd(screen, 121);
        clickText(screen, "确认");
        screen.findViewById(R.id.releaseBtn).performClick();
        AppHost.runFor(500);
        assertEquals("活动时间不可超过120分钟", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.nextStarted(300));
    }

    @Test
    public void aMerchantWithoutAGroupBuyActivityCannotStartOne() throws Exception {
        // Merchant 3 has no group-buy activity, so the screen shows a toast once the server
        // answers.
        AppHost.start(intent(StartAgingActivity.class).putExtra("merchantId", 3L));
        AppHost.runFor(1500);
        assertEquals("该商家暂无拼团活动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterPayingToJoinARunningGroupShowsWhoIsStillMissing() throws Exception {
        // Group 504 is still running: the result screen shows the inviting fragment with 3 still
        // missing and five member entries.
        AppCompatActivity screen = (AppCompatActivity) AppHost.start(intent(AssActActivity.class)
                .putExtra("assembleUserId", 504L).putExtra("merchantId", 1L));
        AppHost.runFor(2500);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof AssInvitingFragment);
        assertEquals("3", ((TextView) shown.getView().findViewById(R.id.peopleNum)).getText().toString());
        assertEquals(5, ((RecyclerView) shown.getView().findViewById(R.id.memberRv)).getAdapter().getItemCount());
    }

    @Test
    public void afterPayingToJoinAGroupThatFilledUpShowsTheFullGroup() throws Exception {
        // Group 502 has filled up, so the invited fragment is shown with its two members.
        AppCompatActivity screen = (AppCompatActivity) AppHost.start(intent(AssActActivity.class)
                .putExtra("assembleUserId", 502L).putExtra("merchantId", 2L));
        AppHost.runFor(1500);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof AssInvitedFragment);
        assertEquals(2, ((RecyclerView) shown.getView().findViewById(R.id.memberRv)).getAdapter().getItemCount());
    }

    @Test
    public void photoViewerPagesThroughTheShopPictures() throws Exception {
        // Three picture URLs; the title shows the 1-based page over the count, 1/3 at start and
        // 2/3 after moving to index 1.
        Bundle b = new Bundle();
        b.putStringArrayList("picList", new ArrayList<>(Arrays.asList("http://media.shop.example/p/1.png",
                "http://media.shop.example/p/2.png", "http://media.shop.example/p/3.png")));
        Activity screen = AppHost.start(intent(PhotoViewActivity.class).putExtras(b));
        TextView title = screen.findViewById(R.id.title);
        assertEquals("1/3", title.getText().toString());
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(1);
        AppHost.runFor(300);
        assertEquals("2/3", title.getText().toString());
    }
}
