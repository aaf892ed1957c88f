package com.jalberia.onemoreagain;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import stubserver.BackendServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric the way the launcher does: starts screens from the intents the app sends. */
public final class AppHost {

    /** The port of 127.0.0.1 that the build's settings (pom.xml, surefire) point the app at. */
    public static final int SERVER_PORT = Integer.getInteger("stub.server.port", 18089);

    private AppHost() {
    }

    /**
     * Makes sure the backend stand-in serves on the port that the app's server settings name.
     * One server serves the whole test run; a second call (from another sandbox) finds the port taken and keeps it.
     */
    public static void ensureServer() throws Exception {
        clickGuardOpen();
        try {
            BackendServer.start(SERVER_PORT);
        } catch (java.net.BindException alreadyServing) {
            // started earlier in this run
        }
    }

    /**
     * ButterKnife ignores clicks until a runnable it posted after the last click has run. A test that
     * ends before the main looper runs it leaves clicks ignored for the rest of the run, which a device's
     * looper never does: open the guard again, as that runnable would.
     */
    static void clickGuardOpen() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts the activity that answers the launcher intent, as a tap on the app icon does. */
    public static Activity launch() throws Exception {
        ensureServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        ComponentName name = new ComponentName(app.getPackageName(), found.get(0).activityInfo.name);
        return start(launcher.setComponent(name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        ensureServer();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Runs the main looper, its clock in step with real time (timers run on other threads too), until the app starts another screen. */
    public static Intent nextStarted(long maxMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for a while, letting posted work and background answers arrive. */
    public static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the visible views of a screen, in tree order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's class and visible texts and saves a PNG of it under target/screens. */
    public static File show(Activity activity, String fileName) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("[screen] " + activity.getClass().getName() + " " + visibleTexts(decor));
        int w = decor.getWidth() > 0 ? decor.getWidth() : 360;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, fileName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
