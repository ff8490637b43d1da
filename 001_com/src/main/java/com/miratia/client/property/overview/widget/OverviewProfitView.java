/*
 * A card-backed LinearLayout that inflates its own profit layout, binds its chart web view and
 * starts loading the profit chart during construction, then exposes that web view to callers
 * through getChartWebView.
 */
package com.miratia.client.property.overview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R2;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;

public class OverviewProfitView extends LinearLayout {
    @BindView(R2.id.chart_web_view)
    ChartWebview mChartWebView;

    public OverviewProfitView(Context context) {
        this(context, null);
    }

    public OverviewProfitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewProfitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, or chart_web_view is not yet in the
        // hierarchy and the binding throws.
        inflate(context, com.miratia.client.property.app.R.layout.view_overview_profit, this);
        ButterKnife.bind(this, this);
        setBackgroundResource(com.miratia.client.property.app.R.drawable.bg_property_card);

        // Called from the constructor, so the chart starts loading as soon as the view is created,
        // before it is attached to a window.
        mChartWebView.loadMyProfitChart();
    }

    /**
     * 获取收益图表web view
     */
    public ChartWebview getChartWebView(){
        return mChartWebView;
    }
}
