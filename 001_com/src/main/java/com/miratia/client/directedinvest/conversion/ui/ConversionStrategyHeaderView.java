/*
 * Shows a header with a conversion date and a status, and opens the conversion detail page when
 * the detail link is tapped. The view inflates its own layout and binds its text views with
 * ButterKnife during construction. setData then fills the texts and stores the portfolio code,
 * serial number and channel id that the click handler later passes on, so setData should run
 * before any tap.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.R;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;

public class ConversionStrategyHeaderView extends LinearLayout {

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.date_tv)
    MiratiaTextView dateTv;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.status_tv)
    MiratiaTextView statusTv;

    private String portfolioCode,appsheetSerialNo,channelId;

    public ConversionStrategyHeaderView(Context context) {
        this(context,null);
    }

    public ConversionStrategyHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound exactly once per instance.
     */
    public ConversionStrategyHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this view;
        // binding must follow so that dateTv and statusTv are non-null.
        inflate(context, com.miratia.client.directedinvest.app.ui.R.layout.view_conversion_strategy_header,this);
        ButterKnife.bind(this);
    }

    public void setData(String date, String status, String portfolioCode,String appsheetSerialNo,String channelId) {
        dateTv.setText(StringUtils.isEmpty(date)?"": date);
        // Status codes map as "0" to failed, "1" to converting, and any other value, null
        // included, to finished; for example "7" shows the finished text.
        int statusRes = "0".equals(status) ? com.miratia.client.directedinvest.app.ui.R.string.conversion_salary_status_failed : "1".equals(status) ? com.miratia.client.directedinvest.app.ui.R.string.conversion_salary_status_converting : com.miratia.client.directedinvest.app.ui.R.string.conversion_salary_status_finished;
        statusTv.setText(statusRes);
        this.portfolioCode=portfolioCode;
        this.appsheetSerialNo=appsheetSerialNo;
        this.channelId=channelId;
    }

    @OnClick(com.miratia.client.directedinvest.app.ui.R.id.check_detail_tv)
    public void onCheckDetail(View view) {
        //点击事件统计
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_gzb_plus_adjust_view_record_delt");
            // Uses the ids stored by the last setData call; if setData was never called they are
            // null.
            PropertySkipInterface.toConversionDetail("18706016", appsheetSerialNo, channelId, portfolioCode);
    }
}
