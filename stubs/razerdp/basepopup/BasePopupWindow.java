// Stand-in for BasePopup 2.x razerdp.basepopup.BasePopupWindow, backed by android.widget.PopupWindow:
// a popup whose content (onCreateContentView, created with the popup) sits on a full-window mask of
// the background colour. showPopupWindow(anchor) places the content below (Gravity.BOTTOM) or above
// (Gravity.TOP) the anchor, moved by the offsets, after the OnBeforeShowCallback agrees; the show
// and dismiss animations run on the content, and a touch on the mask dismisses.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public interface OnBeforeShowCallback {
        /** Return false to cancel the show. */
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final FrameLayout mRootView;
    private final View mMaskView;
    private final View mContentView;

    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mOffsetX;
    private int mOffsetY;
    private int mPopupGravity = Gravity.CENTER;
    private int mBackgroundColor = Color.parseColor("#8f000000");
    private boolean mAlignBackground;
    private int mAlignBackgroundGravity = Gravity.TOP;
    private OnBeforeShowCallback mOnBeforeShowCallback;
    private OnDismissListener mOnDismissListener;
    private boolean mDismissAnimating;

    private final Runnable mDismissAtOnce = new Runnable() {
        @Override
        public void run() {
            dismissAtOnce();
        }
    };

    public BasePopupWindow(Context context) {
        mContext = context;
        mRootView = new FrameLayout(context);
        mMaskView = new View(context);
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.addView(mMaskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView = onCreateContentView();
        if (mContentView != null) {
            // Touches on the content never reach the mask.
            mContentView.setClickable(true);
        }
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDismissAnimating = false;
                if (mContentView != null) {
                    mContentView.removeCallbacks(mDismissAtOnce);
                    mContentView.clearAnimation();
                }
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /** The popup content; called once, while the popup is built. */
    public abstract View onCreateContentView();

    /** The animation run on the content when it shows (none by default). */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** The animation run on the content before it goes away (none by default). */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    /** The content width (px, or a ViewGroup.LayoutParams constant). */
    public void setWidth(int width) {
        mWidth = width;
    }

    /** The content height (px, or a ViewGroup.LayoutParams constant). */
    public void setHeight(int height) {
        mHeight = height;
    }

    /** The content height: the one set, else the measured one. */
    public int getHeight() {
        if (mHeight > 0) {
            return mHeight;
        }
        return measureContent()[1];
    }

    public int getWidth() {
        if (mWidth > 0) {
            return mWidth;
        }
        return measureContent()[0];
    }

    public int getScreenHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    private int[] measureContent() {
        if (mContentView == null) {
            return new int[]{0, 0};
        }
        int widthSpec = mWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY)
                : mWidth == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = mHeight > 0
                ? View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(getScreenHeight(), View.MeasureSpec.AT_MOST);
        mContentView.measure(widthSpec, heightSpec);
        return new int[]{mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight()};
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    /** Where the content goes: Gravity.BOTTOM below the anchor, Gravity.TOP above it, else centred. */
    public void setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
    }

    /** The colour of the mask around the content. */
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    /** With true, the mask covers only the side of the content given by setAlignBackgroundGravity. */
    public void setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
    }

    /** Gravity.TOP: the mask starts at the content's top edge; Gravity.BOTTOM: it ends at its bottom. */
    public void setAlignBackgroundGravity(int gravity) {
        mAlignBackgroundGravity = gravity;
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the content by the anchor, following the popup gravity and offsets. */
    public void showPopupWindow(View anchorView) {
        if (mContentView == null || isShowing()) {
            return;
        }
        Animation showAnimation = onCreateShowAnimation();
        if (mOnBeforeShowCallback != null
                && !mOnBeforeShowCallback.onBeforeShow(mRootView, anchorView, showAnimation != null)) {
            return;
        }
        int[] anchor = new int[2];
        anchorView.getLocationInWindow(anchor);
        int[] size = measureContent();
        int windowHeight = anchorView.getRootView().getHeight();
        if (windowHeight <= 0) {
            windowHeight = getScreenHeight();
        }

        int left;
        int top;
        int verticalGravity = mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (verticalGravity == Gravity.BOTTOM) {
            left = anchor[0] + mOffsetX;
            top = anchor[1] + anchorView.getHeight() + mOffsetY;
        } else if (verticalGravity == Gravity.TOP) {
            left = anchor[0] + mOffsetX;
            top = anchor[1] - size[1] + mOffsetY;
        } else {
            left = (getScreenWidth() - size[0]) / 2 + mOffsetX;
            top = (windowHeight - size[1]) / 2 + mOffsetY;
        }
        if (mWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            left = 0;
        }

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                mWidth > 0 ? mWidth : mWidth == ViewGroup.LayoutParams.MATCH_PARENT
                        ? ViewGroup.LayoutParams.MATCH_PARENT : size[0],
                mHeight > 0 ? mHeight : size[1]);
        contentParams.leftMargin = Math.max(0, left);
        contentParams.topMargin = Math.max(0, top);
        if (mContentView.getParent() == null) {
            mRootView.addView(mContentView, contentParams);
        } else {
            mContentView.setLayoutParams(contentParams);
        }

        FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) mMaskView.getLayoutParams();
        maskParams.topMargin = 0;
        maskParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (mAlignBackground) {
            if ((mAlignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                maskParams.height = Math.max(0, top + size[1]);
            } else {
                maskParams.topMargin = Math.max(0, top);
            }
        }
        mMaskView.setLayoutParams(maskParams);
        mMaskView.setBackgroundColor(mBackgroundColor);

        mDismissAnimating = false;
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            mContentView.startAnimation(showAnimation);
        }
    }

    /**
     * Runs the dismiss animation, then closes the popup. A dismiss while that animation runs closes
     * it at once.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (mDismissAnimating) {
            dismissAtOnce();
            return;
        }
        Animation dismissAnimation = onCreateDismissAnimation();
        if (dismissAnimation == null || mContentView == null) {
            dismissAtOnce();
            return;
        }
        mDismissAnimating = true;
        mContentView.startAnimation(dismissAnimation);
        mContentView.postDelayed(mDismissAtOnce, dismissAnimation.getDuration());
    }

    private void dismissAtOnce() {
        mDismissAnimating = false;
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
