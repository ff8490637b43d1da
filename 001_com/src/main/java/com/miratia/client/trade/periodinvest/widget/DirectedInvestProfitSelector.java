/*
 * A bottom-sheet dialog where the user picks a rate on a GradientRulerView. newInstance stores the
 * max and min rate strings as fragment arguments. initExtraData parses them into percent bounds.
 * initViews styles the ruler and wires the buttons. initViewData applies the bounds, the initial
 * value and a 0.5 step. Confirming dismisses the dialog and reports the ruler's value to the
 * listener, while cancelling only dismisses.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R;

public class DirectedInvestProfitSelector extends THTitleBottomDialog
        implements GradientRulerView.OnRulerListener {
    /**
     * Used when the min argument is missing or empty, and becomes 3 after the percent scaling.
     */
    private static final String DEFAULT_MIN_RATIO = "0.03";

    @BindView(R.id.ruler_view)
    GradientRulerView mRulerView;
    /**
     * Holds the initial ruler value, set through setSelectedValue before showing. On confirm it is
     * replaced by the ruler's value.
     */
    private float mSelectedValue; //selected rate
    private float mMaxValue; //max
    private float mMinValue; //min
    private OnDirectedInvestProfitSelectorListener mListener;

    public interface OnDirectedInvestProfitSelectorListener {
        void onDirectedInvestProfitSelected(float rate);
    }

    /**
     * Bounds travel as arguments rather than fields so they survive the fragment being recreated.
     */
    public static DirectedInvestProfitSelector newInstance(String superRate, String minRate) {
        DirectedInvestProfitSelector selector = new DirectedInvestProfitSelector();
        Bundle bundle = new Bundle();
        bundle.putString("maxValue", superRate);
        bundle.putString("minValue", minRate);
        selector.setArguments(bundle);
        return selector;
    }

    @Override
    public int getContentViewId() {
        return R.layout.selector_directed_invest_profit;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        Bundle bundle = getArguments();
        // With no arguments both bounds stay at 0.
        if (bundle != null) {

            String superRateStr = bundle.getString("maxValue", "");
            String minRateStr = bundle.getString("minValue", "");
            // Only the minimum has a fallback. An empty maximum string is passed on to the parser
            // unchanged.
            minRateStr = StringUtils.isEmpty(minRateStr) ? DEFAULT_MIN_RATIO : minRateStr;
            try {
                // Fraction × 100 kept as a float, so "0.035" gives 3.5. If
                // parsing throws, the remaining bounds keep their previous values, which start at
                // 0.
                mMaxValue = (float) (DataConvertUtils.stringToDouble(superRateStr) * 100);
                mMinValue = (float) (DataConvertUtils.stringToDouble(minRateStr) * 100);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug("DirectedInvestProfitSelector#initExtraData", e.toString());
            }
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        ButterKnife.bind(this, view);

        mTitleTv.setText(R.string.directed_invest_profit_selector_title);
        mNegativeBtn.setText(R.string.cancel);
        mPositiveBtn.setText(R.string.sure);

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss-tolerant dismiss lets the button close the dialog even after the
                // host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // The value is read from the ruler at confirm time, not from onSelected, so
                // scrolling alone reports nothing.
                mSelectedValue = mRulerView.getSelectedValue();

                if (mListener != null) {
                    mListener.onDirectedInvestProfitSelected(mSelectedValue);
                }
            }
        });

        mRulerView.setLineColor(ContextCompat.getColor(getContext(), R.color.primary));
        mRulerView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        // Sizes are given in dp and converted to pixels so the ruler scales with screen density.
        mRulerView.setSelectedTextSize(ViewCalculateUtils.getInstance().dip2px(getContext(), 24));
        mRulerView.setTextSize(ViewCalculateUtils.getInstance().dip2px(getContext(), 14));
        mRulerView.setBottomLineWidth(ViewCalculateUtils.getInstance().dip2px(getContext(), 3));
        mRulerView.setLineWidth(ViewCalculateUtils.getInstance().dip2px(getContext(), 1));
        mRulerView.setLineHeight(ViewCalculateUtils.getInstance().dip2px(getContext(), 12));
        mRulerView.setSelectedTextBg(R.drawable.icon_ruler_bg_red);
        mRulerView.setOnRulerListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Bounds are in percent, so min 0.03 and max 0.05 become 3 and 5, with marks spaced by the
        // 0.5 interval set below.
        mRulerView.setMaxValue(mMaxValue);
        mRulerView.setMinValue(mMinValue);
        mRulerView.setSelectedValue(mSelectedValue);
        mRulerView.setIntervalValue(0.5f);
        mRulerView.setDataScale(1);
    }

    public void setSelectedValue(float selectedValue) {
        mSelectedValue = selectedValue;
    }

    public void setOnDirectedInvestProfitSelectorListener(OnDirectedInvestProfitSelectorListener listener) {
        mListener = listener;
    }

    @Override
    public void onSelected(float value) {

    }
}
