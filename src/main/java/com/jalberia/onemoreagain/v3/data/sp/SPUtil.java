/*
 * Stores and reads booleans, ints and string sets in Android private SharedPreferences. Every
 * method uses the tag both as the preferences file name and as the entry name, so each key lives
 * alone in its own file, and a value written by a put method is found only by the matching get
 * with the same tag. Writes go through apply, and reads fall back to false, 0 or an empty set when
 * nothing has been stored.
 */
package com.jalberia.onemoreagain.v3.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * sp存储工具类
 */

public class SPUtil {
    /**
     * Used as tags for the helpers below; each string also names the preferences file that holds
     * its single value.
     */
    public static final String COUPON_SET_TAG = "COUPON_SET_TAG";
    /*第一次启动app*/
    public static final String FIRST_START_APP = "FIRST_START_APP";
    /*已展示open页*/
    public static final String HAVE_SHOW_OPEN = "HAVE_SHOW_OPEN";
    /*状态栏高度*/
    public static final String STATUS_BAR_HEIGHT = "STATUS_BAR_HEIGHT";
    /*底部导航栏小红点标记*/
    public static final String REDPOINT_TAG = "REDPOINT_TAG";

    /**
     * 存一个boolean
     *
     * @param putTag
     * @param putValue
     */
    public static void putBoolean(Context context, String putTag, boolean putValue) {
        // The tag doubles as the file name, so through these helpers one file never holds more
        // than the one entry named by the tag.
        SharedPreferences sharedPreferences = context.getSharedPreferences(putTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(putTag, putValue);
        // apply returns without waiting for disk, so a get in the same process sees the new value
        // at once while the file is written later.
        editor.apply();
    }

    /**
     * 取一个boolean
     *
     * @param getTag
     * @return
     */
    public static boolean getBoolean(Context context, String getTag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getTag, Context.MODE_PRIVATE);
        // A tag never stored reads as false, so a flag reads as unset until putBoolean stores true
        // for it.
        return sharedPreferences.getBoolean(getTag, false);
    }

    /**
     * 存String类型集合
     *
     * @param context
     * @param putTag
     * @param putSet
     */
    public static void putStringSet(Context context, String putTag, Set<String> putSet) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(putTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(putTag, putSet);
        editor.apply();
    }

    /**
     * 取String类型集合
     *
     * @param context
     * @param getTag
     * @return
     */
    public static Set<String> getStringSet(Context context, String getTag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getTag, Context.MODE_PRIVATE);
        // When nothing is stored under the tag, a new empty HashSet is returned rather than null.
        return sharedPreferences.getStringSet(getTag, new HashSet<String>());
    }

    /**
     * 放一个Int
     *
     * @param context
     * @param putTag
     * @param putValue
     */
    public static void putInt(Context context, String putTag, int putValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(putTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(putTag, putValue);
        editor.apply();
    }

    /**
     * 取一个Int
     *
     * @param context
     * @param getTag
     * @return
     */
    public static int getInt(Context context, String getTag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getTag, Context.MODE_PRIVATE);
        // A missing tag reads as 0, which cannot be told apart from a stored 0.
        return sharedPreferences.getInt(getTag, 0);
    }


}
