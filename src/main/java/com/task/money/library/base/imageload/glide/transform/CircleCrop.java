package com.task.money.library.base.imageload.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the loaded bitmap to a circle, or, when rounded, to its centre with rounded corners of the
 * given radius.
 */
public class CircleCrop extends BitmapTransformation {

    private static final String ID = "com.task.money.library.base.imageload.glide.transform.CircleCrop";

    private final boolean rounded;
    private final int radius;

    public CircleCrop(Context context) {
        this(context, false, 0);
    }

    public CircleCrop(Context context, boolean rounded, int radius) {
        this.rounded = rounded;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (rounded) {
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return TransformationUtils.roundedCorners(pool, cropped, radius);
        }
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCrop && ((CircleCrop) o).rounded == rounded && ((CircleCrop) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + (rounded ? 1 : 0)) * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(5).put((byte) (rounded ? 1 : 0)).putInt(radius).array());
    }
}
