/*
 * Reads the bundled address.json asset once, turns it into a list of AddressBean with Gson, and
 * keeps that list in a static cache that every later call returns directly. If reading fails, the
 * caller gets a fresh empty list and the cache stays null, so the next call tries the read again.
 */
package com.jalberia.onemoreagain.v3.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalberia.onemoreagain.v3.entity.AddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataHelper {
    /**
     * Process-wide cache shared by all callers and filled by the first successful parse.
     */
    private static List<AddressBean> beans;

    public static List<AddressBean> getAddress(Context context) {
        if (beans == null) {
            try {
                InputStreamReader isr = new InputStreamReader(context.getAssets().open("address.json"), "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                String line;
                StringBuilder builder = new StringBuilder();
                // Lines are joined without separators, which is harmless because JSON does not
                // depend on line breaks.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                isr.close();
                br.close();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AddressBean>>() {
                }.getType();
                // The parsed list is cached before it is returned, so any later call skips the
                // asset read.
                beans = gson.fromJson(builder.toString(), listType);
                return beans;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only reached after an exception, so a failed load is never cached.
            return new ArrayList<>();
        } else {
            return beans;
        }
    }
}
