/*
 * Shows the index that a condition trade tracks: its name and code, its latest point and the date
 * of that point, all taken from the ConditionFundInfo passed to bindData.
 */
package com.miratia.client.trade.trade.widget.condition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.trade.R2;

public class ConditionTrackIndexView extends RelativeLayout {
    @BindView(R2.id.trace_index_label)
    MiratiaTextView traceIndexLabel;
    @BindView(R2.id.index_name)
    MiratiaTextView indexName;
    @BindView(R2.id.index_date)
    MiratiaTextView indexDate;
    @BindView(R2.id.index_value)
    MiratiaTextView indexValue;
    @BindColor(R2.color.primary)
    int colorPrimary;

    public ConditionTrackIndexView(Context context) {
        this(context, null);
    }

    public ConditionTrackIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionTrackIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated into this view, then bound so the annotated fields refer to the children.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.trade.R.layout.widget_condition_track_index, this, true);
        ButterKnife.bind(this, this);

        traceIndexLabel.getPaint().setFakeBoldText(true);
    }

    /**
     * fundInfo must not be null. The name reads as "name(code)", the date is reformatted from
     * yyyyMMdd to MM-dd and wrapped in parentheses, and the latest point is shown as received,
     * always in the primary colour.
     */
    public void bindData(ConditionFundInfo fundInfo) {
        indexName.setText(String.format("%s(%s)", fundInfo.indexFundName, fundInfo.inxexFundCode));
        indexValue.setText(fundInfo.latestPoint);
        indexDate.setText(String.format("(%s)", TimeUtils.changeTimeFormat(fundInfo.latestDate, "yyyyMMdd", "MM-dd")));

        indexValue.setTextColor(colorPrimary);
    }
}
