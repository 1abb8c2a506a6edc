/*
 * Blurs by averaging each channel over a window of 2 * radius + 1 pixels, first along rows into a
 * scratch array, then along columns back into the pixel array. The result is written into an
 * ARGB_8888 bitmap from Glide's pool at the source size, so outWidth and outHeight do not change
 * the result. equals, hashCode and the disk cache key depend only on the radius, so Glide caches
 * one result per radius.
 */
package com.zalneto.android.core.util.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Box blur (a horizontal then a vertical pass) of the given radius in px.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.zalneto.android.core.util.glide.transform.BlurTransformation";
    /**
     * Radius in px; 0 makes the window a single pixel and leaves the image unchanged.
     */
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Row pass: w pixels per line, neighbours 1 apart, h lines starting w apart.
        blur(pixels, tmp, w, h, 1, w);
        // Column pass: h pixels per line, neighbours w apart, w lines starting 1 apart; it reads
        // the row pass output.
        blur(tmp, pixels, h, w, w, 1);
        // Every pixel of the pooled bitmap is overwritten by setPixels, so its old contents do not
        // matter.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each line of len pixels (step apart) over the window [i - radius, i + radius];
     * lines start lineStep apart.
     */
    private void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so edge pixels average fewer samples; with
                // radius 2 at i = 0 it covers k = 0..2 and n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[start + k * step];
                    // Unsigned shift, so an alpha above 127 is not sign-extended into a negative
                    // sum.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // n is at least 1 because k = i is always inside the window; integer division
                // truncates each channel.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
