/*
 * A ViewPager whose height wraps the page the caller last reported through onPageChanged, and
 * which can be set to ignore user swipes. onMeasure runs the normal measure, then measures that
 * page with unlimited height and measures the pager again at exactly that height. Until
 * onPageChanged is called it measures like a plain ViewPager.
 */
package com.miratia.client.thcommonui.api.viewpager.wrappingviewpager;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

public class WrappingViewPager extends ViewPager{

    private View mCurrentView;
    private boolean forbidScrollByUser;

    public WrappingViewPager(Context context) {
        super(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public WrappingViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // wrap the pager height to the current page's measured height
        if (mCurrentView != null){
            // An unspecified height lets the page report its natural height rather than the
            // pager's.
            mCurrentView.measure(widthMeasureSpec,View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            int height = mCurrentView.getMeasuredHeight();
            // getMinimumHeight exists only from API 16, so older versions skip the minimum; on
            // newer ones a 300px page with a 400px minimum becomes 400px.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && height < this.getMinimumHeight()) {
                height = this.getMinimumHeight();
            }
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            // A layout height of 0 keeps the original spec, so weight-sized pagers are left alone.
            if (lp.height != 0){
                heightMeasureSpec = newHeightMeasureSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onPageChanged(View view){
        // Callers pass the newly shown page's view, and requestLayout triggers the re-measure.
        mCurrentView = view;
        requestLayout();
    }

    public void setForbidScrollByUser(boolean forbidScrollByUser) {
        this.forbidScrollByUser = forbidScrollByUser;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods stops swiping by hand, while setCurrentItem
        // still changes pages.
        return forbidScrollByUser ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return forbidScrollByUser ? false : super.onTouchEvent(ev);
    }
}
