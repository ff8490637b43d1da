/*
 * Provides a single-line white text bubble that scrolls its text as a marquee, is capped at half
 * the screen width, and is placed horizontally from another view's visibility. Every constructor
 * runs init, which caches the screen width and fixes the style and padding. Callers hand over the
 * reference view with setVisibleView and then call resize, which either hides the bubble or
 * measures it and centres it on a fixed point.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class BubbleTextView extends TextView {

    /**
     * Read once in init; both the width cap and the positions in resize come from this value.
     */
    private int screenWidth = 0;
    private int viewWidth = 0;
    /**
     * Only its visibility is read; while it is null, resize hides the bubble.
     */
    private View visibleView = null;

    public BubbleTextView(Context context) {
        super(context);
        init(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        screenWidth = ScreenUtil.getInstance().getScreenWidth(context);

        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 keeps the marquee repeating indefinitely.
        setMarqueeRepeatLimit(-1);
        setTextIsSelectable(true);
        // The marquee only scrolls while the view is selected.
        setSelected(true);

        int padding = ViewCalculateUtils.getInstance().dip2px(context, 8.0F);  //8dp
        setPadding(padding, 0, padding, 0);


        setBackgroundResource(R.drawable.bg_qipao);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        //限制在屏幕的一半，且要去除两边的padding
        setMaxWidth(screenWidth / 2 - 2 * padding);

    }


    public void setVisibleView(View view) {
        this.visibleView = view;

    }

    public void resize() {
        // With no reference view the bubble is removed from layout instead of being placed.
        if (visibleView == null) {
            setVisibility(View.GONE);
        } else {
            // UNSPECIFIED lets the text report its natural width, still limited by the max width
            // set in init.
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewWidth = getMeasuredWidth();

            // Centre point is three quarters of the screen when the reference view is visible,
            // else half; with screenWidth 1080 and a measured width of 200 this gives 810 - 100 =
            // 710, or 540 - 100 = 440.
            int visibleViewX = (visibleView.getVisibility() == View.VISIBLE) ? screenWidth / 4 * 3 : (screenWidth / 2);
            setX(visibleViewX - viewWidth / 2);
        }
    }
}
