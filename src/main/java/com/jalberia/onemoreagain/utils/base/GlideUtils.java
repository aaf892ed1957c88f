/*
 * Sets up Glide once and offers static helpers that load a URL or other model into an ImageView.
 * init is expected to run first, because the shared placeholder options are only created there.
 * When external storage is mounted, init also moves Glide's disk cache to a folder there. Each
 * loader does nothing for a null context. If starting the load throws, it shows a toast with the
 * exception.
 */
package com.jalberia.onemoreagain.utils.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;

import java.io.File;

public class GlideUtils {

    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes, the cap handed to the disk LRU cache.
     */
    private static int diskCacheSizeBytes = 1024 * 1024 * 100; //磁盘缓存 100MB
    private static RequestOptions options;

    public static void init(Context context) {
        options = new RequestOptions();
        options.placeholder(R.drawable.bannerblank);
        // Without mounted external storage Glide keeps its default setup; the options above serve either way.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }
        // The cache directory is the external storage root, a separator, then the app's image
        // folder name.
        GlideBuilder builder = new GlideBuilder()
                .setDiskCache(new DiskLruCacheFactory(
                        Environment.getExternalStorageDirectory().getPath()
                                + File.separator + MyApplication.getInstance().getImgPath(), diskCacheSizeBytes));
        // The builder is handed to the Glide singleton, so this should happen before the first
        // Glide.with call creates it.
        Glide.init(context,builder);
    }

    @SuppressLint("CheckResult")
    public static void loadImgFromUrl(Context context, Object url, ImageView imgView) {
        if (context != null) {
            try {
                // Cross-fades from the placeholder to the loaded image.
                Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imgView);
            } catch (Exception e) {
                MsgToastUtil.MsgBox(context, "图片加载出错：" + e);
            }
        }
    }

    @SuppressLint("CheckResult")
    public static void loadImgFromUrlSkipMemory(Context context, Object url, ImageView imgView) {
        if (context != null) {
            try {
                // Builds its own options instead of the shared ones. It skips the memory cache,
                // caches both source and decoded data on disk, and decodes the image at a 320x160
                // pixel target size.
                RequestOptions groupRequestOptions = new RequestOptions().placeholder(R.drawable.bannerblank).skipMemoryCache(true)//不启用内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL).override(320, 160);
                Glide.with(context).load(url).apply(groupRequestOptions).into(imgView);
            } catch (Exception e) {
                MsgToastUtil.MsgBox(context, "图片加载出错：" + e);
            }
        }
    }

    @SuppressLint("CheckResult")
    public static void loadNormalImgFromUrl(Context context, Object url, ImageView imgView) {
        if (context != null) {
            try {
                // Same as loadImgFromUrl but without the cross-fade transition.
                Glide.with(context).load(url).apply(options).into(imgView);
            } catch (Exception e) {
                MsgToastUtil.MsgBox(context, "图片加载出错：" + e);
            }
        }
    }

    @SuppressLint("CheckResult")
    public static void loadCircleImgFromUrl(Context context, Object url, ImageView imgView) {
        if (context != null) {
            try {
                // The shared options only set a placeholder, so applying them after the
                // circle-crop transform keeps the crop.
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into(imgView);
            } catch (Exception e) {
                MsgToastUtil.MsgBox(context, "图片加载出错：" + e);
            }
        }
    }
}
