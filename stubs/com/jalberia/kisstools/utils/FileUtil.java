// Stand-in for FileUtil (com.jalberia.kisstools, not served): SharedPreferences read/write with
// the argument order (file, value, key), and a file check.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalberia.kisstools.KissTools;

import java.io.File;

public class FileUtil {

    private static SharedPreferences prefs(String file) {
        return KissTools.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void writeShared(String file, String value, String key) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static void writeShared(String file, boolean value, String key) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static void writeShared(String file, long value, String key) {
        prefs(file).edit().putLong(key, value).apply();
    }

    /** 没写过时返回 ""（写入 null 会删除该键） */
    public static String readSharedString(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public static boolean readSharedBoolean(String file, String key) {
        return prefs(file).getBoolean(key, false);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
