/*
 * Implements IBottomView of the tkrefreshlayout library as a spinner and a hint text in one
 * centred row. The owner drives the content through setLoadingMsg, setNoMoreMsg and setMsg. Of the
 * IBottomView callbacks, only startAnim changes the view, by showing the spinner.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Bottom view for THRefreshLayout: a spinner with "loading" while more rows load, or the
 * "no more" hint once everything is shown.
 */
public class MiratiaRefreshBottomView extends LinearLayout implements IBottomView {

    private ProgressBar progressBar;
    private MiratiaTextView hintView;

    public MiratiaRefreshBottomView(Context context) {
        this(context, null);
    }

    public MiratiaRefreshBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaRefreshBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp of padding. The spinner is 18 dp square, with half the padding (6 dp) between it
        // and the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = pad / 2;
        addView(progressBar, lp);
        hintView = new MiratiaTextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(hintView);
        // A new footer starts in the loading state.
        setLoadingMsg();
    }

    /** Shows the spinner and the loading hint. */
    public void setLoadingMsg() {
        progressBar.setVisibility(VISIBLE);
        hintView.setText(R.string.refresh_bottom_hint_loading);
    }

    /** Shows that there is nothing more to load. */
    public void setNoMoreMsg() {
        // With the spinner hidden, the text is the only content of the row and stays centred.
        progressBar.setVisibility(GONE);
        hintView.setText(R.string.refresh_bottom_hint_no_more);
    }

    /** Shows the given hint text. */
    public void setMsg(String msg) {
        // Changes only the text; the spinner keeps its current visibility.
        hintView.setText(msg);
    }

    public View getView() {
        return this;
    }

    /**
     * The pull distance does not change the view.
     */
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    public void startAnim(float maxBottomHeight, float bottomHeight) {
        // Shows the spinner when loading starts but leaves the text unchanged, so after
        // setNoMoreMsg the no-more hint stays until setLoadingMsg is called.
        progressBar.setVisibility(VISIBLE);
    }

    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    public void onFinish() {
    }

    public void reset() {
    }
}
