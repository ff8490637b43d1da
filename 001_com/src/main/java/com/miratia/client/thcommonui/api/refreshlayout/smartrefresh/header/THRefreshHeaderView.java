/*
 * Header for a pull-to-refresh layout that shows a hint text above a loading drawable and updates
 * both from the layout's callbacks. While the user drags, onMoving picks the pull-down or release
 * hint from the drag percent. onReleased resets the hint to pull-down, and onStartAnimator then
 * switches to the refreshing hint and starts the drawable. The isRefreshing flag is set in
 * onStartAnimator and cleared in onFinish, and it stops onMoving from overwriting the refreshing
 * state.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.drawable.RefreshLoadingDrawable;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshHeader;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshKernel;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.RefreshState;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.SpinnerStyle;

public class THRefreshHeaderView extends LinearLayout implements RefreshHeader {

    private TextView mTextTv;
    private ImageView mLoadingIv;

    /**
     * True from onStartAnimator until onFinish. While it is true, onMoving changes neither the
     * text nor the drawable.
     */
    private boolean isRefreshing;
    /**
     * These empty defaults are replaced with string resources in the constructor before any
     * callback can read them.
     */
    private String mPullDownStr = "";
    private String mReleaseRefreshStr = "";
    private String mRefreshingStr = "";

    private RefreshLoadingDrawable mLoadingDrawable;

    public THRefreshHeaderView(Context context) {
        this(context, null);
    }

    public THRefreshHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THRefreshHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating attaches the layout's children to this view, so it must run before the
        // findViewById lookups below.
        inflate(context, R.layout.view_th_refresh_header, this);
        setGravity(Gravity.CENTER);

        mPullDownStr = context.getString(R.string.refresh_header_hint_normal);
        mReleaseRefreshStr = context.getString(R.string.refresh_header_hint_ready);
        mRefreshingStr = context.getString(R.string.refresh_header_hint_loading);
        mLoadingDrawable = new RefreshLoadingDrawable();

        mTextTv = (TextView) findViewById(R.id.text_tv);
        mLoadingIv = (ImageView) findViewById(R.id.loading_iv);

        mLoadingIv.setImageDrawable(mLoadingDrawable);

        mLoadingDrawable.setLoading(true);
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
        // Null or fewer than two colors are ignored entirely. For example, {a, b} only recolors
        // the drawable, while {a, b, c} also sets the text color to c.
        if (colors != null && colors.length >= 2) {
            mLoadingDrawable.setPrimaryColors(colors);
            if (colors.length >= 3) {
                mTextTv.setTextColor(colors[2]);
            }
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!isRefreshing) {
            // A percent of exactly 1 matches neither branch, so the text keeps its last hint. For
            // example, 0.5 gives the pull-down hint and 1.2 gives the release hint.
            if (percent < 1) {
                mTextTv.setText(mPullDownStr);
            }
            if (percent > 1) {
                mTextTv.setText(mReleaseRefreshStr);
            }
            // The drawable is stopped on every move outside a refresh, so it only runs between
            // onStartAnimator and a later stop.
            mLoadingDrawable.stop();
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not supported, so onHorizontalDrag is left empty.
        return false;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        mTextTv.setText(mPullDownStr);
        mLoadingDrawable.stop();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        isRefreshing = true;
        mTextTv.setText(mRefreshingStr);
        mLoadingDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Clearing the flag lets the next drag update the hint again.
        isRefreshing = false;

        return 0;
    }
}
