/*
 * Provides a TwinklingRefreshLayout header like the plain refresh header, plus a summary line that
 * tells how long ago lastTime was set. lastTime starts at construction and moves forward only
 * through updateCurrentLastTime, which callers must call to restart the count. On the first
 * onPullingDown below the trigger point, calculateSummaryTime formats the elapsed time into
 * summaryForm, and the calculated flag stops it from running again until onPullReleasing sees the
 * header almost closed. The summary stays off until showSummary gets a non-empty form, and
 * getHeaderHeight uses the measured content layout rather than a fixed dimension.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.text.MessageFormat;

public class MiratiaRefreshWithHourMeterHeaderView extends RelativeLayout implements IHeaderView {

    private ImageView refreshArrow;
    private ImageView loadingView;
    private float height;
    private MiratiaTextView titleTextView, leftLineView, rightLineView;
    private MiratiaTextView summaryTextView;

    private String pullDownStr = "";
    private String releaseRefreshStr = "";
    private String refreshingStr = "";
    /**
     * Moment, in epoch milliseconds, from which the elapsed time in the summary is counted.
     */
    private long lastTime = 0;
    private boolean showSummary = false;
    /**
     * MessageFormat pattern whose {0} receives the elapsed-time text; with this default the
     * summary is just that text.
     */
    private String summaryForm = "{0}";
    /**
     * True once the summary has been worked out for the current pull; onPullReleasing clears it.
     */
    private boolean calculated = false;

    public void showSummary(String form) {
        // An empty form hides the line with GONE and keeps the previous summaryForm; a later
        // non-empty form stores the new pattern and shows the line again.
        if (StringUtils.isEmpty(form)) {
            showSummary = false;
            summaryTextView.setVisibility(GONE);
        } else {
            showSummary = true;
            summaryForm = form;
            summaryTextView.setVisibility(VISIBLE);
        }
    }

    public MiratiaRefreshWithHourMeterHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MiratiaRefreshWithHourMeterHeaderView(Context context) {
        this(context, null);
    }

    public MiratiaRefreshWithHourMeterHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        pullDownStr = context.getString(R.string.refresh_header_hint_normal);
        releaseRefreshStr = context.getString(R.string.refresh_header_hint_ready);
        refreshingStr = context.getString(R.string.refresh_header_hint_loading);

        View.inflate(getContext(), R.layout.refreshview_header_with_summary, this);
        refreshArrow = (ImageView) findViewById(R.id.iv_arrow);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        titleTextView = (MiratiaTextView) findViewById(R.id.titleTextView);
        summaryTextView = (MiratiaTextView) findViewById(R.id.summaryTextView);
        leftLineView = (MiratiaTextView) findViewById(R.id.leftLineView);
        rightLineView = (MiratiaTextView) findViewById(R.id.rightLineView);
        lastTime = System.currentTimeMillis();
        height = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_with_summary);
    }


    public void updateCurrentLastTime() {
        lastTime = System.currentTimeMillis();
    }

    public void setArrowResource(@DrawableRes int resid) {
        refreshArrow.setImageResource(resid);
    }

    public void setTextColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
        summaryTextView.setTextColor(color);
        leftLineView.setTextColor(color);
        rightLineView.setTextColor(color);
    }

    public void setPullDownStr(String pullDownStr) {
        this.pullDownStr = pullDownStr;
    }

    public void setReleaseRefreshStr(String releaseRefreshStr) {
        this.releaseRefreshStr = releaseRefreshStr;
    }

    public void setRefreshingStr(String refreshingStr) {
        this.refreshingStr = refreshingStr;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public float getHeaderHeight() {
        View contentLayout = findViewById(R.id.contentLayout);
        // Returns 0 when contentLayout is absent or not yet laid out, since getHeight is 0 before
        // the first layout pass.
        return contentLayout != null ? contentLayout.getHeight() : 0;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            titleTextView.setText(pullDownStr);
        }
        if (fraction > 1f) {
            titleTextView.setText(releaseRefreshStr);
        }
        // Working this out once per pull keeps the elapsed-time text steady while the finger
        // moves, instead of recomputing on every move event.
        if (!calculated && fraction < 1f) {
            calculateSummaryTime();
            calculated = true;
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            titleTextView.setText(pullDownStr);
            if (refreshArrow.getVisibility() == GONE) {
                refreshArrow.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            }
        }
        // Below 0.01 the header counts as closed, so the next pull recomputes the summary.
        if (fraction < 0.01) {
            calculated = false;
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        // The drawable in iv_loading must be an AnimationDrawable, because it is cast and started
        // without a check.
        titleTextView.setText(refreshingStr);
        refreshArrow.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        ((AnimationDrawable) loadingView.getDrawable()).start();
    }

    private void calculateSummaryTime() {
        if (summaryTextView != null) {
            // The elapsed time takes the largest unit below its next threshold and truncates:
            // 45,500 ms gives 45 seconds, 90,000 ms gives 90000/1000/60 = 1 minute, 5,400,000 ms
            // gives 1 hour, and 86,400,000 ms or more counts in days.
            long offset = System.currentTimeMillis() - lastTime;
            // Offsets of 1000 ms or less leave the summary text and visibility as they were.
            if (offset >= 1001) {
                String time = "";
                if (offset < 60000L) {
                    time = getContext().getString(R.string.second, offset / 1000);
                } else if (offset < 3600000L) {
                    time = getContext().getString(R.string.minute, offset / 1000 / 60);
                } else if (offset < 86400000L) {
                    time = getContext().getString(R.string.hour, offset / 1000 / 60 / 60);
                } else {
                    time = getContext().getString(R.string.day, offset / 1000 / 60 / 60 / 24);
                }
                // Without showSummary the line becomes INVISIBLE and keeps its space, unlike the
                // GONE that showSummary sets for an empty form.
                if (showSummary) {
                    // MessageFormat treats single quotes in summaryForm as quoting, so a literal
                    // apostrophe in the pattern must be written twice.
                    summaryTextView.setText(MessageFormat.format(summaryForm, time));
                    summaryTextView.setVisibility(VISIBLE);
                } else {
                    summaryTextView.setVisibility(INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Reports the end at once through onAnimEnd, so no closing animation runs first.
        if (animEndListener.onAnimEnd()) {

        }
    }

    @Override
    public void reset() {
        refreshArrow.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        titleTextView.setText(pullDownStr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
