/*
 * Shows the details block of a trade result screen inside an ExpandableView. The stable part holds
 * a fund name and value, or an out/in fund pair for one trade type. The expandable part holds
 * order number, operation time and account rows. init inflates both parts once and caches their
 * child views; one of the three filling methods then writes into them and hides the rows it does
 * not use. onClickArror toggles the expandable part, while the condition-order and invest-plan
 * fillers hide the arrow and leave the part expanded.
 */
package com.miratia.client.trade.traderesult.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.trade.R;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class TradeResultExpandView extends LinearLayout {
    /**
     * Stored for the getString calls in the filling methods.
     */
    private Context context;
    @BindView(R.id.expandableView)
    ExpandableView expandableView;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    private View stableView;
    private MiratiaTextView tvFundName;
    private MiratiaTextView tvValue;
    private RelativeLayout layoutConvert;
    private MiratiaTextView tvOutFundValue;
    private MiratiaTextView tvOutFund;
    private MiratiaTextView tvInFundValue;
    private MiratiaTextView tvInFund;

    private View expandView;
    private MiratiaTextView tvOrderNumLabel;
    private MiratiaTextView tvOrderNum;
    private MiratiaTextView tvOperTimeLabel;
    private MiratiaTextView tvOperTime;
    private MiratiaTextView tvTransAccountLabel;
    private MiratiaTextView tvTransAccount;

    public TradeResultExpandView(Context context) {
        super(context);
        init(context);
    }

    public TradeResultExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeResultExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_traderesult_expandview, this);
        // Binding has to come before the next line, because expandableView is only set by
        // ButterKnife. The child views below are then looked up inside the two inflated
        // sub-layouts, not in this view.
        ButterKnife.bind(TradeResultExpandView.this, this);
        stableView = expandableView.inflateStableLayout(R.layout.view_traderesult_expandview_stable);
        tvFundName = (MiratiaTextView) stableView.findViewById(R.id.tvFundName);
        tvValue = (MiratiaTextView) stableView.findViewById(R.id.tvValue);

        layoutConvert = (RelativeLayout) stableView.findViewById(R.id.layoutConvert);
        tvOutFundValue = (MiratiaTextView) stableView.findViewById(R.id.tvOutFundValue);
        tvOutFund = (MiratiaTextView) stableView.findViewById(R.id.tvOutFund);
        tvInFundValue = (MiratiaTextView) stableView.findViewById(R.id.tvInFundValue);
        tvInFund = (MiratiaTextView) stableView.findViewById(R.id.tvInFund);

        // The rows cached from here on are the ones that the setData variants and
        // setInvestPlanData hide or relabel.
        expandView = expandableView.inflateExpandLayout(R.layout.view_traderesult_expandview_expand);
        tvOrderNumLabel = (MiratiaTextView) expandView.findViewById(R.id.tvOrderNumLabel);
        tvOrderNum = (MiratiaTextView) expandView.findViewById(R.id.tvOrderNum);
        tvOperTimeLabel = (MiratiaTextView) expandView.findViewById(R.id.tvOperTimeLabel);
        tvOperTime = (MiratiaTextView) expandView.findViewById(R.id.tvOperTime);
        tvTransAccountLabel = (MiratiaTextView) expandView.findViewById(R.id.tvTransAccountLabel);
        tvTransAccount = (MiratiaTextView) expandView.findViewById(R.id.tvTransAccount);

    }

    @OnClick(R.id.imgArrow)
    public void onClickArror(View v) {
        // The arrow icon is switched to match the new state: folding shows app_arrow_expand, and
        // expanding shows app_arrow_retract.
        if (expandableView.isExpand()) {
            imgArrow.setImageResource(R.drawable.app_arrow_expand);
            expandableView.fold();
        } else {
            imgArrow.setImageResource(R.drawable.app_arrow_retract);
            expandableView.expand();
        }
    }

    /*
     * 设置基金名称、交易情况信息数据
    */
    public void setData(int operType, ApplyInfo mApplyInfo, String fundname) {

        // operType 14 hides the whole view and writes nothing else. A null mApplyInfo leaves every
        // text as it was.
        if (operType == 14) {
            setVisibility(GONE);
        } else {
            if (mApplyInfo != null) {
                // For operType 13 the stable part swaps the name/value pair for layoutConvert.
                // tvOutFundValue shows applicationVol to two decimals with the unit_fen string,
                // and each side reads name(code). For example, an empty fundname with fund code X1
                // named ABC gives ABC(X1), and a target code Y2 with no known name gives (Y2).
                if (operType == 13) {
                    layoutConvert.setVisibility(VISIBLE);
                    tvFundName.setVisibility(GONE);
                    tvValue.setVisibility(GONE);
                    String targetFundName = PropertyInfoManager.getInstance().
                            getFundNameByFundCode(mApplyInfo.getTargetFundCode());
                    tvOutFundValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));

                    tvOutFund.setText((StringUtils.isEmpty(fundname) ? PropertyInfoManager.getInstance().getFundNameByFundCode(mApplyInfo.getFundCode()) : fundname) + "(" + mApplyInfo.getFundCode() + ")");

                    tvInFund.setText((targetFundName == null ? "" : targetFundName) + "(" + mApplyInfo.getTargetFundCode() + ")");
                } else {
                    layoutConvert.setVisibility(GONE);
                    tvFundName.setVisibility(VISIBLE);
                    tvValue.setVisibility(VISIBLE);
                    // This check decides both where the name comes from here and which value
                    // branch setTvValue takes, so it is computed once and passed down.
                    boolean isReturnExponent = PortFolioInfoManager.isExponentWheeledbyPortfolioCode(mApplyInfo.getPortfolioCode());//是否是指数轮动组合
                    // Name precedence: exponent-rotation portfolios show fundname, or an empty
                    // string when it is empty. Other portfolio codes show the target portfolio
                    // name. Everything else shows fundname, or the name looked up by fund code
                    // when fundname is empty.
                    if (isReturnExponent) {
                        tvFundName.setText(StringUtils.isEmpty(fundname) ? "" : fundname);
                    } else if (TradeInfoManager.isProtfolioByProductCode(mApplyInfo.getPortfolioCode())) {
                        tvFundName.setText(PortFolioInfoManager.getInstance().
                                getTargetPortfolioNameByPortfolioCode(mApplyInfo.getPortfolioCode()));
                    } else {
                        tvFundName.setText(StringUtils.isEmpty(fundname) ? PropertyInfoManager.getInstance().getFundNameByFundCode(mApplyInfo.getFundCode()) : fundname);//基金名称
                    }
                    setTvValue(operType, mApplyInfo, isReturnExponent);
                }
                // The footer rows are filled for every non-null mApplyInfo, in the operType 13
                // branch and in the others. The operation date is reformatted from yyyyMMddHHmmss
                // to yyyy-MM-dd HH:mm:ss.
                tvOperTime.setText(TimeUtils.changeTimeFormat(mApplyInfo.getOperDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                // The account row text comes from BankCardInfoManager, built from bank name,
                // channel id and deposit account.
                tvTransAccount.setText(BankCardInfoManager.getInstance().appendBankNameNoPrefix(mApplyInfo.getBankName(),
                        mApplyInfo.getChannelId(), mApplyInfo.getDepositAcct()));
                tvOrderNum.setText(mApplyInfo.getSheetSerialNo());
            }
        }
    }

    //通过operType 设置中间tv值
    private void setTvValue(int operType, ApplyInfo mApplyInfo, boolean isReturnExponent) {
        // Branches are tried in order and the first match wins. Exponent rotation, fundStatus "1",
        // operType 0 and operType 10 all show applicationAmt to two decimals with unit_yuan. Only
        // operTypes 1 and 11 show a volume, and any other operType that misses the earlier
        // branches leaves tvValue unchanged.
        if (isReturnExponent) {
            tvValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        } else if ("1".equals(mApplyInfo.getFundStatus())) {
            tvValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        } else if (operType == 0) {
            tvValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        } else if (10 == operType) {
            tvValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        } else if (1 == operType || 11 == operType) {
            // isHuobi selects unit_yuan over unit_fen for the volume in the fast-redeem and
            // non-portfolio cases. operType 11 without fast redeem always uses unit_fen.
            boolean isHuobi = PropertyInfoManager.getInstance().isHuobi(mApplyInfo.getFundCode());
            if ("1".equals(mApplyInfo.isFastRedeem)) {
                tvValue.setText(context.getString(isHuobi ? R.string.unit_yuan : R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
            } else if (11 == operType) {
                tvValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
            } else if (!TradeInfoManager.isProtfolioByProductCode(mApplyInfo.getPortfolioCode())) {
                tvValue.setText(context.getString(isHuobi ? R.string.unit_yuan : R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
            } else {
                // For portfolio redemptions the portfolio type decides the text. Types f, g and k
                // show applicationVol with unit_fen, type h shows redeemPercent as a percentage,
                // and other types write nothing.
                String portfolioType = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(mApplyInfo.getPortfolioCode());
                if ("f".equals(portfolioType)
                        || "g".equals(portfolioType)
                        || "k".equals(portfolioType)) {
                    tvValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
                } else if ("h".equals(portfolioType)) {
                    tvValue.setText(DataConvertUtils.decimalToPercent(mApplyInfo.getRedeemPercent()));
                }
            }
        }
    }

    /**
     * A null conditionOrderInfo changes nothing. Otherwise the arrow, the whole stable part and
     * the order number row are hidden.
     */
    public void setData(ConditionOrderInfo conditionOrderInfo) {
        if (conditionOrderInfo != null) {
            imgArrow.setVisibility(GONE);
            stableView.setVisibility(GONE);
            tvOrderNumLabel.setVisibility(GONE);
            tvOrderNum.setVisibility(GONE);
            // The time label now reads as the termination date. The label and the time value both
            // get zero margins through their RelativeLayout params, and terminationDate is
            // reformatted from yyyyMMdd to yyyy-MM-dd.
            tvOperTimeLabel.setText(R.string.conditionorder_terminationdate);
            ((RelativeLayout.LayoutParams) tvOperTimeLabel.getLayoutParams()).setMargins(0, 0, 0, 0);
            tvOperTime.setText(TimeUtils.changeTimeFormat(conditionOrderInfo.terminationDate, "yyyyMMdd", "yyyy-MM-dd"));
            ((RelativeLayout.LayoutParams) tvOperTime.getLayoutParams()).setMargins(0, 0, 0, 0);
            tvTransAccount.setText(conditionOrderInfo.bankName);
            // Expanded directly, because with the arrow hidden the part cannot be toggled.
            expandableView.expand();
        }
    }

    /**
     * A null result changes nothing. The stable part shows the name for fundcode and a value built
     * from investPeriodsText and the formatted term. Which of two string formats is used depends
     * on whether the product code is a smart direct invest.
     */
    public void setInvestPlanData(String fundcode, String term, InvestPlanResp result) {
        if (result != null) {
            imgArrow.setVisibility(GONE);
            tvFundName.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(fundcode));
            if (!TradeInfoManager.isSmartDirectInvestByProductCode(result.productCode)) {
                tvValue.setText(context.getString(R.string.investplan_amount, result.investPeriodsText, MathUtils.getDecimalString(term)));
            } else {
                tvValue.setText(context.getString(R.string.smartinvestplan_amount, result.investPeriodsText, MathUtils.getDecimalString(term)));
            }
            // On profit-invest products the order number row is reused for the target profit rate,
            // formatted as a percentage with the arguments 2, 2 and false. On other products the
            // row is hidden.
            if (TradeInfoManager.isProfitInvestByProductCode(result.productCode)) {
                tvOrderNumLabel.setText(R.string.profit_rate);
                tvOrderNum.setText(TextStyleConvertUtils.generatePercentFormatStringFromFloatValue(result.getTargetProfitRate(), 2, 2, false));
            } else {
                tvOrderNumLabel.setVisibility(GONE);
                tvOrderNum.setVisibility(GONE);
            }
            // Time and account rows are hidden for invest plans, so only the stable part and
            // possibly the profit-rate row stay visible when expanded.
            tvOperTimeLabel.setVisibility(GONE);
            tvOperTime.setVisibility(GONE);
            tvTransAccountLabel.setVisibility(GONE);
            tvTransAccount.setVisibility(GONE);
            expandableView.expand();
        }
    }
}
