/*
 * A clickable row with a bold label and a date that lets the user pick a date within a range
 * through THDateSelector. bindValidDate supplies the range and current date in yyyyMMdd, shows the
 * date as yyyy-MM-dd and marks the row selected. A tap opens the selector only when all three
 * dates are present and the context is a FragmentActivity. Picking a date updates both the stored
 * terminationDate and the shown text, and getDate converts the shown text back to yyyyMMdd.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class ConditionDateView extends RelativeLayout {

    @BindView(R2.id.label)
    MiratiaTextView label;
    @BindView(R2.id.date)
    MiratiaTextView date;

    /**
     * Set true by bindValidDate and by each pick; nothing here sets it back to false.
     */
    private boolean selected;
    private String terminationDate; // yyyyMMdd
    private String beginDate;       // yyyyMMdd
    private String endDate;         // yyyyMMdd

    public ConditionDateView(Context context) {
        // Every constructor chains to the three-argument one, so init always runs.
        this(context, null);
    }

    public ConditionDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        // Inflates into this view so the label and date ids exist before ButterKnife binds them.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.trade.R.layout.widget_condition_date_view, this, true);
        ButterKnife.bind(this, this);
        label.getPaint().setFakeBoldText(true);

        // The whole row, not just the date text, opens the selector.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelector();
            }
        });
    }

    public String getDate() {
        // The shown text is in yyyy-MM-dd, so this returns the same date as yyyyMMdd.
        return TimeUtils.changeTimeFormat(date.getText().toString(), "yyyy-MM-dd",
                "yyyyMMdd");
    }

    /**
     * Reports this view's own flag rather than View's selection state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    private void showSelector() {
        // Does nothing when the context is not a FragmentActivity or bindValidDate has not
        // supplied all three dates.
        if (getContext() instanceof FragmentActivity
                && !StringUtils.isEmpty(beginDate) && !StringUtils.isEmpty(endDate)
                && !StringUtils.isEmpty(terminationDate)) {
            // show date selector
            FragmentActivity activity = (FragmentActivity) getContext();
            THDateSelector dateSelector = THDateSelector.newInstance(getContext().getString(com.miratia.client.trade.R.string.valid_date), beginDate, endDate);
            dateSelector.setSelectedDate(terminationDate);
            // Resets the shown text to the stored terminationDate each time the selector opens.
            date.setText(TimeUtils.changeTimeFormat(terminationDate, "yyyyMMdd",
                    "yyyy-MM-dd"));
            dateSelector.setOnTHDateSelectorListener(new THDateSelector.OnTHDateSelectorListener() {
                @Override
                public void onDateSelected(String date) {
                    selected = true;
                    // The selector reports yyyy-MM-dd; storing yyyyMMdd lets the next opening
                    // preselect this date.
                    terminationDate = TimeUtils.changeTimeFormat(date, "yyyy-MM-dd",
                            "yyyyMMdd");
                    // The outer field is named explicitly because the callback's date parameter
                    // shadows it.
                    ConditionDateView.this.date.setText(date);
                }
            });
            dateSelector.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName() + "_THDateSelector");
        }
    }

    public void bindValidDate(String beginDate, String endDate, String terminationDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.terminationDate = terminationDate;
        date.setText(TimeUtils.changeTimeFormat(terminationDate, "yyyyMMdd",
                "yyyy-MM-dd"));
        selected = true;
    }
}
