/*
 * A pull-to-refresh header that switches between an arrow and a looping loading image and changes
 * its hint text as SimpleRefreshLayout reports state changes through the
 * IRefreshStateChangeListener callbacks. Construction loads the default hints and inflates the
 * child views. After that, reset, pull, refreshing and onPositionChange each update the same
 * views. The loadingAnimation field is set in refreshing and stopped later by reset or
 * onPositionChange.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.R;

/**
 * 简单头部控件
 *
 */
public class SimpleRefreshHeaderView extends FrameLayout implements SimpleRefreshLayout.IRefreshStateChangeListener {
    protected LinearLayout contentLayout;
    private ImageView refreshArrow;
    private ImageView loadingView;
    private TextView titleTextView;
    private TextView leftLineView;
    private TextView rightLineView;
    private String pullDownStr = "";
    private String releaseRefreshStr = "";
    private String refreshingStr = "";

    private AnimationDrawable loadingAnimation;

    public SimpleRefreshHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SimpleRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NewApi")
    public SimpleRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this, so the hint strings and child views exist before any callback
     * arrives. A subclass override runs before that subclass's own field initializers.
     */
    protected void init(Context context) {
        pullDownStr = context.getString(R.string.refresh_header_hint_normal);
        releaseRefreshStr = context.getString(R.string.refresh_header_hint_ready);
        refreshingStr = context.getString(R.string.refresh_header_hint_loading);

        // Passing this as the root attaches the inflated views as children, so the findViewById
        // calls below can find them.
        View.inflate(getContext(), R.layout.view_refresh_header, this);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        refreshArrow = (ImageView) findViewById(R.id.iv_arrow);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        leftLineView = (TextView) findViewById(R.id.leftLineView);
        rightLineView = (TextView) findViewById(R.id.rightLineView);
    }

    public void setTextColor(@ColorInt int color){
        titleTextView.setTextColor(color);
        leftLineView.setTextColor(color);
        rightLineView.setTextColor(color);
    }

    public void setArrowResource(@DrawableRes int resId){
        refreshArrow.setImageResource(resId);
    }

    /**
     * These setters only store the text. It is shown at the next reset, pull, drag update or
     * refreshing call.
     */
    public void setPullDownStr(String pullDownStr) {
        this.pullDownStr = pullDownStr;
    }

    public void setReleaseRefreshStr(String releaseRefreshStr) {
        this.releaseRefreshStr = releaseRefreshStr;
    }

    public void setRefreshingStr(String refreshingStr) {
        this.refreshingStr = refreshingStr;
    }

    /**
     * loadingAnimation is null until refreshing has run once, hence the null check before stopping
     * it.
     */
    @Override
    public void reset() {
        refreshArrow.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        titleTextView.setText(pullDownStr);
        if (loadingAnimation != null && loadingAnimation.isRunning()){
            loadingAnimation.stop();
        }
    }

    @Override
    public void pull() {
        titleTextView.setText(pullDownStr);
        // The views are swapped only when the arrow is hidden, which means the header is leaving
        // the refreshing look. This method does not stop the animation.
        if (refreshArrow.getVisibility() == GONE){
            refreshArrow.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    public void refreshing() {
        titleTextView.setText(refreshingStr);
        refreshArrow.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        // The cast requires the loading image's drawable to be an AnimationDrawable. It is fetched
        // again on each call, and the isRunning check avoids restarting an animation that is
        // already playing.
        loadingAnimation = ((AnimationDrawable) loadingView.getDrawable());
        if (!loadingAnimation.isRunning()){
            loadingAnimation.start();
        }
    }

    @Override
    public void onPositionChange(float currentPosition, float percent, float refreshPosition, boolean isDragging, SimpleRefreshLayout.State state) {
        // 下拉中
        if (isDragging) {
            // With refreshPosition 100, a position of 120 shows the release hint, while 80 shows
            // the pull hint and stops the animation. Calls made while not dragging change nothing.
            if (currentPosition > refreshPosition) {
                // 超过刷新位置
                titleTextView.setText(releaseRefreshStr);
            } else {
                // 未超过刷新位置
                titleTextView.setText(pullDownStr);
                if (loadingAnimation != null && loadingAnimation.isRunning()){
                    loadingAnimation.stop();
                }
            }
        }
    }

    /**
     * Nothing happens here, so the header stays as it is until reset is called.
     */
    @Override
    public void complete() {

    }
}
