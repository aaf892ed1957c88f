/*
 * Glide transformation that blurs an image cheaply. It shrinks the bitmap by SCALE, then runs a
 * horizontal and a vertical box blur twice each on the pixel array, which approximates a Gaussian
 * blur. The output keeps the reduced size whatever outWidth and outHeight are.
 */
package com.jalberia.onemoreagain.utils.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 模糊变换：先缩小图片，再做两遍盒式模糊。
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "com.jalberia.onemoreagain.utils.base.GlideBlurformation";
    private static final int SCALE = 4;   //缩小倍数
    private static final int RADIUS = 6;  //模糊半径（缩小后的像素）

    public GlideBlurformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 400x300 source becomes 100x75, and a source 3
        // pixels wide still gets width 1.
        int width = Math.max(1, toTransform.getWidth() / SCALE);
        int height = Math.max(1, toTransform.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);

        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[width * height];
        // Each pass blurs rows from pixels into temp, then columns from temp back into pixels, so
        // the final data ends in pixels.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, width, height, true);
            boxBlur(temp, pixels, width, height, false);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 一个方向上的盒式模糊：每个像素取前后 RADIUS 个像素的平均值（边缘取边界像素）。
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // 13 pixels for RADIUS 6. Sums are divided by this count, so a clamped edge pixel weighs
        // as much as the number of times it is repeated.
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sum for position 0. Indices -6 to -1 clamp to 0, so the first
            // pixel counts 7 times.
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int p = in[index(line, clamp(k, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step by dropping the pixel at i-RADIUS and adding the one
                // at i+RADIUS+1, so each step costs the same instead of re-summing 13 pixels.
                int pOut = in[index(line, clamp(i - RADIUS, length), width, horizontal)];
                int pIn = in[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    /**
     * Every instance blurs the same way, so any two are equal. hashCode and the disk cache key
     * come from the fixed ID to match.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
