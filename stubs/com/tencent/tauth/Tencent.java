// Stand-in for Tencent (com.tencent.tauth, QQ Open SDK, not served): QQ is not available here, so no
// session is ever valid, and login, login results and shares all end in onError with a UiError
// saying so; nobody is signed in and nothing is shared. login and shareToQQ report on the main
// looper, handleLoginData at once (as it is called from onActivityResult).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final int ERROR_QQ_UNAVAILABLE = -1;

    private final String appId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        postUnavailable(listener, "login " + scope);
    }

    public void handleLoginData(Intent data, IUiListener listener) {
        listener.onError(unavailable("login result"));
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        postUnavailable(listener, "share " + params.getString("targetUrl"));
    }

    private void postUnavailable(final IUiListener listener, final String request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(unavailable(request));
            }
        });
    }

    private UiError unavailable(String request) {
        return new UiError(ERROR_QQ_UNAVAILABLE, "QQ不可用", "QQ is not available (app " + appId + "): " + request);
    }
}
