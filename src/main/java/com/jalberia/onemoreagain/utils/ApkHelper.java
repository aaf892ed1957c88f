/*
 * Starts APK downloads through the AllenVersionChecker library in download-only mode, so no
 * version query is made first. The two-argument overload saves into the folder FileHelper
 * prepares. The titled overload sets no save path. The boolean overload either downloads silently
 * to the prepared folder or falls back to the two-argument overload.
 */
package com.jalberia.onemoreagain.utils;

import android.content.Context;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * 版本更新帮助类
 */
public class ApkHelper {


    /**
     * 更新Apk
     * @param context 上下文对象
     * @param apkUrl  apk地址
     */
    public static void update(Context context, String apkUrl) {
        // Resolving the path first also creates the folder, before the library is asked to write
        // into it.
        String apkPath = FileHelper.getDownloadApkCachePath(context.getPackageName());
        UIData uiData = UIData.create().setDownloadUrl(apkUrl);
        AllenVersionChecker.getInstance()
                .downloadOnly(uiData)
                .setDownloadAPKPath(apkPath)
                .excuteMission(context);
    }

    /**
     * 更新Apk
     * @param context 上下文对象
     * @param apkUrl  apk地址
     * @param title 标题
     * @param content 内容
     * @param forceUpdate 是否强制重新下载
     */
    public static void update(final Context context, String apkUrl, String title, String content, boolean forceUpdate) {
        // No download path is set here, unlike the other overloads, and forceUpdate goes straight
        // to setForceRedownload.
        UIData uiData = UIData.create().setDownloadUrl(apkUrl).setTitle(title).setContent(content);
        AllenVersionChecker.getInstance()
                .downloadOnly(uiData).setForceRedownload(forceUpdate).excuteMission(context);
    }

    /**
     * 更新Apk
     * @param context 上下文对象
     * @param apkUrl  apk地址
     * @param autoInstall 是否静默直接下载
     */
    public static void update(final Context context, String apkUrl, boolean autoInstall) {
        // When true, the download starts directly with the dialogs and notification all switched
        // off, so the user sees nothing.
        if (autoInstall){
            String apkPath = FileHelper.getDownloadApkCachePath(context.getPackageName());
            UIData uiData = UIData.create().setDownloadUrl(apkUrl);
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(uiData)
                    .setDirectDownload(true)
                    .setShowDownloadingDialog(false)
                    .setShowNotification(false)
                    .setShowDownloadFailDialog(false)
                    .setDownloadAPKPath(apkPath)
                    .excuteMission(context);
        }else {
            update(context,apkUrl);
        }
    }

    /**
     * 取消下载更新
     * @param context 上下文对象
     */
    public void cancel(Context context){
        // Cancels every mission the library holds, not only one started here.
        AllenVersionChecker.getInstance().cancelAllMission(context);
    }

}
