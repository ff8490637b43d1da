/*
 * Glide bitmap transformation that center-crops an image to the requested size and draws it into a
 * pooled bitmap with rounded corners of 4 dp, converted to pixels. equals, hashCode and
 * updateDiskCacheKey all derive from that pixel radius, so Glide treats two instances with the
 * same radius as the same transformation in its memory and disk caches.
 */
package com.miratia.client.thutils.api.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops the image to the target size and rounds its corners (DEFAULT_RADIUS_DP).
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.miratia.client.thutils.api.glide.RoundedCornersTransformation";
    private static final float DEFAULT_RADIUS_DP = 4f;

    private final float mRadius;

    public RoundedCornersTransformation(Context context) {
        // Radius in pixels: on a screen of density 3.0, 4 dp gives 12 px.
        mRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped source. CLAMP would repeat edge pixels, but that never
        // shows because the drawn rect matches the bitmap size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // Detaches the canvas from result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // Radius is scaled by 100 so fractional radii differ: 10.5 px adds 1050.
        return ID.hashCode() + (int) (mRadius * 100);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
