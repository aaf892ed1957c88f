/*
 * Shows the launch screen with the app's version label, then picks the next screen from a stored
 * preference flag. When the flag is set, it waits 800 ms on an RxJava timer and opens
 * Activity_Main. Activity_Main receives either ids parsed from a matching deep-link URI or the
 * launching intent's extras, and the welcome screen then closes itself. When the flag is unset, it
 * goes straight to Activity_WelSplash. The timer's Disposable is kept so onDestroy can cancel a
 * pending switch.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Activity_Welcome extends BaseActivity {

    @BindView(R.id.lblBeta)
    TextView lblBeta;
    private boolean isNotFirstIn;
    private Bundle bundle;
    private Disposable timerDisposable;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // These extras are forwarded later to Activity_Main. They are null when the app is
        // launched without extras, and the later checks handle that.
        bundle = getIntent().getExtras();
        // Builds a label such as "V1.2(Build12)" from the version name 1.2 and version code 12.
        lblBeta.setText("V" + SystemUtil.GetSystemVersionName(this) + "(Build" + SystemUtil.GetSystemVersionCode(this) + ")");

        SharedPreferences preferences = getSharedPreferences("xiayidan_onemoreagin", MODE_PRIVATE);
        // Reads the "isFirstIn" key with a default of false, so an install with no stored value
        // takes the else branch to Activity_WelSplash.
        isNotFirstIn = preferences.getBoolean("isFirstIn", false);
        SharedPreferences.Editor editor1 = preferences.edit();
        // These two keys are overwritten on every launch. commit writes synchronously on the main
        // thread before navigation begins.
        editor1.putBoolean("xiayidan_client_system", true);
        editor1.putString("xiayidan_adress", "");
        editor1.commit();
        if (isNotFirstIn) {

            // The timer runs on the io scheduler and its result is observed on the main thread,
            // because startActivity and finish must run on the UI thread.
            timerDisposable = Observable.timer(800, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Intent intent = new Intent(Activity_Welcome.this, Activity_Main.class);
                            Uri uri = getIntent().getData();
                            //验证uri的是否是本项目uri

                            if (uri != null) {
                                // Only a URI with scheme "xiayidanpt" and host "com.zongqin" is
                                // handled. The null checks come first so equals is never called on
                                // null.
                                if (uri.getScheme() != null && uri.getScheme().equals("xiayidanpt") && uri.getHost() != null && uri.getHost().equals("com.zongqin")) {
                                    try {
                                        // Both query parameters must parse as longs. A missing one
                                        // yields null and parseLong throws, and the catch then
                                        // starts Activity_Main with the original extras instead of
                                        // the ids.
                                        long id = Long.parseLong(uri.getQueryParameter("merchantId"));
                                        long shareId = Long.parseLong(uri.getQueryParameter("assembleUserId"));
                                        intent.putExtra("merchantId", id);
                                        intent.putExtra("assembleUserId", shareId);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (bundle != null) {
                                            intent.putExtras(bundle);
                                        }
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                if (bundle != null) {
                                    intent.putExtras(bundle);
                                }
                                startActivity(intent);
                            }
                            // finish removes the welcome screen so the back button does not return
                            // to it.
                            finish();
                        }
                    });
        } else {
            Intent intent = new Intent(this, Activity_WelSplash.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // timerDisposable is null when the else branch ran. Disposing it cancels a pending timer,
        // so no activity is started after this one is destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

}
