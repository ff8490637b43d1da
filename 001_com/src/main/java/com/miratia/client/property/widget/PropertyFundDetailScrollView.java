package com.miratia.client.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thutils.api.LogUtils;

/**
 * Scroll view that keeps its scroll position across re-measure and re-layout, with vertical scroll
 * capped at the header height minus the tab height. onMeasure takes a snapshot of the current
 * scroll when the flag is set, and onLayout scrolls back to the stored position and sets the flag
 * again. setCurrentScrollY clears the flag, so on the next pass onLayout applies the caller's Y
 * instead of a new snapshot.
 */
public class PropertyFundDetailScrollView extends ScrollView {

    public static final String TAG = "NestHeaderScrollView";

    /**
     * Highest vertical scroll allowed; with a 300px header and 48px tab it is 252px.
     */
    private int headerLength = 0;

    /**
     * True means onMeasure takes its own snapshot; false means a Y set by setCurrentScrollY is
     * waiting to be applied.
     */
    private boolean loadScrollPotionByMeasure = true;

    private int currentScrollX;

    private int currentScrollY;

    public PropertyFundDetailScrollView(Context context) {
        super(context);
        initData(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public PropertyFundDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);

    }

    public PropertyFundDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);

    }

    private void initData(Context context) {

        headerLength = context.getResources().getDimensionPixelOffset(R.dimen.property_funddetail_header_height_max);

        int tabLength = context.getResources().getDimensionPixelOffset(R.dimen.btn_height);

        headerLength = headerLength - tabLength;  // -tab的height


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped after setCurrentScrollY, so the pending value is not overwritten by the current
        // scroll.
        if (loadScrollPotionByMeasure) {
            currentScrollX = getScrollX();
            currentScrollY = getScrollY();

            LogUtils.LogD(TAG, "getScroll :" + currentScrollX + " ," + currentScrollY + "  headerLength:" + headerLength);

            // A scroll of 400 with headerLength 252 is restored as 252.
            if (currentScrollY > headerLength) {
                currentScrollY = headerLength;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs after the superclass lays out the children, so the stored position survives any
        // reset of the scroll during layout.
        scrollTo(currentScrollX, currentScrollY);
        // Set back to true so later passes take fresh snapshots again.
        loadScrollPotionByMeasure = true;

        LogUtils.LogD(TAG, "Scroll to :" + currentScrollX + " ," + currentScrollY);
    }

    public void setCurrentScrollY(int currentScrollY) {
        // Takes effect only at the next layout pass; X keeps the last snapshot value.
        loadScrollPotionByMeasure = false;
        this.currentScrollY = currentScrollY;

        if (this.currentScrollY > headerLength) {
            this.currentScrollY = headerLength;

        }
    }

}
