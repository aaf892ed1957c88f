// Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder (CheckVersionLib v2, not served): shows the
// update dialog (title, content) unless the download is direct; on confirm downloads the APK with HttpURLConnection
// into the APK folder (default: the app's external Download folder), showing progress in a dialog and a notification
// when asked, then opens the installer on it; a failed download offers a retry dialog when asked.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 1001;

    private final UIData uiData;
    private String downloadAPKPath;
    private boolean forceRedownload = false;
    private boolean directDownload = false;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private volatile boolean cancelled;
    private AlertDialog dialog;
    private ProgressDialog progressDialog;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** APK 所在的文件夹 */
    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /** false 时已下载过的 APK 直接安装，不再下载 */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** true 时不显示更新对话框，直接下载 */
    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public void excuteMission(Context context) {
        this.context = context;
        cancelled = false;
        if (directDownload) {
            download();
        } else {
            // The update dialog is a plain AlertDialog on the passed context, so that context must
            // be an Activity; the library instead shows the dialog from an activity of its own.
            dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.title)
                    .setMessage(uiData.content)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            download();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /** 停止下载，关闭对话框和通知 */
    public void cancel() {
        cancelled = true;
        closeProgress();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void download() {
        // With no path set, this stub saves to the app's external Download folder and names the
        // file from the URL's last segment, or update.apk; the library defaults to a folder of its
        // own on external storage.
        File dir = downloadAPKPath != null ? new File(downloadAPKPath) : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String name = Uri.parse(uiData.downloadUrl).getLastPathSegment();
        final File apk = new File(dir, name != null && name.endsWith(".apk") ? name : "update.apk");
        // Only existence is checked: any file already at that path is installed, whatever its
        // version, while the library first reads it as a package archive.
        if (!forceRedownload && apk.exists()) {
            install(apk);
            return;
        }
        if (showDownloadingDialog) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("正在下载");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        showProgress(0);
        // The download runs on a plain thread owned by this object, through HttpURLConnection,
        // where the library runs it in a service of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File tmp = new File(apk.getPath() + ".tmp");
                try {
                    receive(tmp);
                    if (cancelled) {
                        tmp.delete();
                        return;
                    }
                    if (!tmp.renameTo(apk)) {
                        throw new IOException("无法保存 " + apk);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                closeProgress();
                                install(apk);
                            }
                        }
                    });
                } catch (IOException e) {
                    tmp.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                closeProgress();
                                showFailDialog();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** 在后台线程中把 APK 写入 file，进度在主线程显示 */
    private void receive(File file) throws IOException {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != shown) {
                        shown = progress;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!cancelled) {
                                    showProgress(progress);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void showProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
        if (showNotification) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
            }
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("正在下载新版本")
                    .setContentText(progress + "%")
                    .setProgress(100, progress, false)
                    .setOngoing(true)
                    .build());
        }
    }

    private void closeProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (showNotification && context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    private void showFailDialog() {
        if (!showDownloadFailDialog) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("下载失败")
                .setMessage("新版本下载失败，是否重试？")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Android 7.0 起经 FileProvider（authority 为 包名.versionProvider）交给安装器 */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
