/*
 * Drives the app's start screens under Robolectric through AppHost, whose calls give back the
 * launched Activity, the next started Intent and the visible texts that the assertions check. The
 * two tests split on the "isFirstIn" flag in the "xiayidan_onemoreagin" preferences. With the flag
 * unset, Welcome must hand off to Activity_WelSplash, whose start button sets the flag and opens
 * Activity_Main. With it set, Welcome goes straight to Activity_Main. Robolectric gives each test
 * a fresh application, so the first test starts with no flag stored.
 */
package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_WelSplash;
import com.jalberia.onemoreagain.activity.Activity_Welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start path: launcher → Welcome → (first run: guide) → Activity_Main with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunPassesTheGuideAndEndsOnMainWithItsTabs() throws Exception {
        Activity welcome = AppHost.launch();
        assertTrue(welcome instanceof Activity_Welcome);
        Intent next = AppHost.nextStarted(3000);
        // Only the target class name is compared, so extras and flags on this Intent are not
        // checked here.
        assertEquals(Activity_WelSplash.class.getName(), next.getComponent().getClassName());

        Activity splash = AppHost.start(next);
        splash.findViewById(R.id.btn_start).performClick();
        // The default of false makes a missing key fail the assertion, so the click itself must
        // have stored true.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE)
                .getBoolean("isFirstIn", false));
        next = AppHost.nextStarted(3000);
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());

        Activity main = AppHost.start(next);
        AppHost.runFor(200);
        List<String> texts = AppHost.visibleTexts(main.findViewById(R.id.tabLayout));
        // containsAll accepts extra tab texts and any order, and texts.toString() as the message
        // shows what was found when it fails.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "订单", "我的")));
    }

    @Test
    public void laterRunsGoStraightToMainAfterTheTimerWithTheLaunchExtras() throws Exception {
        // commit() stores the flag before Welcome starts on the next lines, so Welcome takes the
        // later-run path.
        RuntimeEnvironment.getApplication().getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", true).commit();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), Activity_Welcome.class).putExtra("extraString", "{}");
        Activity welcome = AppHost.start(launch);
        // This checks only that lblBeta has text, not what it says.
        assertNotNull(((TextView) welcome.findViewById(R.id.lblBeta)).getText());
        Intent next = AppHost.nextStarted(3000);
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
        // The "extraString" extra given to Welcome must reach Activity_Main unchanged.
        assertEquals("{}", next.getStringExtra("extraString"));
        assertTrue(welcome.isFinishing());
    }
}
