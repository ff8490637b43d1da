/*
 * Lets the user pick a target index point for a condition trade, either by typing it into a
 * PointInput or by choosing a percentage from a PercentSelector dialog, and keeps the point and
 * the percentage in step against the latest point given to bindChoosePoint. The view has three
 * display states. setNoTarget shows placeholders that only toast a prompt, showHint shows
 * placeholders that lead into the input or the selector, and showNormal shows the live input and
 * rate. Typed text flows from the input's watcher into onPointChanged, which derives the
 * percentage. A selected percentage flows back through onPercentSelected into the input text. The
 * sign of the current percentage picks the text and cursor colours.
 */
package com.miratia.client.trade.trade.widget.condition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.periodinvest.widget.PercentSelector;

import java.text.DecimalFormat;

public class ConditionChoosePointView extends RelativeLayout implements PercentSelector.PercentSelectListener {
    @BindView(R2.id.trace_index_label)
    MiratiaTextView traceIndexLabel;
    @BindView(R2.id.point_type)
    MiratiaTextView pointType;
    @BindView(R2.id.point_input)
    PointInput pointInput;
    @BindView(R2.id.point_rate)
    MiratiaTextView pointRate;
    @BindView(R2.id.point_input_default)
    MiratiaTextView pointInputDefault;
    @BindView(R2.id.point_rate_default)
    MiratiaTextView pointRateDefault;
    @BindColor(R2.color.text_rise)
    int riseColor;
    @BindColor(R2.color.text_fall)
    int failColor;
    @BindColor(R2.color.text_secondary)
    int zeroColor;

    private OnActionListener onActionListener;

    public ConditionChoosePointView(Context context) {
        this(context, null);
    }

    public ConditionChoosePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionChoosePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private PercentSelector mSelector;
    /**
     * Percentage of the input above (positive) or below (negative) the latest point; it seeds the
     * selector dialog and lets onPercentSelected skip a repeated choice.
     */
    private float mSelectedValue;
    /**
     * Parsed latest point and the divisor of every percentage; it stays 0 until bindChoosePoint
     * receives a non-empty latest point.
     */
    private double dLatestPoint;
    private String mLatestPoint;
    private DecimalFormat decimalFormat;
    /**
     * Outside watcher, told of each input change after this view has updated its own rate.
     */
    private PointInput.PointInputWatcher pointInputWatcher;

    private void init() {
        // Inflating with attachToRoot true makes this view the parent, so the binding right after
        // can find the child views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_condition_choose_point, this, true);
        ButterKnife.bind(this, this);
        decimalFormat = new DecimalFormat("0.00");

        traceIndexLabel.getPaint().setFakeBoldText(true);

        // Starts in the no-target state with the input disabled; bindChoosePoint enables it once a
        // latest point is known.
        setNoTarget();

        pointInput.setPointInputWatcher(new PointInput.PointInputWatcher() {
            @Override
            public void onPointInputChanged(String string) {
                // The view's own update runs first so the rate and colours are current before the
                // outside watcher is called.
                onPointChanged(string);
                if (pointInputWatcher != null) {
                    pointInputWatcher.onPointInputChanged(string);
                }
            }
        });

        pointInput.setOnFocusChangeDelegateListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && onActionListener != null) {
                    onActionListener.onInputFocused();
                }
            }
        });

        pointInput.setMaxValue(99999.99);

        pointInput.setEnabled(false);
    }

    public void setPointInputWatcher(PointInput.PointInputWatcher watcher) {
        pointInputWatcher = watcher;
    }

    public void setPointType(String action) {
        if("conditionApply".equals(action)) {
            pointType.setText(R.string.point_not_greater_than);
        } else if("conditionRedeem".equals(action)) {
            pointType.setText(R.string.point_not_less_than);
        }
    }

    /**
     * Does nothing when latestPoint is empty. With isChange true the given point is shown with its
     * percentage; for example, latest 3000 and point 3300 give (3300 / 3000 - 1) * 100 = 10, a
     * rise. With isChange false the input is emptied, which through the input watcher runs
     * onPointChanged with empty text and so switches back to the hint placeholders.
     */
    public void bindChoosePoint(String latestPoint, String point, boolean isChange) {
        if (!StringUtils.isEmpty(latestPoint)) {
            mLatestPoint = latestPoint;
            dLatestPoint = DataConvertUtils.stringToDouble(latestPoint);
            pointInput.setEnabled(true);

            showNormal();
            if (isChange) {
                pointInput.setText(point);
                float per = MathUtils.getFloatByDouble((DataConvertUtils.stringToDouble(point) / dLatestPoint - 1) * 100d);
                setSelectedValue(per);
            } else {
                pointInput.setText("");
                // Clears the rate once more on a later pass of the UI queue, after the work
                // already queued has run.
                post(new Runnable() {
                    @Override
                    public void run() {
                        pointRate.setText("");
                    }
                });
            }
        }
    }

    /**
     * Empty text resets the percentage to 0 and shows the hint placeholders. Otherwise the
     * percentage is shown with two decimals; for example, 2850 against 3000 gives -5.00 in the
     * fall colour.
     */
    public void onPointChanged(String string) {
        if (StringUtils.isEmpty(string)) {
            setSelectedValue(0f);
            pointRate.setText("");
            showHint();
        } else {
            float per = MathUtils.getFloatByDouble((DataConvertUtils.stringToDouble(string) / dLatestPoint - 1) * 100d);

            pointRate.setText(decimalFormat.format(per));
            setSelectedValue(per);
        }
    }

    /**
     * Called by the PercentSelector. The point is rebuilt from the percentage, so -5 on a latest
     * point of 3000 gives (-0.05 + 1) * 3000 = 2850, written as "2850.00" with the cursor placed
     * after it. Setting the text also runs onPointChanged through the input watcher, which
     * recomputes the rate from the written point.
     */
    @Override
    public void onPercentSelected(float percent) {
        if(mSelectedValue != percent) {
            setSelectedValue(percent);
            double curValue = (percent / 100f + 1) * dLatestPoint;
            String newPoint = String.format("%s", decimalFormat.format(curValue));
            pointInput.setText(newPoint);
            pointInput.setSelection(newPoint.length());
        }
    }

    /**
     * Exactly zero uses the secondary colour and grey cursor, a positive value the rise colour and
     * red cursor, and a negative value the fall colour and green cursor; the input and the rate
     * always share one colour.
     */
    private void setSelectedValue(float percent) {
        mSelectedValue = percent;
        if (percent == 0) {
            pointInput.setCursorDrawable(com.miratia.client.thcommonui.api.R.drawable.shape_cursor_gray);
            pointInput.setTextColor(zeroColor);
            pointRate.setTextColor(zeroColor);
        } else if (percent > 0) {
            pointInput.setCursorDrawable(com.miratia.client.thcommonui.api.R.drawable.shape_cursor_red);
            pointInput.setTextColor(riseColor);
            pointRate.setTextColor(riseColor);
        } else {
            pointInput.setCursorDrawable(com.miratia.client.thcommonui.api.R.drawable.shape_cursor_green);
            pointInput.setTextColor(failColor);
            pointRate.setTextColor(failColor);
        }
    }

    /**
     * Tells the listener before focusing; the focus listener set in init may tell it again when
     * focus is actually gained.
     */
    @OnClick(R2.id.point_input)
    public void onInputClicked() {
        if (onActionListener != null) {
            onActionListener.onInputFocused();
        }
        pointInput.requestFocus();
    }

    /**
     * The selector opens only when the context is a MiratiaBaseActivity. Otherwise only the
     * listener is told. The selector is seeded with the current percentage.
     */
    @OnClick(R2.id.point_rate)
    public void onRateClicked() {
        if (onActionListener != null) {
            onActionListener.onRateClicked();
        }
        pointInput.clearFocus();
        if (getContext() instanceof MiratiaBaseActivity) {
            MiratiaBaseActivity activity = (MiratiaBaseActivity) getContext();
            mSelector = PercentSelector.newInstance(mSelectedValue);
            mSelector.setPercentSelectListener(this);
            // The choice comes back through onPercentSelected, since this view registers itself as
            // the listener.
            mSelector.show(activity.getSupportFragmentManager(), "DirectedInvestProfitSelector");
        }
    }

    public PointInput getInput() {
        return pointInput;
    }

    public String getPoint() {
        return pointInput.getText().toString();
    }

    public boolean isInvalid() {
        return StringUtils.isEmpty(pointInput.getText());
    }

    /**
     * Unlike setNoTarget, this leaves the input enabled and drops the container's toast listener.
     * Tapping the point placeholder brings back the input with focus, and tapping the rate
     * placeholder opens the selector.
     */
    public void showHint() {
        pointInput.setVisibility(GONE);
        pointRate.setVisibility(GONE);
        pointInputDefault.setVisibility(VISIBLE);
        pointRateDefault.setVisibility(VISIBLE);
        setOnClickListener(null);
        pointInputDefault.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showNormal();
                pointInput.requestFocus();
            }
        });
        pointRateDefault.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showNormal();
                onRateClicked();
            }
        });
    }

    /**
     * Routes taps on the container and on both placeholders to one listener that only shows the
     * choose-fund prompt, and disables the input.
     */
    public void setNoTarget() {
        pointInput.setVisibility(GONE);
        pointRate.setVisibility(GONE);
        pointInputDefault.setVisibility(VISIBLE);
        pointRateDefault.setVisibility(VISIBLE);
        pointInput.setEnabled(false);
        OnClickListener chooseFundFirst = new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showMsg(R.string.please_choose_fund_first);
            }
        };
        setOnClickListener(chooseFundFirst);
        pointInputDefault.setOnClickListener(chooseFundFirst);
        pointRateDefault.setOnClickListener(chooseFundFirst);
    }

    /**
     * The click listeners set here replace the debounced ones the binding class attached to the
     * same two views, and call the same handlers. Clearing the container listener removes the
     * no-target prompt.
     */
    public void showNormal() {
        pointInput.setVisibility(VISIBLE);
        pointRate.setVisibility(VISIBLE);
        pointInputDefault.setVisibility(GONE);
        pointRateDefault.setVisibility(GONE);
        pointInput.setEnabled(true);
        setOnClickListener(null);
        pointInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onInputClicked();
            }
        });
        pointRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRateClicked();
            }
        });
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onInputFocused();

        void onRateClicked();
    }
}
