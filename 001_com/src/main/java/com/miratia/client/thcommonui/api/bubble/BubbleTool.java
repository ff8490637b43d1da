/*
 * Shows a floating bubble view beside a target view, drawn inside a container that defaults to the
 * decor view of the Activity found by unwrapping the target's context. Fluent setters either style
 * the BubbleView directly or store placement options (align, offsets, autoResize, animation,
 * listener) that setPosition reads later. show() adds the bubble to the container and, on its
 * first pre-draw pass, computes translations from the target's and bubble's window locations, then
 * runs the show animation. Layout listeners on the container and on the bubble call resetShow when
 * a recorded size changes, which removes and re-adds the bubble so it is positioned again. The
 * hidePending flag is shared by hide() and show() so that a show during a running hide animation
 * keeps the bubble visible.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 气泡工具类，可定制容器样式，位置，大小，动画
 */
public class BubbleTool {

    private final View targetView;
    private final Context mContext;

    /**
     * Read only in setPosition to choose the bubble's offset along the target's edge.
     */
    private Align align = Align.START;
    private final BubbleView bubbleView;
    private float transX;           //气泡容器偏移量X
    private float transY;           //气泡容器偏移量Y
    /**
     * All positioning math uses window coordinates, so any non-LinearLayout container works as
     * long as it shares the target's window.
     */
    private ViewGroup container;
    /**
     * Container size recorded at the last positioning; these stay 0 until then, which tells the
     * container listener to ignore earlier layout changes.
     */
    private int containerWidth;
    private int containerHeight;
    private float offsetX;
    private float offsetY;
    /**
     * A null animation makes show and hide act at once, with no animation.
     */
    private BubbleAnimation animation = new FadeBubbleAnimation();
    private OnBubbleListener listener;
    private boolean autoResize;
    /**
     * Created at most once, on the first setPosition that finds the bubble still unmeasured.
     */
    private ViewTreeObserver.OnGlobalLayoutListener bubbleLayoutListener;
    /**
     * True only while a hide animation is running; show() clears it so that hide's end callback
     * does nothing.
     */
    private boolean hidePending;
    /**
     * Bubble size recorded by resetShow and compared by the bubble's layout listener; 0 until the
     * first reset, so the first positive size triggers a reset.
     */
    private int bubbleViewWidth;
    private int bubbleViewHeight;

    /**
     * Entry point; every call builds a new BubbleTool with its own BubbleView.
     */
    public static BubbleTool on(View targetView) {
        return new BubbleTool(targetView);
    }

    /**
     * The container cast relies on the target's context unwrapping to an Activity.
     */
    private BubbleTool(View targetView) {
        this.targetView = targetView;
        this.mContext = getActivityContext(this.targetView.getContext());
        this.bubbleView = new BubbleView(mContext);
        this.container = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
    }

    private Activity getActivityContext(Context context) {
        // Walks the ContextWrapper chain through getBaseContext until an Activity is found,
        // returning null if the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Fail over
        return null;
    }

    public BubbleTool container(final ViewGroup container) {
        if (container instanceof LinearLayout) {
            throw new IllegalStateException("container must not be LinearLayout!");
        }
        this.container = container;
        // The listener stays registered for the container's lifetime and compares against the size
        // stored by setPosition.
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Container sizes are 0 until the first positioning, so changes before that are
                // ignored. If width and height both change, resetShow still runs only once.
                if (containerHeight > 0 && containerHeight != container.getHeight()) {
                    LoggerFactory.getTraceLogger().debug("Bubble", "OnGlobalLayout : OHeight --> " + containerHeight + " NHeight : " + container.getHeight());
                    resetShow();
                } else if (containerWidth > 0 && containerWidth != container.getWidth()) {
                    LoggerFactory.getTraceLogger().debug("Bubble", "OnGlobalLayout : OWidth --> " + containerWidth + " NWidth : " + container.getWidth());
                    resetShow();
                }
            }
        });
        return this;
    }

    /**
     * Bubble相对于TargetView的位置<br/>
     * 如position设置为Position.TOP,则Bubble相对于TargetView的位置在其上方
     *
     * @param position Bubble相对于TargetView的位置
     * @return BubbleTool
     */
    public BubbleTool position(Position position) {
        // The arrow points back toward the target, so each position maps to the opposite arrow
        // direction, e.g. TOP places the bubble above the target with a BOTTOM arrow.
        switch (position) {
            case LEFT:
                bubbleView.setArrowDirection(BubbleView.ArrowDirection.RIGHT);
                break;
            case TOP:
                bubbleView.setArrowDirection(BubbleView.ArrowDirection.BOTTOM);
                break;
            case RIGHT:
                bubbleView.setArrowDirection(BubbleView.ArrowDirection.LEFT);
                break;
            case BOTTOM:
                bubbleView.setArrowDirection(BubbleView.ArrowDirection.TOP);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Bubble的对齐方式，相对于TargetView
     *
     * @param align 对齐方式
     * @return
     */
    public BubbleTool align(Align align) {
        this.align = align;
        return this;
    }

    /**
     * 是否自适应容器大小
     *
     * @param autoResize 是否自适应容器大小
     * @return
     */
    public BubbleTool autoResize(boolean autoResize) {
        // When true, setPosition narrows the bubble's width so it does not extend past the
        // screen's left or right edge.
        this.autoResize = autoResize;
        return this;
    }

    /**
     * 相对于TargetView的X偏移量
     *
     * @param offset X偏移量
     * @return
     */
    public BubbleTool offsetX(float offset) {
        // Added both into the aligned offset and into the side placement, so it shifts the bubble
        // along whichever axis is used.
        this.offsetX = offset;
        return this;
    }

    /**
     * 相对于TargetView的Y偏移量
     *
     * @param offset Y偏移量
     * @return
     */
    public BubbleTool offsetY(float offset) {
        this.offsetY = offset;
        return this;
    }

    /**
     * 气泡箭头高度
     *
     * @param height 气泡箭头高度
     * @return
     */
    public BubbleTool arrowHeight(float height) {
        bubbleView.setArrowHeight(height);
        return this;
    }

    /**
     * 气泡箭头宽度
     *
     * @param width 气泡箭头宽度
     * @return
     */
    public BubbleTool arrowWidth(float width) {
        bubbleView.setArrowWidth(width);
        return this;
    }

    /**
     * 自定义Bubble样式
     *
     * @param view Bubble样式视图
     * @return
     */
    public BubbleTool customView(View view) {
        // Each call adds another child to the bubble; earlier custom views are kept.
        bubbleView.addView(view);
        return this;
    }

    /**
     * 气泡圆角度数
     *
     * @param cornersRadius 气泡圆角度数
     * @return
     */
    public BubbleTool corner(float cornersRadius) {
        bubbleView.setCornersRadius(cornersRadius);
        return this;
    }

    /**
     * 气泡背景色
     *
     * @param color 气泡背景色
     * @return
     */
    public BubbleTool color(int color) {
        bubbleView.setBubbleColor(color);
        return this;
    }

    /**
     * 气泡背景Drawable
     *
     * @param drawable 气泡背景Drawable
     * @return
     */
    public BubbleTool drawable(Drawable drawable) {
        bubbleView.setBubbleDrawable(drawable);
        return this;
    }

    /**
     * 气泡边线宽度
     *
     * @param strokeWidth 气泡边线宽度
     * @return
     */
    public BubbleTool strokeWidth(float strokeWidth) {
        bubbleView.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * 气泡边线颜色
     *
     * @param strokeColor 气泡边线颜色
     * @return
     */
    public BubbleTool strokeColor(int strokeColor) {
        bubbleView.setStrokeColor(strokeColor);
        return this;
    }

    /**
     * 气泡动画<br/>
     * 默认FadeBubbleAnimation,当设置为<b>null 时不会有动画</b>
     *
     * @param animation 气泡动画
     * @return
     */
    public BubbleTool animation(BubbleAnimation animation) {
        this.animation = animation;
        return this;
    }

    /**
     * 气泡展示隐藏监听器
     *
     * @param listener 气泡展示隐藏监听器
     * @return
     */
    public BubbleTool listener(OnBubbleListener listener) {
        this.listener = listener;
        return this;
    }

    private void startShowAnimation() {
        // Without an animation the listener hears onBubbleShow at once; otherwise only at the
        // animation's end.
        if (animation == null) {
            if (listener != null) {
                listener.onBubbleShow();
            }
        } else {
            animation.animateShow(bubbleView, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onBubbleShow();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void startHideAnimation() {
        // Without an animation the bubble goes GONE at once and hidePending is left unchanged.
        if (animation == null) {
            bubbleView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onBubbleHide();
            }
        } else {
            hidePending = true;
            animation.animateHide(bubbleView, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // show() clears hidePending before clearing the animation, so an end callback
                    // fired by that clear, or arriving late, leaves the reshown bubble visible.
                    if (!hidePending) {
                        return;
                    }
                    hidePending = false;
                    bubbleView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onBubbleHide();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 显示气泡
     *
     * @return
     */
    public BubbleTool show() {
        //已经显示
        if (container.indexOfChild(bubbleView) >= 0) {
            // Already attached: cancel any pending hide and running animation and make the bubble
            // visible again, without repositioning, animating or calling onBubbleShow.
            hidePending = false;
            bubbleView.clearAnimation();
            bubbleView.setVisibility(View.VISIBLE);
        } else {
            //显示
            container.addView(bubbleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bubble's size and location are known only after layout, so positioning waits for
            // the first pre-draw pass.
            bubbleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so positioning and the show animation run once per add.
                    bubbleView.getViewTreeObserver().removeOnPreDrawListener(this);
                    setPosition();
                    startShowAnimation();
                    // Returning false cancels this frame's draw, so the bubble is not drawn at its
                    // untranslated spot before being moved.
                    return false;
                }
            });
        }
        return this;
    }

    /**
     * 隐藏气泡
     *
     * @return
     */
    public BubbleTool hide() {
        startHideAnimation();
        return this;
    }

    /**
     * 直接隐藏
     */
    public void hideImmediately() {
        // Skips the animation and keeps the bubble attached to the container, so a later show()
        // takes the already-attached branch.
        bubbleView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onBubbleHide();
        }
    }

    /**
     * 是否显示气泡
     *
     * @return
     */
    public boolean isShowing() {
        // True only when the bubble is attached and not GONE; an INVISIBLE bubble still counts as
        // showing.
        return !(bubbleView.getVisibility() == View.GONE || container.indexOfChild(bubbleView) < 0);
    }

    private void setPosition() {
        //宽高未被项层视图赋值,需要手动初始化
        if (bubbleView.getWidth() == 0 && bubbleView.getHeight() == 0 && bubbleLayoutListener == null) {
            LoggerFactory.getTraceLogger().debug("Bubble", "bubbleView OnGlobalLayout Created");
            bubbleLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LoggerFactory.getTraceLogger().debug("Bubble", "BubbleView OnGlobalLayout : OHeight --> " + bubbleViewHeight + " NHeight : " + bubbleView.getHeight());
                    LoggerFactory.getTraceLogger().debug("Bubble", "BubbleView OnGlobalLayout : OHeight --> " + bubbleViewWidth + " NHeight : " + bubbleView.getWidth());
                    // && binds tighter than ||, so a reset happens when the width is positive and
                    // differs from the recorded width, or the height is positive and differs from
                    // the recorded height.
                    if (bubbleView.getWidth() > 0 && bubbleViewWidth != bubbleView.getWidth()
                            || bubbleView.getHeight() > 0 && bubbleViewHeight != bubbleView.getHeight()) {
                        resetShow();
                    }
                }
            };
            this.bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(bubbleLayoutListener);
            bubbleView.requestLayout();
        } else {
            // Stored so the container listener can detect a later size change.
            containerWidth = container.getWidth();
            containerHeight = container.getHeight();
            // Both locations are in window coordinates, so target minus bubble is the translation
            // that moves the bubble's untranslated origin onto the target's origin.
            final int[] targetLocation = new int[2];
            targetView.getLocationInWindow(targetLocation);
            final int[] bubbleLocation = new int[2];
            bubbleView.getLocationInWindow(bubbleLocation);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int w_screen = dm.widthPixels;
            int h_screen = dm.heightPixels;
            LoggerFactory.getTraceLogger().debug("Bubble", "Screen W : " + w_screen + " H : " + h_screen);
            LoggerFactory.getTraceLogger().debug("Bubble", "TargetView --> (" + targetLocation[0] + "," + targetLocation[1] + ") --> W : " + targetView.getWidth() + " H : " + targetView.getHeight());
            LoggerFactory.getTraceLogger().debug("Bubble", "BubbleView --> (" + bubbleLocation[0] + "," + bubbleLocation[1] + ") --> W : " + bubbleView.getWidth() + " H : " + bubbleView.getHeight());
            // Earlier values are discarded; the location read above is untranslated because
            // resetShow zeroes the translation before re-adding.
            transX = 0;
            transY = 0;
            float arrowPosition = 0;
            float oX = 0;
            float oY = 0;
            // START lines up left and top edges, CENTER centers the bubble on the target, END
            // lines up right and bottom edges; e.g. target width 100, bubble width 60, CENTER
            // gives oX = 20 + offsetX.
            switch (align) {
                case START:
                    oX = offsetX;
                    oY = offsetY;
                    break;
                case CENTER:
                    oX = (targetView.getWidth() - bubbleView.getWidth()) / 2 + offsetX;
                    oY = (targetView.getHeight() - bubbleView.getHeight()) / 2 + offsetY;
                    break;
                case END:
                    oX = targetView.getWidth() - bubbleView.getWidth() + offsetX;
                    oY = targetView.getHeight() - bubbleView.getHeight() + offsetY;
                    break;
                default:
                    break;
            }
            // Arrow LEFT puts the bubble to the right of the target and arrow RIGHT shifts it left
            // by its own width; arrow TOP puts it below the target and arrow BOTTOM shifts it up
            // by its own height. E.g. target at x=200 with width 100, bubble at x=0, arrow LEFT:
            // transX = 200 - 0 + 100 + offsetX = 300 + offsetX.
            switch (bubbleView.getArrowDirection()) {
                case LEFT:
                    arrowPosition = calculateLeftAndRightArrowPosition(oY);
                    transX = targetLocation[0] - bubbleLocation[0] + targetView.getWidth() + offsetX;
                    transY = targetLocation[1] - bubbleLocation[1] + oY;
                    break;
                case TOP:
                    arrowPosition = calculateTopAndBottomArrowPosition(oX);
                    transX = targetLocation[0] - bubbleLocation[0] + oX;
                    transY = targetView.getHeight() + targetLocation[1] - bubbleLocation[1] + offsetY;
                    break;
                case RIGHT:
                    arrowPosition = calculateLeftAndRightArrowPosition(oY);
                    transX = targetLocation[0] - bubbleLocation[0] - bubbleView.getWidth() + offsetX;
                    transY = targetLocation[1] - bubbleLocation[1] + oY;
                    break;
                case BOTTOM:
                    arrowPosition = calculateTopAndBottomArrowPosition(oX);
                    transX = targetLocation[0] - bubbleLocation[0] + oX;
                    transY = targetLocation[1] - bubbleLocation[1] - bubbleView.getHeight() + offsetY;
                    break;
                default:
                    break;
            }
            LoggerFactory.getTraceLogger().debug("Bubble", "ArrowPosition --> " + arrowPosition);
            // Set before translating so the arrow is drawn at the spot facing the target.
            bubbleView.setArrowPosition(arrowPosition);
            LoggerFactory.getTraceLogger().debug("Bubble", "TranslationX --> " + transX);
            LoggerFactory.getTraceLogger().debug("Bubble", "TranslationY --> " + transY);
            bubbleView.setTranslationX(transX);
            bubbleView.setTranslationY(transY);
            // Re-read only to log where the translated bubble ended up.
            bubbleView.getLocationInWindow(bubbleLocation);
            LoggerFactory.getTraceLogger().debug("Bubble", "BubbleView --> (" + bubbleLocation[0] + "," + bubbleLocation[1] + ")");
            if (autoResize) {
                autoResizeBubbleView();
            }
        }
    }

    /**
     * Bubble容器的宽对于原点
     *
     * @return X轴的偏移量
     */
    public float getX() {
        // Translation from the last setPosition; 0 before the first positioning.
        return transX;
    }

    /**
     * Bubble容器的高对于原点
     *
     * @return Y轴的偏移量
     */
    public float getY() {
        return transY;
    }

    public int getWidth() {
        // 0 until the bubble has been laid out.
        return this.bubbleView.getWidth();
    }

    public int getHeight() {
        return this.bubbleView.getHeight();
    }

    /**
     * 重置位置并重新显示
     */
    private void resetShow() {
        // Translation is zeroed so the next setPosition reads the bubble's untranslated location.
        bubbleView.setTranslationX(0);
        bubbleView.setTranslationY(0);
        // Removing the bubble makes show() take the add branch, which positions and animates
        // again.
        container.removeView(bubbleView);
        show();
        // Recording the current size means the bubble listener fires again only on a further
        // change.
        bubbleViewWidth = this.bubbleView.getWidth();
        bubbleViewHeight = this.bubbleView.getHeight();
    }

    private float calculateLeftAndRightArrowPosition(float offset) {
        // If the bubble is taller than the target, the arrow is centered on the target, corrected
        // by the bubble's offset oY; otherwise it is centered on the bubble. E.g. target 40,
        // bubble 100, CENTER, arrow 10: oY = -30, position = (40-10)/2 + 30 = 45.
        return bubbleView.getHeight() > targetView.getHeight() ?
                (targetView.getHeight() - bubbleView.getArrowHeight()) / 2 - offset :
                (bubbleView.getHeight() - bubbleView.getArrowHeight()) / 2;
    }

    private float calculateTopAndBottomArrowPosition(float offset) {
        // If the target is wider, the arrow is centered on the bubble; otherwise it is centered on
        // the target, minus oX. E.g. target 60, bubble 200, START, no offset, arrow 10: position =
        // (60-10)/2 = 25.
        return targetView.getWidth() > bubbleView.getWidth() ?
                (bubbleView.getWidth() - bubbleView.getArrowWidth()) / 2 :
                (targetView.getWidth() - bubbleView.getArrowWidth()) / 2 - offset;
    }

    private void autoResizeBubbleView() {
        int[] bubbleLocation = new int[2];
        // Screen coordinates are compared with the display width from DisplayMetrics.
        bubbleView.getLocationOnScreen(bubbleLocation);
        ViewGroup.LayoutParams lp = bubbleView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // Left edge off-screen: width shrinks to the visible part and the X translation is
        // dropped; e.g. x = -20, width 150 gives width 130.
        if (bubbleLocation[0] < 0) {
            lp.width = bubbleLocation[0] + bubbleView.getWidth();
            bubbleView.setLayoutParams(lp);
            bubbleView.setTranslationX(0);
        }
        // Right edge past the screen: width is cut to what fits; e.g. screen 1080, x = 1000 gives
        // width 80.
        if (bubbleLocation[0] + bubbleView.getWidth() > w_screen) {
            lp.width = w_screen - bubbleLocation[0];
            bubbleView.setLayoutParams(lp);
        }
    }

    /**
     * Side of the target on which the bubble appears.
     */
    public enum Position {LEFT, TOP, RIGHT, BOTTOM}

    /**
     * How the bubble lines up along the target's edge.
     */
    public enum Align {START, CENTER, END}

}
