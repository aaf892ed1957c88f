package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric from the launcher intent, follows every screen the app
 * brings to the front, passes the first-run guide as a user would, and ends on the main screen.
 * Each screen's class and visible texts are printed and a PNG of it is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // the user allows what the app asks for (location, camera, storage)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = AppHost.launch();
        int shown = 0;
        while (screen != null) {
            AppHost.runFor(2500);
            AppHost.show(screen, String.format("%02d-%s", ++shown, screen.getClass().getSimpleName()));
            if (screen instanceof com.jalberia.onemoreagain.activity.Activity_WelSplash) {
                screen.findViewById(R.id.btn_start).performClick();
            }
            Intent next = AppHost.nextStarted(3000);
            while (next != null && next.getComponent() == null) {
                System.out.println("[intent] " + next);
                next = AppHost.nextStarted(3000);
            }
            screen = next == null ? null : AppHost.start(next);
        }
    }
}
