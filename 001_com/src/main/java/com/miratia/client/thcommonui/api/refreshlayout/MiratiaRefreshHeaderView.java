/*
 * Supplies the pull-to-refresh header for the TwinklingRefreshLayout library. It inflates a layout
 * holding an arrow, an animated loading image, a title and two line views, then switches them as
 * the library reports pull progress. The library calls onPullingDown and onPullReleasing while the
 * header moves, startAnim when a refresh begins, and reset to return to the idle look. The hint
 * strings come from resources in init and may be replaced through the setters; a replaced string
 * shows only at the next state change.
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

public class MiratiaRefreshHeaderView extends RelativeLayout implements IHeaderView {

    private ImageView refreshArrow;
    private ImageView loadingView;
    private MiratiaTextView titleTextView, leftLineView, rightLineView;

    /**
     * Hint texts for the three states; they are empty only until init loads them from resources.
     */
    private String pullDownStr = "";
    private String releaseRefreshStr = "";
    private String refreshingStr = "";

    private float height = 0;

    public MiratiaRefreshHeaderView(Context context) {
        this(context, null);
    }

    public MiratiaRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        pullDownStr = context.getString(R.string.refresh_header_hint_normal);
        releaseRefreshStr = context.getString(R.string.refresh_header_hint_ready);
        refreshingStr = context.getString(R.string.refresh_header_hint_loading);

        View.inflate(getContext(), R.layout.view_refresh_header, this);
        refreshArrow = (ImageView) findViewById(R.id.iv_arrow);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        titleTextView = (MiratiaTextView) findViewById(R.id.titleTextView);
        leftLineView = (MiratiaTextView) findViewById(R.id.leftLineView);
        rightLineView = (MiratiaTextView) findViewById(R.id.rightLineView);
        height = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_default);
    }

    public void setArrowResource(@DrawableRes int resid) {
        refreshArrow.setImageResource(resid);
    }

    /**
     * Tints the title and both line views together so the header text keeps one colour; the arrow
     * image is left as it is.
     */
    public void setTextColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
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
        return height;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction below 1 shows the pull hint and one above 1 shows the release hint; at
        // exactly 1 neither branch runs and the previous text stays.
        if (fraction < 1f) {
            titleTextView.setText(pullDownStr);
        }
        if (fraction > 1f) {
            titleTextView.setText(releaseRefreshStr);
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            titleTextView.setText(pullDownStr);
            // Swaps the loading image back to the arrow only while the arrow is hidden, as it is
            // after startAnim, so repeated calls during the spring-back change nothing further.
            if (refreshArrow.getVisibility() == GONE) {
                refreshArrow.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        // The drawable in iv_loading must be an AnimationDrawable, because it is cast and started
        // without a check; any other drawable throws ClassCastException.
        titleTextView.setText(refreshingStr);
        refreshArrow.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        ((AnimationDrawable) loadingView.getDrawable()).start();
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Reports the end at once through onAnimEnd, so the header plays no closing animation
        // before the library carries on.
        if (animEndListener.onAnimEnd()) {
        }
    }

    @Override
    public void reset() {
        // Restores the idle look of arrow shown, loading image gone and pull hint as the title.
        refreshArrow.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        titleTextView.setText(pullDownStr);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
