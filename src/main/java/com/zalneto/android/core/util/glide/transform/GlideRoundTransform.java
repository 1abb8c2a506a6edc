/*
 * Crops to the requested output size keeping the center, then rounds the corners with a px radius
 * converted from dp once in the constructor. equals, hashCode and the disk cache key all use that
 * px radius.
 */
package com.zalneto.android.core.util.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops, then rounds the corners; radius is in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.zalneto.android.core.util.glide.transform.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        // dp to px, rounded half up: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8 px.
        this.radius = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final bounds rather than on the source
        // image's.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds the px value, so the same dp on screens of different density gives
        // different cache entries.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
