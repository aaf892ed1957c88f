/*
 * Shows short toasts through a single static Toast that is reused, so a new message replaces the
 * text of the current one instead of queuing another. Null or empty text shows nothing.
 */
package com.jalberia.onemoreagain.v3.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;
    @SuppressLint("ShowToast")
    public static void toast(Context context,String text) {
        if (text == null || text.isEmpty())
            return;
        if (toast == null) {
            // The application context is used so the static Toast does not hold on to the caller's
            // Activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
