/*
 * Checks for a newer app version by fetching JSON from updateUrl in the background and comparing
 * its versionCode with the installed one on the UI thread. A newer version is handed to
 * ApkHelper.update with the download URL, a title built from versionName, and the content text.
 * update stays silent unless something newer exists, while checkForDialog also reports a failure
 * or that the app is up to date. setUpdateUrl must run before either check, since the request is
 * built from the stored URL.
 */
package com.jalberia.onemoreagain.autoupdate;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.jalberia.onemoreagain.utils.ApkHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检查：后台 GET 更新地址，返回 {"versionCode":int,"versionName":"..","content":"..","url":"..apk"}，
 * 版本号大于本机时通过 ApkHelper 提示更新。
 */
public class UpdateChecker {
    private static String updateUrl;

    /**
     * 地址可由设置 update.url 覆盖
     */
    public static void setUpdateUrl(String url) {
        // A system property named update.url, if set, takes precedence over the argument.
        updateUrl = System.getProperty("update.url", url);
    }

    /**
     * 静默检查：只在有新版本时提示
     */
    public static void update(Activity activity) {
        check(activity, false);
    }

    /**
     * 手动检查：没有新版本或检查失败也提示
     */
    public static void checkForDialog(Activity activity) {
        check(activity, true);
    }

    private static void check(final Activity activity, final boolean showResult) {
        Request request = new Request.Builder().url(updateUrl).build();
        // enqueue returns at once, and both callbacks run on an OkHttp background thread, not the
        // UI thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showResult(activity, null, showResult);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json = null;
                try {
                    // A non-2xx response leaves json null, so it is handled the same way as a
                    // network failure.
                    if (response.isSuccessful()) {
                        json = new JSONObject(response.body().string());
                    }
                } catch (JSONException e) {
                    // Malformed JSON also leaves json null and is treated as a failure.
                    e.printStackTrace();
                } finally {
                    // The response is closed however parsing ended.
                    response.close();
                }
                showResult(activity, json, showResult);
            }
        });
    }

    private static void showResult(final Activity activity, final JSONObject json, final boolean showResult) {
        // Toasts and dialogs need the UI thread, and both callbacks arrive off it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips any UI if the activity is already closing by the time the result arrives.
                if (activity.isFinishing()) {
                    return;
                }
                if (json == null) {
                    if (showResult) {
                        Toast.makeText(activity, "检查更新失败", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // optInt gives 0 when versionCode is missing or not a number, so such a response
                // never counts as newer.
                if (json.optInt("versionCode") > getVersionCode(activity)) {
                    ApkHelper.update(activity, json.optString("url"), "发现新版本 V" + json.optString("versionName"),
                            json.optString("content"), false);
                } else if (showResult) {
                    Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package reads as version 0, so any positive remote versionCode would count
            // as newer.
            return 0;
        }
    }
}
