/*
 * Sizes a ViewPager to the height of its current page rather than a fixed height. An adapter calls
 * onPageChanged with the page's view, which triggers a layout pass: onMeasure measures that view
 * with unbounded height and then measures the pager exactly at the result. A flag checked in both
 * touch callbacks can block user swiping. The pager's internal Scroller can also be swapped by
 * reflection for one with a fixed page-animation duration.
 */
package com.miratia.client.thlaunchercomui.api.viewpager.wrappingviewpager;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Viewpager whose items' height is wrap_content.
 * Notify viewpager to update its height when user slide pager
 */
public class WrappingViewPager extends ViewPager {
  private View mCurrentView;
  private boolean forbidScrollByUser;// 是否禁止用户滑动

  public WrappingViewPager(Context context) {
    super(context);
  }

  public WrappingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Walks children from last to first, so the topmost view under the touch is asked first, and
   * shifts the point into each child's coordinates; e.g. x=50 with scrollX=100 and a child whose
   * left is 120 becomes x=30 inside that child. A true result makes the pager leave the drag to
   * that child.
   */
  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    if (v instanceof ViewGroup) {
      final ViewGroup group = (ViewGroup) v;
      final int scrollX = v.getScrollX();
      final int scrollY = v.getScrollY();
      final int count = group.getChildCount();
      for (int i = count - 1; i >= 0; i--) {
        final View child = group.getChildAt(i);
        if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
            && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
            && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY
            - child.getTop())) {
          return true;
        }
      }
    }

    // The view itself is asked only when checkV is set; the sign is flipped because a positive dx
    // (finger moving right) means content would scroll left.
    return checkV && (v instanceof ViewPager ? v.canScrollHorizontally(-dx) : ViewCompat.canScrollHorizontally(v, -dx));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (mCurrentView != null) {
      // An UNSPECIFIED height lets the page report its natural wrap_content height, independent of
      // the pager's current size.
      mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      int height = mCurrentView.getMeasuredHeight();

      // getMinimumHeight exists only from API 16, so older devices skip the minimum-height floor.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
          height < getMinimumHeight()) {
        height = getMinimumHeight();
      }

      int newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
      // A layout height of 0 keeps the incoming height spec unchanged.
      if (getLayoutParams().height != 0
          && heightMeasureSpec != newHeight) {
        heightMeasureSpec = newHeight;
      }
    }

    // The second pass measures the pager and its pages again with the chosen exact height; without
    // it, the first pass's size would stand.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void onPageChanged(View newView) {
    mCurrentView = newView;
    // requestLayout schedules the onMeasure pass that applies the new page's height.
    requestLayout();
  }

  /**
   * 用户是否可以滑动
   *
   * @param f false表示可以；true表示不可以；
   */
  public void setForbidScrollByUser(boolean f) {
    this.forbidScrollByUser = f;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning false in both touch callbacks stops the pager from starting or continuing a drag;
    // children still receive events, and setCurrentItem is unaffected.
    if (forbidScrollByUser)
      return false;
    else
      return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (forbidScrollByUser)
      return false;
    else
      return super.onTouchEvent(ev);
  }

  /**
   * Both startScroll overloads discard the caller's duration and use mDuration, 1500 ms by
   * default, so every page animation takes that long once the scroller is attached.
   */
  public static class ViewPagerScroller extends Scroller {

    private int mDuration = 1500;

    public ViewPagerScroller(Context context) {
      super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator,
                             boolean flywheel) {
      super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
      super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setmDuration(int mDuration) {
      this.mDuration = mDuration;
    }

    public int getmDuration() {
      return mDuration;
    }

    public void acttchToViewPager(ViewPager vp) {
      try {
        Field mScroller;
        // Replaces ViewPager's private mScroller field; if reflection fails, the trace is printed
        // and the pager keeps its default scroller.
        mScroller = ViewPager.class.getDeclaredField("mScroller");
        mScroller.setAccessible(true);
        mScroller.set(vp, this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private ViewPagerScroller myScroller;

  /**
   * 设置滑动时长
   *
   * @param duration 滑动的时长
   */
  public void setScrollDuration(int duration){
    // Zero or negative durations are ignored; the scroller is created once and reattached on each
    // call.
    if (duration > 0){
      if(null==myScroller)
        myScroller = new ViewPagerScroller(getContext());
      myScroller.setmDuration(duration);
      myScroller.acttchToViewPager(this);}
  }

}
