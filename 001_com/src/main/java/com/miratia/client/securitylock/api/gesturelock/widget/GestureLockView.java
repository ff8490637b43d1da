/*
 * Touches feed selectPointAt, which adds each newly hit point to the gesture. When the finger
 * lifts, onGestureFinished judges the gesture for the current mode and input stays locked until
 * resetGesture or setMode. onSizeChanged computes the circle centres and radius that both the hit
 * test and onDraw use, so touches before the first layout hit nothing. The reset mode keeps the
 * first accepted gesture between the two drawings, and the verify mode keeps a count of tries left
 * between gestures.
 */
package com.miratia.client.securitylock.api.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. Points are numbered 0 to 8, row by row; a gesture is the list of points passed
 * through. In MODE_RESET (0) the user draws a new gesture twice (at least getMinCount() points)
 * and OnLockResetListener hears how it went; in MODE_VERIFY (1) the gesture is checked against
 * the answer (the list's text form, e.g. "[0, 1, 2, 5]") and OnLockVerifyListener hears the
 * result and the tries left out of setTryTimes.
 */
public class GestureLockView extends View {

    public static final int MODE_RESET = 0;
    public static final int MODE_VERIFY = 1;

    private static final int DEFAULT_MIN_COUNT = 4;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3A7AF5;
    private static final int COLOR_ERROR = 0xFFF04B4B;

    public interface OnLockVerifyListener {
        void onGestureSelected(int position);

        void onGestureSucceed();

        void onGestureFailed(int leftTimes);

        void onGestureTryTimesBoundary();
    }

    public interface OnLockResetListener {
        void onConnectCountUnmatched(int needCount, int inputCount);

        void onFirstPasswordFinished(List<Integer> answerList);

        void onSetPasswordFinished(boolean isEqualsFirstPwd, List<Integer> answerList);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mCenterX = new float[9];
    private final float[] mCenterY = new float[9];
    private float mRadius;

    /**
     * Points of the gesture being drawn, in the order touched; each point appears at most once.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    /**
     * The gesture to match in verify mode. While it is empty, no gesture can succeed.
     */
    private List<Integer> mAnswer = new ArrayList<>();
    /**
     * The first gesture drawn in reset mode; it stays null until one with enough points is
     * accepted.
     */
    private List<Integer> mFirstInput;
    private int mMode = MODE_VERIFY;
    private int mMinCount = DEFAULT_MIN_COUNT;
    private int mTryTimes = 5;
    private int mLeftTimes = 5;
    private boolean mHidePath;
    private boolean mError;
    /**
     * Becomes false once a gesture is finished, and true again only through resetGesture or
     * setMode.
     */
    private boolean mTouchable = true;
    private float mTouchX;
    private float mTouchY;
    private OnLockVerifyListener mVerifyListener;
    private OnLockResetListener mResetListener;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMode(int mode) {
        mMode = mode;
        // Changing mode drops any first reset gesture, so a reset always starts over.
        mFirstInput = null;
        resetGesture();
    }

    public int getMinCount() {
        return mMinCount;
    }

    /**
     * The gesture to check against, in the text form of the point list; empty or null for none.
     */
    public void setAnswer(String answer) {
        mAnswer = new ArrayList<>();
        if (answer == null) {
            return;
        }
        // For example, "[0, 1, 2, 5]" loses its brackets, is split on commas and trimmed, and
        // gives 0, 1, 2, 5. An empty string leaves one empty part, which is skipped. Text that is
        // not a number makes parseInt throw NumberFormatException.
        for (String part : answer.replace("[", "").replace("]", "").split(",")) {
            String digit = part.trim();
            if (!digit.isEmpty()) {
                mAnswer.add(Integer.parseInt(digit));
            }
        }
    }

    public void setTryTimes(int tryTimes) {
        mTryTimes = tryTimes;
    }

    public void setLeftTimes(int leftTimes) {
        // The cap uses the current try count, so setTryTimes must be called first. For example,
        // with tryTimes 5, setLeftTimes(8) stores 5.
        mLeftTimes = Math.min(leftTimes, mTryTimes);
    }

    public void setHidePath(boolean hidePath) {
        mHidePath = hidePath;
        invalidate();
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        mVerifyListener = listener;
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        mResetListener = listener;
    }

    /**
     * Clears the drawn gesture and accepts a new one.
     */
    public void resetGesture() {
        mSelected.clear();
        mError = false;
        mTouchable = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 300×300 view gives cells of 100 and centres at 50, 150 and 250. The
        // radius is then 25 and the stroke about 4.2.
        float cell = Math.min(w, h) / 3f;
        float offsetX = (w - cell * 3) / 2f;
        float offsetY = (h - cell * 3) / 2f;
        for (int i = 0; i < 9; i++) {
            mCenterX[i] = offsetX + cell * (i % 3) + cell / 2f;
            mCenterY[i] = offsetY + cell * (i / 3) + cell / 2f;
        }
        mRadius = cell / 4f;
        mPaint.setStrokeWidth(mRadius / 6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = mError ? COLOR_ERROR : COLOR_SELECTED;
        // With the path hidden, the touched points and lines still appear once a gesture is wrong,
        // drawn in the error colour.
        boolean showPath = !mHidePath || mError;
        for (int i = 0; i < 9; i++) {
            boolean selected = mSelected.contains(i) && showPath;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(selected ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius, mPaint);
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius / 3f, mPaint);
            }
        }
        if (!showPath || mSelected.isEmpty()) {
            return;
        }
        mPaint.setColor(activeColor);
        for (int i = 1; i < mSelected.size(); i++) {
            int from = mSelected.get(i - 1);
            int to = mSelected.get(i);
            canvas.drawLine(mCenterX[from], mCenterY[from], mCenterX[to], mCenterY[to], mPaint);
        }
        // A rubber line follows the finger only while input is still accepted.
        if (mTouchable) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(mCenterX[last], mCenterY[last], mTouchX, mTouchY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false once a gesture is finished means the view takes no further touches until
        // it is reset.
        if (!mTouchable) {
            return false;
        }
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a new gesture, clearing the previous points and any error.
                mSelected.clear();
                mError = false;
                selectPointAt(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointAt(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger without having touched any point does nothing, and the view
                // stays touchable.
                if (!mSelected.isEmpty()) {
                    mTouchable = false;
                    // A copy is handed on, so later clearing of mSelected does not change lists
                    // already given to listeners.
                    onGestureFinished(new ArrayList<>(mSelected));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - mCenterX[i];
            float dy = y - mCenterY[i];
            // A hit means lying within the radius of a centre. Points already in the gesture are
            // skipped, and at most one point is added per event. A fast move that passes over a
            // point between two events therefore does not pick it up.
            if (dx * dx + dy * dy <= mRadius * mRadius && !mSelected.contains(i)) {
                mSelected.add(i);
                // The start of a new gesture is reported, so the host can restore its tip.
                if (mVerifyListener != null && mSelected.size() == 1) {
                    mVerifyListener.onGestureSelected(i);
                }
                return;
            }
        }
    }

    private void onGestureFinished(List<Integer> input) {
        if (mMode == MODE_RESET) {
            // Without a reset listener the gesture is dropped, but the view stays untouchable
            // until resetGesture.
            if (mResetListener == null) {
                return;
            }
            if (mFirstInput == null) {
                // For example, with the minimum of 4, a 3-point gesture reports
                // onConnectCountUnmatched(4, 3) and shows the error. mFirstInput stays null, so
                // the next gesture is again treated as a first one.
                if (input.size() < mMinCount) {
                    mError = true;
                    mResetListener.onConnectCountUnmatched(mMinCount, input.size());
                } else {
                    mFirstInput = input;
                    mResetListener.onFirstPasswordFinished(input);
                }
            } else {
                // The lists must match point for point, in the same order. mFirstInput is kept
                // either way, so after a mismatch the next gesture is compared with the same first
                // gesture.
                boolean equal = mFirstInput.equals(input);
                mError = !equal;
                mResetListener.onSetPasswordFinished(equal, input);
            }
            return;
        }
        if (mVerifyListener == null) {
            return;
        }
        if (!mAnswer.isEmpty() && mAnswer.equals(input)) {
            // A success restores the full number of tries.
            mLeftTimes = mTryTimes;
            mVerifyListener.onGestureSucceed();
        } else {
            mError = true;
            // For example, with tryTimes 5 the failures report 4, 3, 2 and 1, and the fifth calls
            // onGestureTryTimesBoundary. Later failures keep counting down and report the boundary
            // again.
            mLeftTimes--;
            if (mLeftTimes <= 0) {
                mVerifyListener.onGestureTryTimesBoundary();
            } else {
                mVerifyListener.onGestureFailed(mLeftTimes);
            }
        }
    }
}
