/*
 * Draws the home-screen asset pie as a donut that switches between a small collapsed form and a
 * large expanded form, with a progress value from 0 to 1 reported to an outside listener. Callers
 * set login, auth, assets and total-amount flags and then pass header data to setAssetsData, which
 * builds the slices, measures both sizes and settles in the collapsed state. A click on the ring
 * expands the chart and a click on the hole collapses it; toggle() does either. Each state change
 * goes through setState, which rebuilds the center text, re-applies the min or max geometry and
 * redraws, while the animator sets drive the progress in between.
 */
package com.pelrolio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;

import com.miratia.app.local.home.AssetsCardItemData;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thlaunchercomui.api.chart.Formatter;
import com.miratia.client.thlaunchercomui.api.chart.OnPieChartListener;
import com.miratia.client.thlaunchercomui.api.chart.PieChartData;
import com.miratia.client.thlaunchercomui.api.chart.PieChartView;
import com.miratia.client.thlaunchercomui.api.chart.Utils;
import com.miratia.client.thlaunchercomui.api.chart.render.CenterTextRender;
import com.miratia.client.thlaunchercomui.api.chart.render.ValueRender;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePieChartView extends PieChartView implements OnPieChartListener {

    /**
     * Filled by initMinPie from the pre-measured size of the small chart.
     */
    private int mChartMinWidth;
    private int mChartMinHeight;
    /**
     * Set by the caller through setMaxWidth; initMaxPie measures against this width, so it must be
     * set before setAssetsData runs.
     */
    private int mChartMaxWidth;
    private int mChartMaxHeight;
    /**
     * Built once in the constructor and reused on every expand or collapse; the start methods only
     * rebuild one that is null.
     */
    private AnimatorSet mExpandAnimatorSet;
    private AnimatorSet mCollapseAnimatorSet;

    /**
     * COLLAPSED and EXPAND (the final expanded state) are resting states; EXPANDING and COLLAPSING
     * last only while the progress animator runs.
     */
    public static final int PIE_CHART_ANIMATION_STATE_COLLAPSED = 1;
    public static final int PIE_CHART_ANIMATION_STATE_EXPANDING = 2;
    public static final int PIE_CHART_ANIMATION_STATE_COLLAPSING = 3;
    public static final int PIE_CHART_ANIMATION_STATE_EXPAND = 4;

    private int mPieChartAnimationState = PIE_CHART_ANIMATION_STATE_COLLAPSED;

    /**
     * These flags decide the center text, the slice label text and whether a click may expand the
     * chart, so each setter re-runs setPieChartCenterText.
     */
    private boolean isLogin;
    private boolean isAuth;
    private boolean hasAssets;
    private boolean isAssetsHidden;
    private String mTotalAssets;
    /**
     * While true, clicks on the ring or the hole and toggle() start no animation.
     */
    private boolean isRefreshing;


    /**
     * Animation progress from 0 (collapsed) to 1 (expanded); setProgress passes it to the listener
     * on every frame.
     */
    private float mAnimProgress;

    private DisplayMetrics mMetrics;
    private OnHomePieChartViewListener mListener;

    public HomePieChartView(Context context) {
        this(context, null);
    }

    public HomePieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up the look shared by both sizes; the size-dependent geometry is set later by
     * initMinPie and initMaxPie.
     */
    public HomePieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initMaxPie reads mMetrics.density, so this must be set before setAssetsData is called.
        mMetrics = context.getResources().getDisplayMetrics();
        initExpandAnimatorSet();
        initCollapseAnimatorSet();
        // Rotates the drawing start by -90 degrees.
        setRotationAngle(-90);

        setDrawLegendEnable(false);
        setDrawValueEnable(true);
        ValueRender.Value pieValue = new ValueRender.Value();
        pieValue.setLineWidth(0.5f);
        pieValue.setLine1Length(6f);
        pieValue.setLineToValueSpace(3f);
        pieValue.setLineToTextOffset(5f);
        pieValue.setLineToLineSpace(10f);
        // In the expanded state each slice shows its label and its percentage; otherwise it shows
        // only the percentage once the user is logged in and has assets, and only the label for
        // the equal placeholder slices.
        pieValue.setFormatter(new Formatter() {
            @Override
            public String getText(PieChartData pieChartData) {
                if (PIE_CHART_ANIMATION_STATE_EXPAND == mPieChartAnimationState) {
                    return pieChartData.getLabel() + " " + DataConvertUtils.decimalToPercent(pieChartData.getValue(), 2, 2);
                } else {
                    return isLogin && hasAssets ?
                            DataConvertUtils.decimalToPercent(pieChartData.getValue(), 2, 2) : pieChartData.getLabel();
                }
            }
        });
        setPieValue(pieValue);
        setCenterTextLineSpace(40);
        setHighlightedEnable(true);
        setOnPieChartListener(this);
    }

    /**
     * Expanding runs the fade and the progress change together, so the view fades from alpha 1 to
     * 0 while progress climbs from 0 to 1. The end listener then resets alpha to 1 and switches to
     * the large layout.
     */
    private void initExpandAnimatorSet() {
        mExpandAnimatorSet = new AnimatorSet();

        mExpandAnimatorSet.playTogether(alphaAnimator(1f, 0f).setDuration(300),
                changeAnimator(0f, 1f, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setState(PIE_CHART_ANIMATION_STATE_EXPANDING, false);
                        if (null != mListener) {
                            mListener.onStateChange(mPieChartAnimationState, mAnimProgress);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setState(PIE_CHART_ANIMATION_STATE_EXPAND, true);
                        setAlpha(1f);
                        if (null != mListener) {
                            mListener.onStateChange(mPieChartAnimationState, mAnimProgress);
                        }
                    }
                }).setDuration(300));
        // AnimatorSet.setDuration applies to every child animation, so both children last 300 ms
        // regardless of their own durations.
        mExpandAnimatorSet.setDuration(300);
    }

    /**
     * Collapsing runs the steps one after the other: the view first fades out, and only then does
     * progress fall from 1 to 0. The COLLAPSING state therefore begins only after the fade ends.
     */
    private void initCollapseAnimatorSet() {
        mCollapseAnimatorSet = new AnimatorSet();

        mCollapseAnimatorSet.playSequentially(alphaAnimator(1f, 0f).setDuration(150),
                changeAnimator(1f, 0f, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setState(PIE_CHART_ANIMATION_STATE_COLLAPSING, false);
                        if (null != mListener) {
                            mListener.onStateChange(mPieChartAnimationState, mAnimProgress);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setState(PIE_CHART_ANIMATION_STATE_COLLAPSED, true);
                        setAlpha(1f);
                        if (null != mListener) {
                            mListener.onStateChange(mPieChartAnimationState, mAnimProgress);
                        }
                    }
                }).setDuration(300));
        // This overrides the 150 ms fade, so each of the two steps lasts 300 ms and a collapse
        // takes about 600 ms in all.
        mCollapseAnimatorSet.setDuration(300);
    }

    /**
     * Applies the small geometry and records its measured size. If the converted screen width is
     * 360, the pie radius is 360 × 0.096 = 34.56 and the hole radius is 360 × 0.058 = 20.88. The
     * highlight is turned off here.
     */
    private void initMinPie() {
        setPieRadius(Utils.convertPixelsToDp(ScreenUtil.getInstance().getScreenWidth(getContext())) * 0.096f);
        setHoleRadius(Utils.convertPixelsToDp(ScreenUtil.getInstance().getScreenWidth(getContext())) * 0.058f);
        setCenterTextHoleSpace(16f);
        getHighlight().setWidth(0);
        getHighlight().setSpace(0f);
        getPieValue().setTextSize(10);
        getPieValue().setLineWrapTextSize(true);

        // preMeasure(0) lets the chart choose its own width, and both dimensions are read back as
        // the min size.
        preMeasure(0);
        mChartMinWidth = getPreWidth();
        mChartMinHeight = getPreHeight();
    }

    /**
     * Applies the large geometry. With a converted screen width of 360, the pie radius is 52.56
     * and the hole radius is 33.12. Only the height is measured; the max width stays whatever
     * setMaxWidth supplied.
     */
    private void initMaxPie() {
        setPieRadius(Utils.convertPixelsToDp(ScreenUtil.getInstance().getScreenWidth(getContext())) * 0.146f);
        setHoleRadius(Utils.convertPixelsToDp(ScreenUtil.getInstance().getScreenWidth(getContext())) * 0.092f);
        setCenterTextHoleSpace(6f);
        getHighlight().setWidth(5f);
        getHighlight().setSpace(3f);
        // Screens with a density above 3 get 12 as the slice text size; all others get 14.
        getPieValue().setTextSize(mMetrics.density > 3 ? 12 : 14);
        getPieValue().setLineWrapTextSize(false);

        preMeasure(mChartMaxWidth);
        mChartMaxHeight = getPreHeight();
    }

    public void setMaxWidth(int maxWidth) {
        this.mChartMaxWidth = maxWidth;
    }

    public void setLogin(boolean login) {
        isLogin = login;
        setPieChartCenterText();
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
        setPieChartCenterText();
    }

    public void setAssets(boolean hasAssets) {
        this.hasAssets = hasAssets;
        setPieChartCenterText();
    }

    public void setAssetsHidden(boolean assetsHidden) {
        isAssetsHidden = assetsHidden;
        setPieChartCenterText();
    }

    public void setTotalAssets(String totalAssets) {
        this.mTotalAssets = totalAssets;
        setPieChartCenterText();
    }

    /**
     * Only stores the flag; it changes no drawing, but it blocks clicks and toggles while true.
     */
    public void setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
    }

    /**
     * Precondition: setMaxWidth and the flags should already be set, because the slices and the
     * measured sizes depend on them.
     */
    public void setAssetsData(AssetsHeaderData headerData) {
        setPieChartCenterText();
        List<PieChartData> dataList = new ArrayList<>();
        // Real data is used only when header data exists and the user has assets; each of the four
        // items is added only when it carries a non-empty "assetPercent" value.
        if (null != headerData && hasAssets) {
            PieChartData pieItemData = getPieItemData(headerData.walletItem, "弘钱包",
                    Color.parseColor("#65A6E7"));
            if (null != pieItemData) {
                dataList.add(pieItemData);
            }

            pieItemData = getPieItemData(headerData.fixItem, "固收类",
                    Color.parseColor("#FFE09B"));
            if (null != pieItemData) {
                dataList.add(pieItemData);
            }

            pieItemData = getPieItemData(headerData.fixPlusItem, "固收+",
                    Color.parseColor("#FFB262"));
            if (null != pieItemData) {
                dataList.add(pieItemData);
            }

            pieItemData = getPieItemData(headerData.stockItem, "股票类",
                    Color.parseColor("#FA6A6A"));
            if (null != pieItemData) {
                dataList.add(pieItemData);
            }

        } else {
            // Without real data the chart shows four equal slices of 0.25 each as a placeholder.
            dataList.add(new PieChartData(0.25f, "固收类",
                    Color.parseColor("#FFE09B")));
            dataList.add(new PieChartData(0.25f, "固收+",
                    Color.parseColor("#FFB262")));
            dataList.add(new PieChartData(0.25f, "股票类",
                    Color.parseColor("#FA6A6A")));
            dataList.add(new PieChartData(0.25f, "弘钱包",
                    Color.parseColor("#65A6E7")));
        }

        // If the user has assets but no item has a percent, the list is empty and the chart keeps
        // its previous data and state.
        if (!ListUtils.isEmpty(dataList)) {
            mAnimProgress = 0;
            setData(dataList);
            // initMaxPie runs first to record the max height; initMinPie then leaves the small
            // geometry active for the collapsed draw.
            initMaxPie();
            initMinPie();
            draw(false);

            // Forces the collapsed state with no animation, which also resets the selected slice
            // and reports progress 0 to the listener.
            setState(PIE_CHART_ANIMATION_STATE_COLLAPSED, false);
        }
    }

    /**
     * Returns null when the item, its data or its "assetPercent" attribute is missing or empty,
     * and the caller then skips that slice.
     */
    private PieChartData getPieItemData(AssetsCardItemData cardItemData, String label, int color) {
        PieChartData data = null;
        if (null != cardItemData && cardItemData.data != null) {
            String assetPercent = HomePageUtils.getExtAttriValue(cardItemData.data, "assetPercent");
            if (!StringUtils.isEmpty(assetPercent)) {
                data = new PieChartData(DataConvertUtils.stringToFloat(assetPercent), label, color);
            }
        }
        return data;
    }

    /**
     * Center text appears only for a logged-in, authenticated user. With no assets, or while
     * collapsed, both lines are empty; line wrapping is on only in the collapsed case. In the
     * expanded state the center shows the total-amount caption and the total, masked as "****"
     * when assets are hidden.
     */
    private void setPieChartCenterText() {
        if (isLogin && isAuth) {
            if (!hasAssets) {
                getPieValue().setLineWrapTextSize(false);
                setCenterText(new CenterTextRender.CenterText("",
                        ContextCompat.getColor(getContext(),R.color.text_primary), 12, true),
                        new CenterTextRender.CenterText("",
                                ContextCompat.getColor(getContext(),R.color.text_primary), 12, true));
            } else if (PIE_CHART_ANIMATION_STATE_COLLAPSED == mPieChartAnimationState) {
                getPieValue().setLineWrapTextSize(true);
                setCenterText(new CenterTextRender.CenterText("",
                        ContextCompat.getColor(getContext(),R.color.text_primary), 12, true),
                        new CenterTextRender.CenterText("",
                                ContextCompat.getColor(getContext(),R.color.text_primary), 12, true));
            } else {
                if (PIE_CHART_ANIMATION_STATE_EXPAND == mPieChartAnimationState) {
                    // A null total becomes an empty string, so the second line always has text.
                    mTotalAssets = null == mTotalAssets ? "" : mTotalAssets;

                    getPieValue().setLineWrapTextSize(false);
                    setCenterText(new CenterTextRender.CenterText("总金额(元)", Color.parseColor("#7A7D85"), 12, true),
                            new CenterTextRender.CenterText(isAssetsHidden ? "****" : mTotalAssets, Color.parseColor("#212634"), 200, true));
                }
                // In EXPANDING and COLLAPSING the center text is left as it was; only a redraw is
                // requested.
                postInvalidate();
            }
        } else {
            // An empty list clears the center text for logged-out or unauthenticated users.
            setCenterText(new ArrayList<CenterTextRender.CenterText>());
        }
    }

    public int getMinWidth() {
        return mChartMinWidth;
    }

    public int getMaxWidth() {
        return mChartMaxWidth;
    }

    public int getMinHeight() {
        return mChartMinHeight;
    }

    public int getMaxHeight() {
        return mChartMaxHeight;
    }

    /**
     * This empty override keeps the superclass size-change handling from running.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
    }

    /**
     * Returns true only when an expand was actually started; the user must be logged in and
     * authenticated, have assets, not be refreshing, and the chart must be collapsed.
     */
    @Override
    public boolean onClick(PieChartView pieChartView) {
        if (isLogin && isAuth && hasAssets && !isRefreshing) {
            if (PIE_CHART_ANIMATION_STATE_COLLAPSED == mPieChartAnimationState) {
                startExpandChartAnim();
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset_pie_big");
                return true;
            }
        }
        return false;
    }

    /**
     * Collapsing from the hole needs only that no refresh is running and that the chart is fully
     * expanded; login and assets are not checked.
     */
    @Override
    public boolean onHoleClick(PieChartView pieChartView) {
        if (!isRefreshing) {
            if (PIE_CHART_ANIMATION_STATE_EXPAND == mPieChartAnimationState) {
                startCollapseChartAnim();
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset_pie_shrink");
                return true;
            }

        }
        return false;
    }

    /**
     * 设置饼图状态 ({@value PIE_CHART_ANIMATION_STATE_COLLAPSED, PIE_CHART_ANIMATION_STATE_EXPANDING,
     * PIE_CHART_ANIMATION_STATE_COLLAPSING, PIE_CHART_ANIMATION_STATE_EXPAND})
     */
    public void setState(int state, boolean animate) {
        // The state is stored before the switch, because setPieChartCenterText and the formatter
        // both read it.
        mPieChartAnimationState = state;
        switch (state) {
            case PIE_CHART_ANIMATION_STATE_COLLAPSED:
                setPieChartCenterText();
                initMinPie();
                // -1 clears any highlighted slice when the chart collapses.
                setSelectedIndex(-1);
                draw(animate);
                // setProgress also notifies the listener, so the end listeners report the final
                // state once here and once more themselves.
                setProgress(0f);
                break;
            case PIE_CHART_ANIMATION_STATE_EXPANDING:
            case PIE_CHART_ANIMATION_STATE_COLLAPSING:
                setPieChartCenterText();
                break;
            case PIE_CHART_ANIMATION_STATE_EXPAND:
                setPieChartCenterText();
                initMaxPie();
                draw(animate);
                setProgress(1f);
                break;
        }
    }

    public void setOnHomePieChartViewListener(OnHomePieChartViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Each call stores the value and reports the current state with it, so the listener sees every
     * animation frame.
     */
    private void setProgress(float progress) {
        this.mAnimProgress = progress;
        if (null != this.mListener) {
            mListener.onStateChange(mPieChartAnimationState, mAnimProgress);
        }
    }

    /**
     * Collapses only from the fully expanded state; from any other state, including mid-animation,
     * it starts an expand.
     */
    public void toggle() {
        if (!isRefreshing) {
            if (PIE_CHART_ANIMATION_STATE_EXPAND == mPieChartAnimationState) {
                startCollapseChartAnim();
            } else {
                startExpandChartAnim();
            }
        }
    }

    private void startExpandChartAnim() {
        if (mExpandAnimatorSet == null) {
            initExpandAnimatorSet();
        }
        // A running collapse is cancelled first so that two animators never drive the progress at
        // once.
        if (mCollapseAnimatorSet != null && mCollapseAnimatorSet.isRunning()) {
            mCollapseAnimatorSet.cancel();
        }
        // Restarting a running expand cancels it first, so the animation starts again from
        // progress 0.
        if (mExpandAnimatorSet.isRunning()) {
            mExpandAnimatorSet.cancel();
        }
        mExpandAnimatorSet.start();
    }

    private void startCollapseChartAnim() {
        if (mCollapseAnimatorSet == null) {
            initCollapseAnimatorSet();
        }
        if (mCollapseAnimatorSet.isRunning()) {
            mCollapseAnimatorSet.cancel();
        }
        mCollapseAnimatorSet.start();
    }

    /**
     * Drives the view alpha directly from the animated value on each frame.
     */
    private Animator alphaAnimator(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setAlpha(value);
            }
        });
        valueAnimator.setTarget(this);
        return valueAnimator;
    }

    private Animator changeAnimator(float from, float to, AnimatorListenerAdapter listenerAdapter) {
        // Each animated value is passed to setProgress(float) on this view.
        ValueAnimator objectAnimator = ValueAnimator.ofFloat(from, to);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        objectAnimator.addListener(listenerAdapter);
        // A linear interpolator keeps the reported progress proportional to elapsed time.
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }


    /**
     * Implemented by the host to follow the chart; it is called at each animation start and end,
     * on every progress frame, and whenever setState sets a resting state.
     */
    public interface OnHomePieChartViewListener {

        /**
         * 饼图状态改变
         *
         * @param pieChartState         饼图状态 ({@value PIE_CHART_ANIMATION_STATE_COLLAPSED, PIE_CHART_ANIMATION_STATE_EXPANDING,
         *                              PIE_CHART_ANIMATION_STATE_COLLAPSING, PIE_CHART_ANIMATION_STATE_EXPAND})
         * @param animationProgress 伸缩动画过程百分比
         */
        void onStateChange(int pieChartState, float animationProgress);
    }
}
