/*
 * Builds a load-more footer from a loading icon and a hint label side by side, and answers the
 * layout's footer callbacks. The icon starts turning in onStartAnimator and stops in onFinish.
 * setNoMoreData hides the icon and swaps in the no-more hint, and while that flag is set both
 * callbacks leave the footer alone. The no-more flag is the only state kept between calls; the
 * drag, release and state callbacks do nothing.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.drawable.RefreshLoadingDrawable;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshFooter;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshKernel;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.RefreshState;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.SpinnerStyle;

/**
 * Load-more footer: a turning loading drawable with the "loading" hint while more data is loaded,
 * and the "no more" hint alone once the list has no more data.
 */
public class THLoadMoreFooterView extends LinearLayout implements RefreshFooter {

    private TextView mTextTv;
    private ImageView mLoadingIv;
    private RefreshLoadingDrawable mLoadingDrawable;

    private String mLoadingStr = "";
    private String mNoMoreStr = "";
    /**
     * Mirrors the last value given to setNoMoreData and gates onStartAnimator and onFinish, so the
     * no-more look survives later loads.
     */
    private boolean mNoMoreData;

    public THLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public THLoadMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THLoadMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 15 dp above and below sets the footer's height, since both children only wrap their
        // content.
        int padding = dp(15);
        setPadding(0, padding, 0, padding);

        mLoadingStr = context.getString(R.string.refresh_bottom_hint_loading);
        mNoMoreStr = context.getString(R.string.refresh_bottom_hint_no_more);

        mLoadingDrawable = new RefreshLoadingDrawable();
        mLoadingDrawable.setLoading(true);
        mLoadingIv = new ImageView(context);
        mLoadingIv.setImageDrawable(mLoadingDrawable);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 6 dp gap between the icon and the hint.
        iconParams.rightMargin = dp(6);
        addView(mLoadingIv, iconParams);

        mTextTv = new TextView(context);
        mTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextTv.setText(mLoadingStr);
        addView(mTextTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to whole pixels for this display; the cast drops the fraction, so 1.5 px becomes
     * 1.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Same order as the header: drawable back and fore colours, then the text colour.
        if (colors != null && colors.length >= 2) {
            mLoadingDrawable.setPrimaryColors(colors);
            // A third colour, when given, tints the hint; with only two colours the text keeps its
            // colour.
            if (colors.length >= 3) {
                mTextTv.setTextColor(colors[2]);
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same flag leave the views alone;
        // it returns true either way, telling the layout the footer shows this state itself.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                // Stops the turning before the icon is hidden.
                mLoadingDrawable.stop();
                mLoadingIv.setVisibility(GONE);
                mTextTv.setText(mNoMoreStr);
            } else {
                // Leaving the no-more state only shows the icon and the loading hint again;
                // starting the drawable is left to the next onStartAnimator.
                mLoadingIv.setVisibility(VISIBLE);
                mTextTv.setText(mLoadingStr);
            }
        }
        return true;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Resets the hint, then starts the icon turning; skipped in the no-more state so the
        // hidden icon stays stopped.
        if (!mNoMoreData) {
            mTextTv.setText(mLoadingStr);
            mLoadingDrawable.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            mLoadingDrawable.stop();
        }
        // Zero tells the layout to spring back at once, with no finished state held on screen.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are not followed, matching the empty onHorizontalDrag.
        return false;
    }
}
