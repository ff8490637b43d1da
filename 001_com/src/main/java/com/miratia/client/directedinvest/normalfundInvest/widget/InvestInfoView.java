/*
 * Header view for a directed-investment plan detail screen. It inflates its layout into itself and
 * binds child views and colors with ButterKnife, and the host fills it through independent setters
 * using an InvestPlanResult or InvestTransResp. Those setters cover fund and plan names, amount
 * text, status badge, sign time, totals and a bonus-card section. The bonus section is inflated
 * lazily from a ViewStub the first time a plan with a bound card arrives, and later updates only
 * toggle its visibility. setCardNotification therefore does nothing until setBonusViewData has
 * created that section.
 */
package com.miratia.client.directedinvest.normalfundInvest.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.salary.InvestCardInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.salary.InvestTransResp;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class InvestInfoView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in initViews; setStatusViewValue uses several of these for badge
     * text and background colors.
     */
    @BindColor(R2.color.primary)
    int primary;

    @BindColor(R2.color.primary_lieght)
    int primaryLight;

    @BindColor(R2.color.text_secondary)
    int textSecondary;

    @BindColor(R2.color.text_secondary_light)
    int textSecondaryLight;

    @BindColor(R2.color.text_primary)
    int textPrimary;

    @BindColor(R2.color.text_rise_bg)
    int textRiseBg;

    /**
     * Bound from the inflated header layout; every constructor runs initViews, so these are set
     * before any setter is called.
     */
    @BindView(R2.id.fundInfoLayout)
    RelativeLayout fundInfoLayout;

    @BindView(R2.id.detail_status_textView)
    MiratiaTextView detailStatusTextView;

    @BindView(R2.id.planTextLayout)
    LinearLayout planTextLayout;

    @BindView(R2.id.tagTextView)
    MiratiaTextView tagTextView;

    @BindView(R2.id.fundNameTextView)
    MiratiaTextView fundNameTextView;

    @BindView(R2.id.dataAndMoneyTextView)
    MiratiaTextView dataAndMoneyTextView;

    @BindView(R2.id.targetProfitTextView)
    MiratiaTextView targetProfitTextView;

    @BindView(R2.id.planNameTextView)
    MiratiaTextView planNameTextView;

    @BindView(R2.id.investRecordTextView)
    MiratiaTextView investRecordTextView;

    @BindView(R2.id.bankNameTextView)
    MiratiaTextView bankNameTextView;

    @BindView(R2.id.signTimeTextView)
    MiratiaTextView signTimeTextView;

    @BindView(R2.id.noDataView)
    MiratiaTextView noDataView;

    @BindView(R2.id.layoutProfit)
    LinearLayout layoutProfit;

    @BindView(R2.id.totalInvestMoneyTextView)
    MiratiaTextView totalInvestMoneyTextView;

    @BindView(R2.id.totalInvestDayTextView)
    MiratiaTextView totalInvestDayTextView;

    @BindView(R2.id.totalInvestAmountTextView)
    MiratiaTextView totalInvestAmountTextView;

    @BindView(R2.id.holdProfitTextView)
    MiratiaTextView holdProfitTextView;

    @BindView(R2.id.investPlanTextView)
    MiratiaTextView investPlanTextView;

    /**
     * Null until the first plan with a bound card reaches setBonusViewData; it is then the only
     * handle to the section.
     */
    private DirectedInvestBonusView directedInvestBonusView;

    /**
     * All four constructors end in initViews, so the view works whether created in code or from
     * XML.
     */
    public InvestInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public InvestInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InvestInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InvestInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout. bind
        // must come after the inflate or its lookups find nothing.
        LayoutInflater.from(context).inflate(com.miratia.client.directedinvest.app.ui.R.layout.view_directinvest_detail_header, this, true);
        ButterKnife.bind(this);

        // The record and total figures are drawn fake-bold once here; later setText calls keep the
        // paint flag.
        investRecordTextView.getPaint().setFakeBoldText(true);
        totalInvestMoneyTextView.getPaint().setFakeBoldText(true);
        totalInvestDayTextView.getPaint().setFakeBoldText(true);
        totalInvestAmountTextView.getPaint().setFakeBoldText(true);
    }

    public void setFundInfoClickListener(OnClickListener onClickListener){
        fundInfoLayout.setOnClickListener(onClickListener);
    }

    public void setBankNameTextViewValue(String bankName) {
        bankNameTextView.setText(bankName);
    }

    /**
     * A null rst changes nothing. A bound card shows and refreshes the bonus section, and any
     * other card state hides it if it exists.
     */
    public void setBonusViewData(InvestPlanResult rst, String bonusNotification) {
        if (rst != null) {
            InvestCardInfo cardInfo = rst.investCardInfo;
            String planType = rst.getPlanType();
            // Card status 2 means a bonus card is bound to the plan
            if (cardInfo != null && cardInfo.cardStatus != null && 2 == cardInfo.cardStatus.intValue()) {
                if (directedInvestBonusView == null) {
                    // ViewStub.inflate works once and replaces the stub, so later lookups of
                    // stubBonus fail; the field is kept and reused instead.
                    ViewStub stub = (ViewStub) findViewById(com.miratia.client.directedinvest.app.ui.R.id.stubBonus);
                    directedInvestBonusView = (DirectedInvestBonusView) stub.inflate();
                } else {
                    directedInvestBonusView.setVisibility(View.VISIBLE);
                }

                directedInvestBonusView.setData(cardInfo);
                directedInvestBonusView.setPlanType(planType);
                // Notification priority: an explicit bonusNotification wins, then a paused plan
                // (status "1") gets the default card notice, otherwise the text is cleared.
                if (!StringUtils.isEmpty(bonusNotification)) {
                    directedInvestBonusView.setNotificationValue(bonusNotification);
                } else if ("1".equals(rst.getStatus())) {
                    directedInvestBonusView.setNotificationValue(getContext().getString(com.miratia.client.directedinvest.app.ui.R.string.invest_notification_card));
                } else {
                    directedInvestBonusView.setNotificationValue("");
                }
            } else {
                if (directedInvestBonusView != null) {
                    directedInvestBonusView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unlike setBonusViewData, an empty notification hides the whole bonus section rather than
     * clearing its text.
     */
    public void setCardNotification(String notification) {
        if (directedInvestBonusView != null) {
            if (!StringUtils.isEmpty(notification)) {
                directedInvestBonusView.setNotificationValue(notification);
            } else {
                directedInvestBonusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * resp must be non-null. A null investPlanResult leaves the previous totals on screen, and the
     * plan text row is hidden whenever its text is empty.
     */
    public void setTotalInvestInfo(InvestTransResp resp) {
        InvestPlanResult planResult = resp.investPlanResult;
        if (planResult != null) {
            totalInvestMoneyTextView.setText(planResult.getTotalInvestMoney());
            totalInvestDayTextView.setText(planResult.getTotalInvestDay());
            totalInvestAmountTextView.setText(planResult.getTotalInvestAmount());
            investPlanTextView.setVisibility(StringUtils.isEmpty(planResult.getInvestPlanText()) ? View.GONE : View.VISIBLE);
            investPlanTextView.setText(planResult.getInvestPlanText());
        }
    }

    public void setPlanNameValue(InvestPlanResult rst) {
        // A null plan shows an empty plan name.
        String planName = rst == null ? "" : rst.buyPlanName;
        planNameTextView.setText(planName);
    }

    public void setSignTimeValue(String buyStartDate) {
        // Converts buyStartDate from the yyyyMMdd pattern to yyyy-MM-dd before inserting it into
        // the sign_time string.
        String signTime = TimeUtils.changeTimeFormat(buyStartDate, "yyyyMMdd", "yyyy-MM-dd");
        signTimeTextView.setText(getContext().getString(com.miratia.client.directedinvest.app.ui.R.string.sign_time, signTime));
    }

    public void setFundNameValue(InvestPlanResult rst, String fundcode) {
        // Falls back to looking the name up by fund code when the plan is null or its name is
        // empty.
        String fundName = rst == null ? "" : rst.getFundName();
        if (StringUtils.isEmpty(fundName))
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundcode);
        fundNameTextView.setText(fundName);
    }

    /**
     * rst must be non-null in every branch. Profit-buy shows the profit row with target and hold
     * rates. Strategy hides that row and builds the date and money line from two strings. Anything
     * else hides it and uses the combined date-money string. If both flags are true, profit-buy
     * wins.
     */
    public void setInvestAmountData(Context context, InvestPlanResult rst, boolean isProfitbuyInvest, boolean isStrategyInvest) {
        if (isProfitbuyInvest) {
            layoutProfit.setVisibility(VISIBLE);
            tagTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.stop_profit_invest));
            dataAndMoneyTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.invest_date_money, rst.getInvestPeriodsText(),
                    MathUtils.getDecimalString(rst.getInvestAmount())));
            dataAndMoneyTextView.getPaint().setFakeBoldText(true);
            // An empty rate shows the no-data string in text_secondary instead of a formatted
            // percentage; the hold rate below follows the same rule.
            if (!StringUtils.isEmpty(rst.getTargetReturnRate()))
                targetProfitTextView.setText(TextStyleConvertUtils.generatePercentFormatStringWithColorFromFloatValue(rst.getTargetReturnRate(), 2, 2, false, 1));
            else {
                targetProfitTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.text_nodata));
                targetProfitTextView.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.directedinvest.app.ui.R.color.text_secondary));
            }

            if (!StringUtils.isEmpty(rst.getHoldReturnRate()))
                holdProfitTextView.setText(TextStyleConvertUtils.generatePercentFormatStringWithColorFromFloatValue(rst.getHoldReturnRate(), 2, 2, true, 1));
            else {
                holdProfitTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.text_nodata));
                holdProfitTextView.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.directedinvest.app.ui.R.color.text_secondary));
            }

        } else if (isStrategyInvest) {
            layoutProfit.setVisibility(GONE);
            tagTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.strategy_invest));
            String strInfo = context.getString(com.miratia.client.directedinvest.app.ui.R.string.invest_date, rst.getInvestPeriodsText()) + context.getString(com.miratia.client.directedinvest.app.ui.R.string.invest_money,
                    MathUtils.getDecimalString(rst.getInvestAmount()));
            dataAndMoneyTextView.setText(strInfo);
            dataAndMoneyTextView.getPaint().setFakeBoldText(true);
        } else {
            tagTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.invest_normal));
            dataAndMoneyTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.invest_date_money, rst.getInvestPeriodsText(), MathUtils.getDecimalString(rst.getInvestAmount())));
            dataAndMoneyTextView.getPaint().setFakeBoldText(true);
            layoutProfit.setVisibility(GONE);
        }
    }

    /**
     * Status "1" shows a paused badge. Status "2" shows a profit-finish badge only for a PROFITBUY
     * plan whose profit status is "4", and a termination badge otherwise. rst must be non-null.
     */
    public void setStatusViewValue(Context context, InvestPlanResult rst) {
        if ("1".equals(rst.getStatus())) {
            detailStatusTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.paused));
            detailStatusTextView.setTextColor(primaryLight);
            detailStatusTextView.setBackgroundColor(textRiseBg);
            detailStatusTextView.setVisibility(View.VISIBLE);
        } else if ("2".equals(rst.getStatus())) {
            if ("4".equals(rst.getProfitStatus()) && "PROFITBUY".equals(rst.getPlanType())) {
                detailStatusTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.profit_finish));
                detailStatusTextView.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.directedinvest.app.ui.R.color.profit_finish_text_color));
                detailStatusTextView.setBackgroundColor(ContextCompat.getColor(getContext(), com.miratia.client.directedinvest.app.ui.R.color.profit_finish_bg_color));
            } else {
                detailStatusTextView.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.termination));
                detailStatusTextView.setTextColor(textSecondaryLight);
                detailStatusTextView.setBackgroundColor(textSecondary);
            }
            detailStatusTextView.setVisibility(View.VISIBLE);
        } else {
            detailStatusTextView.setText("");
            // INVISIBLE rather than GONE, so the badge keeps its space and the header layout does
            // not shift between states.
            detailStatusTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the empty-state text; the other header content is left as it is.
     */
    public void showNoDataView(){
        noDataView.setVisibility(View.VISIBLE);
    }

    public void hideNoDataView(){
        noDataView.setVisibility(View.GONE);
    }
}
