/*
 * Fills a holdings summary header from a holdings detail response and opens the strategy
 * conversion screen when its strategy row is tapped. Each constructor runs initView, which
 * inflates the layout into this view, binds the child views, attaches an empty target-fund adapter
 * to the list and resolves the colours once. Callers then pass the portfolio code through
 * setFundCode and the response through setData, which writes amounts, dates, status lines and the
 * fund list into the bound views. onViewClicked reads the stored portfolio code only at tap time,
 * so setFundCode must run before the row is tapped.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.R;
import com.miratia.client.directedinvest.conversion.ConversionStrategyActivity;
import com.miratia.client.directedinvest.directedinvest.adapter.SalaryStrategyHoldTargetFundListAdapter;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class SalaryStrategyHoldDetailsHeader extends RelativeLayout {

    private Context context;
    private View rootView;

    @BindView(R.id.newsProfitTextView)
    MiratiaTextView newsProfitTextView;
    @BindView(R.id.totalMoneyTextView)
    MiratiaTextView totalMoneyTextView;
    @BindView(R.id.total_income_tv)
    MiratiaTextView totalProtifTextView;
    @BindView(R.id.wait_confirm_tv)
    MiratiaTextView waitConfirmTv;
    @BindView(R.id.dateTextView)
    MiratiaTextView dateTextView;
    @BindView(R.id.statusTextView)
    MiratiaTextView statusTextView;
    @BindView(R.id.fundinfoTextView1)
    MiratiaTextView fundinfoTextView1;
    @BindView(R.id.fundinfoTextView2)
    MiratiaTextView fundinfoTextView2;

    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tranStrategyLayout)
    RelativeLayout tranStrategyLayout;
    @BindView(R.id.strategyText)
    MiratiaTextView strategyText;

    /**
     * Resolved once in initView so that setData can reuse them without looking up resources again;
     * greaterColor marks a strategy conversion text from the server, and equalColor2 marks the
     * "--" placeholder for day change.
     */
    @ColorInt
    int greaterColor;
    @ColorInt
    int equalColor1;
    @ColorInt
    int equalColor2;
    @ColorInt
    int lowerColor;

    /**
     * Written only by setFundCode; mPortfolioCode is passed to the conversion screen when the
     * strategy row is tapped.
     */
    private String mFundCode;
    private String mPortfolioCode;
    /**
     * Starts with no data and is attached to listView in initView; setData replaces its rows with
     * the response's targetFunds on each call.
     */
    private SalaryStrategyHoldTargetFundListAdapter mAdapter;

    /**
     * All four constructors end in initView, so the header is the same whether it is built in code
     * or inflated from XML.
     */
    public SalaryStrategyHoldDetailsHeader(Context context) {
        super(context);
        initView(context);
    }

    public SalaryStrategyHoldDetailsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SalaryStrategyHoldDetailsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SalaryStrategyHoldDetailsHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_salary_strategy_hold_detail_header, this, true);
        ButterKnife.bind(this);
        mAdapter = new SalaryStrategyHoldTargetFundListAdapter(context, null);
        listView.setAdapter(mAdapter);

        greaterColor = ContextCompat.getColor(context, R.color.recharge_limit_tip);
        equalColor1 = ContextCompat.getColor(context, R.color.black_text);
        equalColor2 = ContextCompat.getColor(context, R.color.black_text);
        lowerColor = ContextCompat.getColor(context, R.color.deficit_property);

    }

    /**
     * Only stores the codes, which onViewClicked reads later; calling this after setData is fine.
     */
    public void setFundCode(String fundCode, String portfolioCode) {
        this.mFundCode = fundCode;
        this.mPortfolioCode = portfolioCode;
    }

    /**
     * Returns without touching any view when the response, its combineHoldDetail or its assetsInfo
     * is null, so values from an earlier call stay on screen.
     */
    public void setData(AssetsHoldDetailResp holdDetailResp) {
        if (holdDetailResp == null || holdDetailResp.combineHoldDetail == null ||
                holdDetailResp.combineHoldDetail.assetsInfo == null) {
            return;
        }

        // The day return is formatted by MathUtils.getDecimalString, then passed with factor 1.0f
        // to TextStyleConvertUtils.getColorStringByNumValue; the styled result is what the view
        // shows.
        newsProfitTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(holdDetailResp.combineHoldDetail.assetsInfo.dayReturn), 1.0f));

        totalMoneyTextView.setText(MathUtils.getDecimalString(holdDetailResp.combineHoldDetail.assetsInfo.totalAssets));

        String decimalString = MathUtils.getDecimalString(holdDetailResp.combineHoldDetail.assetsInfo.positionReturn);
        totalProtifTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(decimalString, 1.0f));

        fundinfoTextView1.setText(MathUtils.getDecimalString(holdDetailResp.combineHoldDetail.assetsInfo.positionValue));

        // returnDate is read in yyyyMMdd form and shown in MM-dd form after the update_by prefix.
        dateTextView.setText(context.getString(R.string.update_by) + TimeUtils.changeTimeFormat(holdDetailResp.combineHoldDetail.assetsInfo.returnDate, "yyyyMMdd", "MM-dd"));

        // The pending row appears only when perfund is non-empty and MathUtils.isEqualTo does not
        // find it equal to "0"; otherwise the row is GONE, so no zero amount is shown.
        if (!StringUtils.isEmpty(holdDetailResp.combineHoldDetail.assetsInfo.perfund) && !MathUtils.isEqualTo(holdDetailResp.combineHoldDetail.assetsInfo.perfund, "0")) {
            waitConfirmTv.setText(context.getString(R.string.assets_pending) + holdDetailResp.combineHoldDetail.assetsInfo.perfund);
            waitConfirmTv.setVisibility(VISIBLE);
        } else {
            waitConfirmTv.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(holdDetailResp.combineHoldDetail.assetsInfo.unconfirmTransNumText)) {
            statusTextView.setText(holdDetailResp.combineHoldDetail.assetsInfo.unconfirmTransNumText);
            statusTextView.setVisibility(VISIBLE);
        } else {
            statusTextView.setVisibility(GONE);
        }
        // A non-empty dayInc gets a "%" suffix before styling, so "1.25" is shown as "1.25%"; an
        // empty value shows "--" with its colour set explicitly to equalColor2.
        if (!StringUtils.isEmpty(holdDetailResp.combineHoldDetail.assetsInfo.dayInc)) {
            fundinfoTextView2.setText(TextStyleConvertUtils.getColorStringByNumValue(holdDetailResp.combineHoldDetail.assetsInfo.dayInc + "%", 1.0f));
        } else {
            fundinfoTextView2.setTextColor(equalColor2);
            fundinfoTextView2.setText("--");
        }

        // A server-supplied conversion text is shown in greaterColor; without one, the row falls
        // back to the check_new_trans string in primary_gray_text.
        if (!StringUtils.isEmpty(holdDetailResp.combineHoldDetail.assetsInfo.strategyConvertText)) {
            strategyText.setText(holdDetailResp.combineHoldDetail.assetsInfo.strategyConvertText);
            strategyText.setTextColor(greaterColor);
        } else {
            strategyText.setText(context.getString(R.string.check_new_trans));
            strategyText.setTextColor(ContextCompat.getColor(context, R.color.primary_gray_text));
        }

        mAdapter.setData(holdDetailResp.combineHoldDetail.targetFunds);

    }

    /**
     * Records the click event first, then starts ConversionStrategyActivity from the current top
     * application, with mPortfolioCode and two empty strings as its intent arguments.
     */
    @OnClick(R.id.tranStrategyLayout)
    public void onViewClicked() {
        UserEventAnalysis.onCommenEvent(context, "click", "clk_gzb_plus_hold_adjust");
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), ConversionStrategyActivity.newIntent(mPortfolioCode, "", ""));
    }

}
