/*
 * Sizes views from the screen width and fixed height-to-width ratios, converts between dp and px
 * using the display density, reads the status bar and action bar heights, enlarges touch areas
 * through a parent TouchDelegate, and clips views to rounded outlines. The three resize methods
 * all go through getViewHeightByWidth and then rewrite the view's MarginLayoutParams, so the view
 * must already carry such params from its parent. getDensity and getStatusbarHeight read the
 * application context from LauncherApplicationAgent, while the other methods use the Context
 * passed in.
 */
package com.miratia.client.thutils.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ViewCalculateUtils {

    /**
     * Created lazily in getInstance; the class has no instance fields, so every method behaves the
     * same on any instance.
     */
    private static ViewCalculateUtils instance;

    public static ViewCalculateUtils getInstance() {
        if (null == instance) {
            synchronized (ViewCalculateUtils.class) {
                instance = new ViewCalculateUtils();
            }
        }
        return instance;
    }


    //=================设置View大小占屏幕宽和高的比例START=========================
    //高宽比：设计稿高度/设计稿宽度
    private static float VALUE_7DIVIDE16 = (float) 0.437,
            VALUE_249DIVIDE580 = (float) 0.429,
            VALUE_260DIVIDE750 = (float) 0.347,
            VALUE_1DIVIDE3 = (float) 0.333;
    /**
     * Public default banner ratio; with a 1080 px wide screen, getViewHeightByWidth gives
     * (int)(1080 * 0.327) = 353 px.
     */
    public static final float DEFAULT_BANNER_RATIO = 0.327F;

    /**
     * The cast truncates rather than rounds: 1080 px at ratio 0.347 is 374.76, returned as 374.
     */
    public int getViewHeightByWidth(int screenWidth, float valueItem) {
        return (int) (screenWidth * valueItem);
    }

    //设置体验金图片大小
    public void resizeExperienceImgView(Context mContext, View itemView) {
        ScreenUtil screenUtil = ScreenUtil.getInstance();
        int screenWidth = screenUtil.getScreenWidth(mContext);
        // The image is a square one eighth of the screen width, so 1080 px gives 135 px on each
        // side.
        int itemImgHeight = getViewHeightByWidth(screenWidth, (float) 0.125);

        // The cast throws ClassCastException unless the parent supplied MarginLayoutParams; the
        // two methods below share this precondition.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.height = itemImgHeight;
        params.width = itemImgHeight;
        // The right margin is half the side using integer division (135 / 2 = 67), and the bottom
        // margin is a fixed 48 dp converted to px.
        params.setMargins(0, 0, itemImgHeight / 2, dip2px(mContext, 48));
        itemView.setLayoutParams(params);
    }

    //设置今日海报图片大小，图片比例260:750
    public void resizeTodayPosterImgView(Context mContext, View itemView) {
        ScreenUtil screenUtil = ScreenUtil.getInstance();
        int screenWidth = screenUtil.getScreenWidth(mContext);
        // The poster is full width at 260:750; on a 750 px screen this gives (int)(750 * 0.347) =
        // 260 px high.
        int itemImgHeight = getViewHeightByWidth(screenWidth, VALUE_260DIVIDE750);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.width = screenWidth;
        params.height = itemImgHeight;
        // Margins are cleared so the computed screen-width size is not shifted by leftover
        // margins.
        params.setMargins(0, 0, 0, 0);
        itemView.setLayoutParams(params);
    }

    //按给定宽度和高宽比设置视图大小
    public void resizeViewHeightByHeightAndWidthRatio(Context mContext, View itemView, float ratio, int width) {
        // The width comes from the caller rather than the screen; for example, width 600 at
        // DEFAULT_BANNER_RATIO gives (int)196.2 = 196 px.
        int itemImgHeight = getViewHeightByWidth(width, ratio);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.width = width;
        params.height = itemImgHeight;
        params.setMargins(0, 0, 0, 0);
        itemView.setLayoutParams(params);
    }
    //=================设置View大小占屏幕宽和高的比例END=========================


    //=================单位转换START=========================

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to nearest: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 100 px at density 3 is 33.33, which gives 33.
        return (int) (pxValue / scale + 0.5f);
    }
    //====================单位转换END========================


    /**
     * Get display density.
     */
    public static float getDensity() {
        // Reads the density from the application context held by LauncherApplicationAgent, so no
        // caller Context is needed.
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Get status bar height.
     */
    public int getStatusbarHeight() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        // Looks up the platform dimen named status_bar_height at runtime; getDimensionPixelSize
        // returns it already converted to whole pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 获取ActionBar高度.
     */
    public int getActionBarHeight(Context context) {
        // Resolves actionBarSize from the context's theme, and getDimension falls back to 0 if the
        // theme lacks it. recycle must come after the read because it returns the TypedArray for
        // reuse.
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float h = actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        return (int) h;
    }

    //=====================扩展TouchDelegate START==========================

    /**
     * 给通过parent获取的view执行TouchDelegate
     *
     * @param view view是高度较小的view，例如复选框
     * @param px   四周各扩展的像素数
     */
    public void increaseTouchDelegate(final View view, final int px) {
        if (view == null) {
            return;
        }
        // Post in the parent's message queue to make sure the parent lays out its children before you call getHitRect()
        final View parentView = (View) view.getParent();
        // post is called on the parent at once, so the view must already have a parent. The hit
        // rect is read only inside the runnable, after the parent has laid out its children.
        parentView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The bounds for the delegate view
                        Rect delegateArea = new Rect();
                        // getHitRect gives the bounds in the parent's coordinates, which is what
                        // TouchDelegate expects; a 40x40 view with px 20 grows to 80x80.
                        view.getHitRect(delegateArea);
                        delegateArea.top -= px;
                        delegateArea.bottom += px;
                        delegateArea.left -= px;
                        delegateArea.right += px;

                        // The parent is checked again when the runnable runs; if it is still a
                        // View, the delegate goes on the parentView captured earlier.
                        if (View.class.isInstance(view.getParent())) {
                            // A parent holds a single TouchDelegate, so this replaces any delegate
                            // previously set for another child.
                            parentView.setTouchDelegate(new TouchDelegate(delegateArea, view));
                        }
                    }
                });
    }

    /**
     * 顺时针扩展view的TouchDelegate
     */
    public void increaseTouchDelegate(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        // Unlike the single-value version, this runs immediately, so the view must already be laid
        // out for getHitRect to return real bounds.
        Rect delegateArea = new Rect();
        view.getHitRect(delegateArea);
        // Each side grows by its own amount, taken in the order left, top, right, bottom.
        delegateArea.left -= left;
        delegateArea.top -= top;
        delegateArea.right += right;
        delegateArea.bottom += bottom;
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(new TouchDelegate(delegateArea, view));
        }
    }

    //=====================扩展TouchDelegate END==========================

    /**
     * 设置view的圆角化属性
     *
     * @param view   设置圆角化的view
     * @param radius 以px为单位的圆角半径
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setClipViewCornerRadius(View view, final int radius) {
        // Does nothing below API 21, for a null view, or for a negative radius; a radius of 0
        // still clips to the plain rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null && radius >= 0) {
            ViewOutlineProvider vop = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Width and height are read each time the outline is built, so the rounded
                    // shape follows later size changes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            };
            view.setOutlineProvider(vop);
            view.setClipToOutline(true);
        }
    }
}
