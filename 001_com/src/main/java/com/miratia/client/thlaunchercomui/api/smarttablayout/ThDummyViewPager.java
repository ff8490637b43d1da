/*
 * Stands in for a ViewPager so a tab strip can run from a fixed array of titles with no real pages
 * behind it. setCurrentItem records the new index and plays a ValueAnimator that reports
 * fractional scroll offsets to the one stored listener, then reports the target as selected when
 * the animation ends. The listener is read only when the animator fires, so one set after
 * setCurrentItem still gets that animation's callbacks.
 */
package com.miratia.client.thlaunchercomui.api.smarttablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;

public class ThDummyViewPager implements DummyViewPager {
    private CharSequence[] titles;
    private int count;
    private int currentItem;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public ThDummyViewPager(CharSequence[] titles){
        this.titles=titles;
        this.count=titles.length;
    }

    /**
     * The count can differ from titles.length, but getPageTitle still indexes titles directly, so
     * any position it is asked for must be below titles.length.
     */
    public ThDummyViewPager(CharSequence[] titles,int count){
        this.titles=titles;
        this.count=count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void setCurrentItem(int position) {
        // Reads the old index before overwriting it; currentItem changes at once, so
        // getCurrentItem already returns the target while the animation is still running.
        startDummyPagerAnimator(currentItem,position);
        currentItem = position;
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public int getCount() {
        return count;
    }

    private void startDummyPagerAnimator(final int current, final int target){
        if(current == target){
            return;
        }
        // animator current to target
        ValueAnimator animator;
        // Forward moves report the offset from the lower (current) page rising from 0 to 1, so
        // going from 1 to 3 sends onPageScrolled(1, 0..1) and then onPageSelected(3).
        if(target > current){
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if(onPageChangeListener != null){
                        onPageChangeListener.onPageSelected(target);
                    }
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if(onPageChangeListener != null){
                        onPageChangeListener.onPageScrolled(current,(Float)animation.getAnimatedValue(),0);
                    }
                }
            });
        }else{
            // Backward moves report the offset from the lower (target) page falling from 1 to 0,
            // so going from 3 to 1 sends onPageScrolled(1, 1..0) and then onPageSelected(1); in
            // both directions the position passed is the smaller index.
            animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if(onPageChangeListener != null){
                        onPageChangeListener.onPageSelected(target);
                    }
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if(onPageChangeListener != null){
                        onPageChangeListener.onPageScrolled(target,(Float)animation.getAnimatedValue(),0);
                    }
                }
            });
        }
        animator.start();

    }
}
