// Stand-in for SDKInitializer (com.baidu.mapapi, Baidu Map SDK, not served): the map stand-ins run no
// map engine, so there is nothing to initialise; the call is accepted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
