/*
 * File-backed cache of strings under the app cache directory. get returns a new instance on each
 * call after making sure the folder exists.
 */
package com.jalberia.onemoreagain.utils.view;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 简单的磁盘缓存：每个 key 存为缓存目录 ACache/ 下的一个文件。
 */
public class ACache {
    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            // The file name is the key's hashCode in decimal, e.g. key "a" gives file 97. Writing
            // replaces any earlier value.
            out = new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode())));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
