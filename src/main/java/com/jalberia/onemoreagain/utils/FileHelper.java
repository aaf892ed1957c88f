/*
 * Builds a per-package folder path for downloaded APKs, creates the folder if it is absent, and
 * returns the path. External storage is used when mounted, otherwise the data directory.
 */
package com.jalberia.onemoreagain.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件操作
 */
public class FileHelper {

    /**
     * 获取更新apk下载目录
     * @param packageName 包名
     * @return Path
     */
    public static String getDownloadApkCachePath(String packageName){
        String cachePath;
        // Any other storage state, including mounted read-only, takes the data-directory path.
        if (checkSDCard())
            cachePath = Environment.getExternalStorageDirectory() + "/" + packageName + "/";
        else
            cachePath = Environment.getDataDirectory().getPath() + "/data/" + packageName + "/";

        File file = new File(cachePath);
        if (!file.exists()){
            // The mkdirs result is ignored, so the path is returned even if the folder was not
            // created.
            file.mkdirs();
        }
        return cachePath;
    }

    /**
     * 检测sd卡
     * @return 是否可使用
     */
    private static boolean checkSDCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

}
