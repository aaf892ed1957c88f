// Stand-in for JSONUtil (com.jalberia.kisstools, not served): org.json helpers that answer
// null/"" instead of throwing.
package com.jalberia.kisstools.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /** 不是 JSON 对象（含 null）时返回 null */
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** 没有该键时返回 "" */
    public static String getString(JSONObject json, String key) {
        return json.optString(key);
    }
}
