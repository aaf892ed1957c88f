/*
 * Robolectric tests that use the help-order screen as a user would. open builds the single address
 * that the activity receives in the "addressList" extra. tapWheel moves one of the four filter
 * wheels by tapping below the wheel's centre. Each test then presses startOrder and checks either
 * the dishes fragment or the latest toast. The @Before first makes sure the server is up and logs
 * in, so the dishes request is made by a signed-in user.
 */
package com.jalberia.onemoreagain;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jalberia.onemoreagain.v3.entity.AddressEntity;
import com.jalberia.onemoreagain.v3.ui.activity.HelpOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The help-order steps: pick filters on four wheels, then the matching dishes of nearby merchants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HelpOrderTest {

    @Before
    public void loggedIn() throws Exception {
        AppHost.ensureServer();
        ShopTest.login();
    }

    /** The help-order screen as the home tab opens it, with the user's one address. */
    static AppCompatActivity open(long addressId, String address, String lng, String lat) throws Exception {
        // The writes follow the order in which AddressEntity.CREATOR reads its fields: id, address
        // text, longitude, latitude. If two of them were swapped, the address would load with
        // shifted values.
        Parcel p = Parcel.obtain();
        p.writeLong(addressId);
        p.writeString(address);
        p.writeString(lng);
        p.writeString(lat);
        // Rewinds the parcel so createFromParcel starts at the first written value instead of at
        // the end of the data.
        p.setDataPosition(0);
        ArrayList<AddressEntity> addresses = new ArrayList<>();
        addresses.add(AddressEntity.CREATOR.createFromParcel(p));
        AppCompatActivity a = (AppCompatActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HelpOrderActivity.class)
                .putParcelableArrayListExtra("addressList", addresses));
        // Gives the activity 300 ms of looper time to lay out its wheels before the caller looks
        // up rows.
        AppHost.runFor(300);
        return a;
    }

    /** Taps the wheel of a row the given fraction of its height below its centre (items are 2 text heights of 20sp). */
    static void tapWheel(RecyclerView wheels, int row, float below) throws Exception {
        // getChildAt only finds rows the RecyclerView has attached, so the row index must be a row
        // that is laid out on the 1200dp-tall screen set by @Config.
        View w = wheels.getChildAt(row).findViewById(R.id.sel_1);
        // y is measured from the top of the wheel. With below = 0.45 and a 200 px wheel, y = 200 ×
        // 0.95 = 190 px, just inside the bottom edge.
        float y = w.getHeight() * (0.5f + below);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap, not a drag. The 800 ms
        // afterwards lets the wheel settle before the next tap.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        AppHost.runFor(800);
    }

    @Test
    public void pickedFiltersBringTheMatchingDishesOfNearbyMerchants() throws Exception {
        AppCompatActivity screen = open(7, "曙光路60号", "120.15", "30.27");
        RecyclerView wheels = screen.findViewById(R.id.wheelSel_rv);
        // One item is 40sp, so this is one item's height in pixels as a fraction of the wheel
        // row's height. With scaledDensity 1 and a 120 px row it is 40 / 120 ≈ 0.33, so the tap
        // lands one item below the centre.
        float oneItem = 40 * screen.getResources().getDisplayMetrics().scaledDensity / wheels.getChildAt(1).getHeight();
        tapWheel(wheels, 0, 0.45f); // 美食
        tapWheel(wheels, 1, oneItem); // 0~20
        tapWheel(wheels, 2, 0.45f); // the one address
        tapWheel(wheels, 3, 0.45f); // 支付宝
        screen.findViewById(R.id.startOrder).performClick();
        AppHost.runFor(2000);
        // The dish list is read from the fragment that the activity adds under the
        // "madeGoodsFragment" tag after the order is started.
        Fragment dishes = screen.getSupportFragmentManager().findFragmentByTag("madeGoodsFragment");
        List<String> shown = AppHost.visibleTexts(dishes.getView());
        // The shown texts are used as the failure message, so they are listed when the dish is
        // missing.
        assertTrue(shown.toString(), shown.contains("净菜番茄炒蛋套餐"));
        assertTrue("over the price range", !shown.contains("虾爆鳝面"));
    }

    @Test
    public void startingWithoutPickingAskForTheDishKind() throws Exception {
        AppCompatActivity screen = open(7, "曙光路60号", "120.15", "30.27");
        // No wheel has been tapped, so pressing startOrder must produce the dish-kind prompt as
        // the latest toast instead of a result.
        screen.findViewById(R.id.startOrder).performClick();
        assertEquals("请选择餐品分类", ShadowToast.getTextOfLatestToast());
    }
}
