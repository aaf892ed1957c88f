/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur after shrinking it to 40% of its
 * size, and returns the shrunken, blurred copy rather than a full-size one.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class ImageFilter {
    /**
     * For example, a 1000×500 image is blurred and returned at 400×200.
     */
    private static final float BITMAP_SCALE = 0.4f;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {

        // Scale bitmap
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        // Math.round rounds each side, so a 1 px side becomes 0 and createScaledBitmap throws;
        // each side needs at least 2 px.
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        // filter false selects nearest-neighbour scaling.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);

        // Create output bitmap
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // The RenderScript context is destroyed in the finally block, so it is released even if a
        // later step throws.
        RenderScript rs = RenderScript.create(context);
        try {
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
            // ScriptIntrinsicBlur accepts a radius above 0 and up to 25 and throws otherwise; the
            // radius acts on the scaled bitmap, so measured against the original size it spreads
            // about 2.5 times as far (1 / 0.4).
            blurScript.setRadius(radius);
            blurScript.setInput(tmpIn);
            blurScript.forEach(tmpOut);
            // Copies the blurred pixels from the allocation back into outputBitmap, which is what
            // gets returned.
            tmpOut.copyTo(outputBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            blurScript.destroy();
        } finally {
            rs.destroy();
        }

        return outputBitmap;
    }
}
