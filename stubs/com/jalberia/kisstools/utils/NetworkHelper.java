// Stand-in for NetworkHelper (com.jalberia.kisstools, not served): whether the device has a
// connected network, from ConnectivityManager.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalberia.kisstools.KissTools;

public class NetworkHelper {

    public static boolean checkNetWorkStatus() {
        ConnectivityManager cm = (ConnectivityManager) KissTools.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
