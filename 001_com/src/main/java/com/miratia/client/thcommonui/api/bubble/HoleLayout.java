/*
 * Wraps the layout's own background, or a guide_bg color when it has none, in a HoleDrawable and
 * hands that drawable a rounded-rectangle path built from a target view's on-screen bounds.
 * setHolePath(View, …) measures the target with getViewPositionInActivity, builds the path and
 * stores it through setHolePath(Path). It then sizes and places the first child, or a new plain
 * View, over the same rectangle and calls the onHolePathChange hook. onLayout sends the stored
 * path to the drawable again after every layout pass. A path is forwarded only once initView has
 * created the drawable.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class HoleLayout extends RelativeLayout {

    private HoleDrawable mBackground;
    private Path holePath;
    private int screenWidth;
    private int screenHeight;

    private View holeView;

    /**
     * Corner radius in pixels used by the two shorter setHolePath overloads; only the (Context,
     * AttributeSet) constructor sets it to 8dp, so the other constructors leave it at 0, which
     * gives square corners.
     */
    private float holeRadio ;

    public enum Position {
        TOP, BOTTOM
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HoleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public HoleLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HoleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
        holeRadio = ViewCalculateUtils.getInstance().dip2px(context, 8);
    }

    public HoleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    protected void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        Drawable drawable = getBackground();
        if (drawable == null) {
            drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.guide_bg));
        }

        screenWidth = ScreenUtil.getInstance().getScreenWidth(context);
        screenHeight = ScreenUtil.getInstance().getScreenHeight(context);

        mBackground = new HoleDrawable(drawable);
        // setBackground exists from API 16 on; older devices take the same drawable through
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(mBackground);
        } else {
            setBackgroundDrawable(mBackground);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applies the stored path after each layout so the drawable keeps the current hole;
        // with no path set yet, nothing is sent.
        if (null != holePath) {
            mBackground.setSrcPath(holePath);
        }
    }

    /**
     * Returns null for a null view, otherwise its global visible rect; when not fullscreen, both
     * edges move up by the status bar height, e.g. top 300 with a 72px bar becomes 228.
     */
    public Rect getViewPositionInActivity(View view, boolean isFullscreen) {
        Rect viewBound = null;
        if (null != view) {
            viewBound = new Rect();
            view.getGlobalVisibleRect(viewBound);
            if (!isFullscreen) {

                int statusHeight = ViewCalculateUtils.getInstance().getStatusbarHeight();

                if (statusHeight > 0) {
                    viewBound.top = viewBound.top - statusHeight;
                    viewBound.bottom = viewBound.bottom - statusHeight;
                }
            }

        }
        return viewBound;
    }

    public void setHolePath(Path holePath) {
        this.holePath = holePath;
        // The field takes even a null path, but the drawable and redraw are touched only for a
        // non-null path, so a null leaves the drawable's previous path in place.
        if (null != this.holePath && null != mBackground) {
            mBackground.setSrcPath(this.holePath);
            invalidate();
        }
    }

    /**
     * Uses the default corner radius and places the hole view with Position.BOTTOM.
     */
    public Rect setHolePath(View holeTargetView, boolean isFullscreen) {
        return setHolePath(holeTargetView, holeRadio, isFullscreen, Position.BOTTOM);
    }

    public Rect setHolePath(View holeTargetView, boolean isFullscreen, Position position) {
        return setHolePath(holeTargetView, holeRadio, isFullscreen, position);
    }

    public Rect setHolePath(View holeTargetView, float radio, boolean isFullscreen, Position position) {
        Rect coordinate = getViewPositionInActivity(holeTargetView, isFullscreen);

        // A null target gives a null rect, so nothing changes, the hook is not called and null is
        // returned.
        if (null != coordinate) {
            Path holePath = new Path();
            holePath.addRoundRect(new RectF(coordinate.left, coordinate.top, coordinate.right, coordinate.bottom), radio, radio, Path.Direction.CW);
            setHolePath(holePath);

            // Reuses the first child as the hole view; an empty layout gets a plain View. The cast
            // below needs RelativeLayout.LayoutParams on that child.
            holeView = getChildAt(0);
            if (holeView == null) {
                holeView = new View(getContext());
                addView(holeView);
            }

            LayoutParams layoutParams = (LayoutParams) holeView.getLayoutParams();
            // Width and height come from the rect, e.g. (40, 228, 340, 328) gives 300 x 100.
            layoutParams.width = (coordinate.right - coordinate.left);
            layoutParams.height = (coordinate.bottom - coordinate.top);
            // A null position throws at this switch. Each case clears the opposite parent rule
            // first, so switching between TOP and BOTTOM does not leave both rules set.
            switch (position) {
                case BOTTOM:
                    layoutParams.setMargins(coordinate.left, coordinate.top, 0, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case TOP:
                    // Anchors to the bottom with a bottom margin of screenHeight minus the rect
                    // bottom, e.g. 1920 - 328 = 1592.
                    layoutParams.setMargins(coordinate.left, 0, 0, screenHeight - coordinate.bottom);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    break;
            }

            holeView.setLayoutParams(layoutParams);

            onHolePathChange(coordinate);
        }
        return coordinate;
    }

    /**
     * Empty hook, called with the target's rect only after a non-null rect has been applied.
     */
    protected void onHolePathChange(Rect coordinate) {

    }
    /**
     * Does nothing in this class.
     */
    public void setGuideViewType(int type) {
    }
}
