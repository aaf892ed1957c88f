/*
 * Static wrapper around the Logger library. init(true) registers an Android log adapter so that
 * output is printed; init(false) registers nothing here.
 */
package com.jalberia.onemoreagain.v3.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class Log {

    public static void init(boolean isDebug){
        if (isDebug){
            Logger.addLogAdapter(new AndroidLogAdapter());
        }
    }

    public static void i(String val,Object... objAry){
        Logger.i(val,objAry);
    }

    public static void d(String val,Object... objAry){
        Logger.d(val,objAry);
    }

    /**
     * A null argument is logged as the literal text "null" instead of being passed on to
     * Logger.d(Object).
     */
    public static void d(Object obj){
        if (obj == null){
            Logger.d("null");
        }else {
            Logger.d(obj);
        }
    }

    public static void e(String val,Object... objAry){
        Logger.e(val,objAry);
    }

    public static void json(String json){
        Logger.json(json);
    }
}
