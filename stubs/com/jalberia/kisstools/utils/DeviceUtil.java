// Stand-in for DeviceUtil (com.jalberia.kisstools, not served): screen size, dp conversion,
// soft keyboard and GPS state, read through the context given to KissTools.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalberia.kisstools.KissTools;

public class DeviceUtil {

    public static int dp2px(int dp) {
        return (int) (dp * KissTools.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth_px() {
        return KissTools.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) KissTools.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isGPSOpen() {
        LocationManager lm = (LocationManager) KissTools.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
