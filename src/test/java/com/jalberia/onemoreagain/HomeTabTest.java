/*
 * Robolectric tests of the main activity's home tab against a local server. The position is set
 * through the stub.location system property. The @Before grants location, storage and camera
 * permissions and stores isFirstIn in the app's preferences. The @After puts the location back so
 * that a test which moves it cannot affect the next test. Most tests open Activity_Main, wait, and
 * read either the visible texts of the recycler view or the "couponDialogFragment" popup. The
 * coupon tests then open the main screen again to check that a claimed popup is not shown a second
 * time.
 */
package com.jalberia.onemoreagain;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalberia.onemoreagain.activity.Activity_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab against the backend stand-in: area check, categories, goods strip, nearby merchants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTabTest {

    @Before
    public void userAllowsLocation() throws Exception {
        AppHost.ensureServer();
        // With these permissions granted, the activity's permission checks succeed without any
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // commit() writes synchronously, so the flag is stored before openMain starts the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", true).commit();
    }

    @After
    public void backHome() {
        // System properties last for the whole JVM. Without this reset, the location set by
        // areaThatIsNotServedShowsTheNotOpenPanel would carry over into every later test.
        System.setProperty("stub.location", "30.27,120.15");
    }

    private Activity openMain() throws Exception {
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Activity_Main.class));
        // Gives the home tab 2500 ms of looper time for its requests to be answered before any
        // assertion reads the list.
        AppHost.runFor(2500);
        return main;
    }

    @Test
    public void servedAreaShowsCategoriesGoodsAndMerchantsNearestFirst() throws Exception {
        Activity main = openMain();
        List<String> texts = AppHost.visibleTexts(main.findViewById(R.id.recycler_view));
        // containsAll requires all four category labels to be among the visible texts, in any
        // order.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("美食", "生鲜果蔬", "超市便利", "甜品饮品")));
        assertTrue(texts.toString(), texts.contains("净菜西兰花"));
        assertEquals(View.GONE, main.findViewById(R.id.btn_noopen).getVisibility());
        // nearest first, distances computed from the position
        assertTrue(texts.indexOf("黄龙净菜铺") < texts.indexOf("一品面馆"));
        // The three distance labels must appear in increasing order down the list, so merchants
        // are sorted by their distance from 30.27,120.15.
        assertTrue(texts.indexOf("341m") < texts.indexOf("385m") && texts.indexOf("385m") < texts.indexOf("1.92km"));
    }

    @Test
    public void homeComesBackWholeWhenTheScreenIsRecreated() throws Exception {
        // without location, a signed-in user's home is placed at the user's saved address
        AccountTest.signedIn("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup() runs create, start, resume and the first layout. The controller is kept so the
        // same activity can be recreated below.
        org.robolectric.android.controller.ActivityController<Activity_Main> home = org.robolectric.Robolectric
                .buildActivity(Activity_Main.class, new Intent(RuntimeEnvironment.getApplication(), Activity_Main.class)).setup();
        AppHost.runFor(2500);
        // recreate() destroys the activity and builds a new one from its saved state. The check
        // below therefore sees only what the rebuilt screen loads or restores.
        home.recreate();
        AppHost.runFor(2500);
        assertTrue(AppHost.visibleTexts(home.get().findViewById(R.id.recycler_view)).contains("一品面馆"));
    }

    @Test
    public void startUpPopupOffersTheCouponsTheUserDoesNotHaveYet() throws Exception {
        android.support.v7.app.AppCompatActivity main = (android.support.v7.app.AppCompatActivity) openMain();
        android.support.v4.app.Fragment popup = main.getSupportFragmentManager().findFragmentByTag("couponDialogFragment");
        // The fragment list is the failure message, so it shows which fragments were added when
        // the popup is missing.
        assertTrue(String.valueOf(main.getSupportFragmentManager().getFragments()), popup != null);
        java.util.ArrayList<?> coupons = popup.getArguments().getParcelableArrayList("coupons");
        // Without a login in this test the popup carries three coupons. Compare this with the two
        // offered to 13800000000 in the next test.
        assertEquals(3, coupons.size());
    }

    @Test
    public void claimingThePopupsCouponsKeepsThemForTheUserSoTheyAreNotOfferedAgain() throws Exception {
        // the user has logged in: the login request that Activity_Login sends, and what it stores
        java.util.Map<String, String> login = new java.util.HashMap<>();
        login.put("userName", "13800000000");
        login.put("passWord", "123456");
        com.jalberia.onemoreagain.utils.rxjava.HttpResult<com.jalberia.onemoreagain.mvp.model.LoginModel> answer =
                com.jalberia.onemoreagain.utils.api.AppClient.retrofit().create(com.jalberia.onemoreagain.utils.ApiStores.class)
                        .login(login).toBlocking().first();
        // Storing the login answer through initWithToken puts the app in the signed-in state
        // without going through the login screen.
        com.jalberia.onemoreagain.utils.MyApplication.getInstance().getUser_2().initWithToken(answer.getData());

        android.support.v7.app.AppCompatActivity main = (android.support.v7.app.AppCompatActivity) openMain();
        android.support.v4.app.DialogFragment popup = (android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("couponDialogFragment");
        // The popup offers two coupons instead of three, because it leaves out what this user
        // already holds.
        assertEquals(2, popup.getArguments().getParcelableArrayList("coupons").size());
        // The claim button lives in the dialog's own window, so it is looked up through
        // getDialog() and not through the fragment's view.
        popup.getDialog().findViewById(R.id.getAllCoupon).performClick();
        AppHost.runFor(1500);
        // Either state means the popup has gone once the claim was answered.
        assertTrue(popup.isDetached() || !popup.isAdded());

        // A fresh main screen must not add the popup again. This shows the claim was kept for the
        // user and not only in the closed dialog.
        Activity again = openMain();
        assertTrue(((android.support.v7.app.AppCompatActivity) again).getSupportFragmentManager()
                .findFragmentByTag("couponDialogFragment") == null);
    }

    @Test
    public void closingThePopupBeforeTheClaimIsAnsweredStillKeepsTheCoupons() throws Exception {
        AccountTest.signedIn("13600000024");
        android.support.v7.app.AppCompatActivity main = (android.support.v7.app.AppCompatActivity) openMain();
        android.support.v4.app.DialogFragment popup = (android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("couponDialogFragment");
        // the claim is sent only once the background has been tapped, so its answer comes after
        io.reactivex.schedulers.TestScheduler network = new io.reactivex.schedulers.TestScheduler();
        // The handler affects io() calls made from here on. The finally block restores the default
        // so other tests get real io threads again.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        try {
            popup.getDialog().findViewById(R.id.getAllCoupon).performClick();
            AppHost.clickGuardOpen(); // a later tap
            // Tapping the parentFra background closes the popup while the claim is still waiting
            // on the held scheduler.
            popup.getDialog().findViewById(R.id.parentFra).performClick();
            AppHost.runFor(200);
            // Releasing the queued work only now makes the claim request and its answer run after
            // the dialog has gone.
            network.triggerActions();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
        AppHost.runFor(1500);
        // The success toast must still appear even though the dialog that sent the claim has
        // already been dismissed.
        assertEquals("领取成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Activity again = openMain();
        assertTrue(((android.support.v7.app.AppCompatActivity) again).getSupportFragmentManager()
                .findFragmentByTag("couponDialogFragment") == null);
    }

    @Test
    public void areaThatIsNotServedShowsTheNotOpenPanel() throws Exception {
        // A position outside the served area. The @After sets it back to 30.27,120.15.
        System.setProperty("stub.location", "31.24,121.48");
        Activity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_noopen).getVisibility());
    }
}
