// Stand-in for KissTools (com.jalberia.kisstools, the maker's utility library, not served):
// holds the application context that the utils below work with.
package com.jalberia.kisstools;

import android.content.Context;

public class KissTools {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }
}
