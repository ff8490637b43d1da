/*
 * Shows an image through two matrices: a base matrix that fits the drawable centred in the padded
 * view, and a support matrix holding the user's zoom and pan, concatenated into the image matrix
 * on every change. Pinch, double tap and drag go through a ScaleGestureDetector and a
 * GestureDetector that change only the support matrix, after which checkAndApply pulls the image
 * back over the view. A new drawable or a new size rebuilds the base matrix and drops any zoom.
 */
package com.miratia.client.thcommonui.api.imageview.zoomImageView.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.miratia.client.thcommonui.api.imageview.zoomImageView.interfaces.OnSingleTapListener;

/**
 * Image that fits the view and can be zoomed with two fingers or a double tap, and moved while
 * zoomed. A single tap goes to the OnSingleTapListener; resetImage goes back to the fitted image.
 */
public class ZoomableImageView extends AppCompatImageView {

    /**
     * Zoom limits relative to the fitted image: 1 is the fitted size, 4 is four times it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** Fits the drawable centred in the view. */
    private final Matrix mBaseMatrix = new Matrix();
    /** The user's zoom and move on top of the fitted image. */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix shared by getDisplayRect and applyMatrix; each rebuilds it from the base and
     * support matrices before use.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];
    private final RectF mDisplayRect = new RectF();

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnSingleTapListener mOnSingleTapListener;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView applies the image matrix only in the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor would spread into every later value of the matrix, so
                // the event is ignored.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                // The new zoom is clamped into MIN_SCALE..MAX_SCALE, and only the remaining ratio
                // is applied around the fingers' focus; example: at 3.5 with factor 1.5 the target
                // 5.25 becomes 4, so the matrix is scaled by 4 / 3.5, about 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                checkAndApply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here makes onTouchEvent return true for the down event, so the
                // view keeps receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnSingleTapListener != null) {
                    mOnSingleTapListener.onSingleTap();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Toggles: below 2x it zooms to 2x around the tap, otherwise back to the fitted
                // size; example: at 3x the factor is 1 / 3, and checkAndApply then recentres the
                // image.
                float target = scale < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : MIN_SCALE;
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndApply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning waits while a pinch is in progress, so the two do not both move the
                // image.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndApply();
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.mOnSingleTapListener = listener;
    }

    /**
     * Drops the user's zoom and move, showing the whole image fitted again.
     */
    public void resetImage() {
        mSuppMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable needs a new fit and starts unzoomed.
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size change refits, which also drops the user's zoom.
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // While zoomed the image moves under the finger, so a pager around it must not take the
        // drag; at the fitted size the pager may page as usual.
        ViewParent parent = getParent();
        if (parent != null) {
            // Two fingers count as zoomed too, so a pinch that starts at the fitted size is not
            // taken by the parent.
            boolean zoomed = getScale() > MIN_SCALE || event.getPointerCount() > 1;
            parent.requestDisallowInterceptTouchEvent(zoomed);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        // The non-short-circuit OR feeds both detectors every event, even when the first has
        // already handled it.
        handled |= mGestureDetector.onTouchEvent(event);
        return handled;
    }

    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // The support matrix only scales uniformly and translates, so its X scale is the zoom over
        // the fitted image, and 1 means unzoomed.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        if (mBaseMatrix == null) {
            // Called from the ImageView constructor, before this class's fields exist.
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        // Without a drawable, a laid-out size or an intrinsic size, the base stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio, fits the whole drawable and centres it; e.g. a
            // 2000x1000 image in a 1000x1000 view becomes 1000x500, with 250 px above and below.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: no gap on a side where the image is wider or taller
     * than the view, centred where it is smaller.
     */
    private void checkAndApply() {
        // Example for the width: in a 1000 px view, an 800 px wide image at left 150 moves by (200
        // / 2) - 150 = -50 to be centred; a 2000 px image at left 30 is pulled back by 30, and one
        // whose right edge is at 900 is pushed right by 100.
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Base first, then support, so the user's zoom and pan act in view coordinates on the
        // already fitted image.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Mapping the drawable's intrinsic bounds gives where it now lies in the view.
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
