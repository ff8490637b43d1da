package com.miratia.client.thcommonui.api.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable with a transparent hole in the shape of the source path, so whatever lies
 * behind shows through it. Without a path the drawable is drawn whole.
 */
public class HoleDrawable extends Drawable {

    private final Drawable mDrawable;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mSrcPath;

    public HoleDrawable(Drawable drawable) {
        mDrawable = drawable;
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setSrcPath(Path srcPath) {
        mSrcPath = srcPath;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mSrcPath == null) {
            mDrawable.draw(canvas);
            return;
        }
        // The hole is cleared in a layer of its own so it does not punch through what the
        // canvas already holds beneath this drawable.
        Rect bounds = getBounds();
        int saveCount = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null, Canvas.ALL_SAVE_FLAG);
        mDrawable.draw(canvas);
        canvas.drawPath(mSrcPath, mClearPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
