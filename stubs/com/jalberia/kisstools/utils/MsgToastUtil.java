// Stand-in for MsgToastUtil (com.jalberia.kisstools, not served): shows a short toast.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.widget.Toast;

public class MsgToastUtil {

    public static void MsgBox(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
