/*
 * Shows a fund conversion pair: the source fund with its holding return, and a target fund whose
 * return figure depends on a sort type. It also tracks whether the user has accepted the target's
 * risk level. Callers fill the source with setFromFund and the target with setToFund. A target can
 * also arrive through business bus event 1085, after which checkRisk runs. setToFund updates the
 * sort type, the risk-agreement flag, the shown rate and the listener in one pass, and onChange
 * hands both fund codes and the sort type to FundConversionListActivity.
 */
package com.miratia.client.trade.trade.widget;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.trade.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thcommonui.api.textview.MiratiaBoldTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.trade.ui.FundConversionListActivity;

/**
 * 基金转换View
 */
public class FundConversionView extends RelativeLayout implements OnValidateListener{

    /**
     * 基金转换监听
     */
    public interface OnFundConversionListener {
        /**
         * 转入基金变化回调
         *
         * @param toFundInfo
         */
        void onFundConversionChanged(FundInfo toFundInfo);
    }

    /**
     * Required views filled by FundConversionView_ViewBinding when ButterKnife.bind runs in the
     * constructor; they are null again after unbind.
     */
    @BindView(R.id.from_fund_name_tv)
    MiratiaBoldTextView fromFundNameTv;
    @BindView(R.id.from_fund_rate_tv)
    MiratiaTextView fromFundRateTv;
    @BindView(R.id.to_fund_name_tv)
    MiratiaBoldTextView toFundNameTv;
    @BindView(R.id.to_fund_rate_label_tv)
    MiratiaTextView toFundRateLabelTv;
    @BindView(R.id.to_fund_rate_tv)
    MiratiaTextView toFundRateTv;

    /**
     * Label used for the money-fund case of sort type 1, in place of an entry from mRateLabels.
     */
    @BindString(R.string.income_unit)
    String mIncomeUnitStr;

    /**
     * Notified at the end of each setToFund call that gets past its early-return guard.
     */
    private OnFundConversionListener mListener;

    /**
     * Null until setFromFund receives a non-null fund; onChange does nothing while either fund is
     * null.
     */
    private FundInfo mFromFundInfo;
    private FundInfo mToFundInfo;

    /**
     * Sent by onChange and compared in setToFund's repeat check; setToFund overwrites it with any
     * sort type it accepts, null included.
     */
    private String mSortType = "3" ;    // 排名方式 默认 3

    /**
     *  排名方式对应标题
     */
    private String[] mRateLabels ;

    /**
     * True once the user chose to continue in the risk alert for the current target. setToFund
     * keeps it only when the new target has the same fund code, so switching funds forces a fresh
     * risk check.
     */
    private boolean mIsAgreeRiskLevel ;
    /**
     * Set only when the context is a MiratiaBaseActivity; when it is null there is no bus
     * subscription and checkRisk passes a null fragment manager.
     */
    private MiratiaBaseActivity mParent;

    public FundConversionView(Context context) {
        this(context, null);
    }

    public FundConversionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundConversionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before binding, so every bound id must exist in
        // view_fund_conversion or binding fails.
        inflate(context, R.layout.view_fund_conversion, this);
        ButterKnife.bind(this, this);

        // setToFund reads indexes 0 to 5 of this array, so the resource needs at least six
        // entries.
        mRateLabels = context.getResources().getStringArray(R.array.sort_type_normal) ;

        if(context instanceof MiratiaBaseActivity){
            mParent = (MiratiaBaseActivity)context ;

            // Subscribed only when hosted in a MiratiaBaseActivity, because that activity is passed
            // as the lifecycle owner. Bus event 1085 carries a target fund under result_fund_info
            // and a sort type under result_sort_type.
            THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>() {
                @Override
                public void onReceived(Event event) {
                    if (event.getId() == 1085) {
                        Bundle bundle = event.getData() ;
                        if(null != bundle ){
                            String sortType = bundle.getString("result_sort_type");
                            FundInfo retFundInfo = (FundInfo) bundle.getSerializable("result_fund_info");
                            // setToFund may still ignore the fund as a repeat, but checkRisk runs
                            // regardless and prompts unless the risk was already accepted.
                            if(null != retFundInfo) {
                                setToFund(retFundInfo,sortType);
                                checkRisk();
                            }
                        }
                    }
                }
            }, Event.class, mParent, Lifecycle.Event.ON_RESUME);

        }

    }

    @SuppressLint("SetTextI18n")
    public void setFromFund(FundInfo fromFundInfo,String percentageHoldInc){
        // A null source is ignored, so any fund shown earlier stays on screen.
        if (null ==  fromFundInfo) {
            return;
        }
        mFromFundInfo = fromFundInfo;
        fromFundNameTv.setText(mFromFundInfo.getFundName()+"("+mFromFundInfo.getFundCode()+")");

        StringBuilder rateStringValueBuilder = new StringBuilder();
        // An empty return shows the no-data symbol. Otherwise the string is read as a fraction and
        // shown with two decimals as a percentage, so "0.0123" becomes 1.23 followed by the
        // percent symbol.
        if (StringUtils.isEmpty(percentageHoldInc)){
            rateStringValueBuilder.append(getContext().getString(R.string.symbol_no_data));
            fromFundRateTv.setText(rateStringValueBuilder);
        } else {
            rateStringValueBuilder.append(TextStyleConvertUtils.getPercentValueWithSymbol(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(percentageHoldInc) * 100, 2),
                    ViewCalculateUtils.getInstance().dip2px(getContext(), 12), ContextCompat.getColor(getContext(), R.color.white)))
                    .append(getContext().getString(R.string.symbol_percent));
            fromFundRateTv.setText(rateStringValueBuilder.toString());
        }
    }


    @SuppressLint("SetTextI18n")
    public void setToFund(FundInfo toFundInfo,String sortType){
        // Skips a null target, a target with an empty code, and a repeat with the same fund code
        // as the current target and the same non-null sort type. A null sort type never counts as
        // a repeat, so the same fund is drawn again.
        if (null ==  toFundInfo || StringUtils.isEmpty(toFundInfo.fundCode) || (null != mToFundInfo && toFundInfo.fundCode.equals(mToFundInfo.fundCode) && null!= sortType && sortType.equals(mSortType)) ) {
            return;
        }

        mSortType = sortType;
        // 是否同意过风险
        mIsAgreeRiskLevel = mIsAgreeRiskLevel && (null !=  mToFundInfo && toFundInfo.fundCode.equals(mToFundInfo.fundCode) ) ;

        mToFundInfo = toFundInfo;
        toFundNameTv.setText(mToFundInfo.getFundName()+"("+mToFundInfo.getFundCode()+")");

        String fundRate = "";
        String fundRateTitle = "";

        // The money-fund lookup only changes the result for sort type 1.
        boolean isHuoBiFund = PropertyInfoManager.getInstance().isHuobi(mToFundInfo.getFundCode());

        // Sort types 1 to 6 map to labels 0 to 5. Any other value, null included, leaves both
        // strings empty, so the label is cleared and the rate shows the no-data symbol.
        if("6".equals(sortType) ) {
            fundRate = mToFundInfo.getSetupInc(); // 成立以来
            fundRateTitle = mRateLabels[5] ;
        } else if("5".equals(sortType) ) {
            fundRate = mToFundInfo.getFundYearInc();  // 一年
            fundRateTitle = mRateLabels[4] ;
        } else if ("4".equals(sortType)) {
            fundRate = mToFundInfo.getFundHalfYearInc(); // 半年
            fundRateTitle = mRateLabels[3] ;
        } else if ("3".equals(sortType)) {
            fundRate = mToFundInfo.getFundSeasonInc(); // 三月
            fundRateTitle =  mRateLabels[2] ;
        } else if ("2".equals(sortType)) {
            fundRate = mToFundInfo.getFundMonthInc(); // 一月
            fundRateTitle = mRateLabels[1] ;
        } else if ("1".equals(sortType) && !isHuoBiFund) {
            fundRate = mToFundInfo.getFundDayInc(); // 一天
            fundRateTitle =  mRateLabels[0] ;
        } else if ("1".equals(sortType) && isHuoBiFund) {
            fundRate = mToFundInfo.getFundIncomeUnit(); // 货币基金，当前七日年化收益率
            fundRateTitle =  mIncomeUnitStr;
        }

        toFundRateLabelTv.setText(fundRateTitle);

        StringBuilder rateStringValueBuilder = new StringBuilder();
        if (StringUtils.isEmpty(fundRate)){
            rateStringValueBuilder.append(getContext().getString(R.string.symbol_no_data));
            toFundRateTv.setText(rateStringValueBuilder);
        } else {
            // Money-fund income per unit is shown as the raw value with four decimals and no
            // percent sign. Every other rate is a fraction scaled by 100 to two decimals, as in
            // setFromFund.
            if( "1".equals(sortType) && isHuoBiFund){
                rateStringValueBuilder.append(MathUtils.getDecimalString(fundRate, 4));
            }else{
                rateStringValueBuilder.append(TextStyleConvertUtils.getPercentValueWithSymbol(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(fundRate) * 100, 2),
                        ViewCalculateUtils.getInstance().dip2px(getContext(), 12), ContextCompat.getColor(getContext(), R.color.white)))
                        .append(getContext().getString(R.string.symbol_percent));
            }

            toFundRateTv.setText(rateStringValueBuilder.toString());
        }

        //回调
        if ( null != mListener) {
            // Fires after the views are updated, including when the fund code is unchanged and
            // only the sort type differs.
            mListener.onFundConversionChanged(mToFundInfo);
        }
    }


    public   FundInfo getFromFundInfo(){
        return  mFromFundInfo ;
    }

    public   FundInfo getToFundInfo(){
        return  mToFundInfo ;
    }


    public void setOnFundConversionListener(OnFundConversionListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.change_tv)
    public void onChange() {
        // The click is logged before the null check, so it is counted even when nothing opens.
        UserEventAnalysis.onCommenEvent(getContext(),"click","clk_fund_sell_adjust_change");  // 埋点
        if (null ==  mFromFundInfo ||  null ==  mToFundInfo) {
            return;
        }
        // Requires the view's context to be a BaseFragmentActivity, because it is cast to reach
        // the activity application.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(((BaseFragmentActivity) getContext()).getActivityApplication(),FundConversionListActivity.newIntent(mFromFundInfo.getFundCode(),mToFundInfo.getFundCode(),mSortType));
    }


    @Override
    public boolean onValidate() {
        // Only the target fund is checked; a missing source fund does not make this view invalid.
        return  null !=  mToFundInfo  ;
    }


    public  boolean checkRisk() {

        // An earlier acceptance for the same target returns true without showing any dialog.
        if(mIsAgreeRiskLevel) {
                return true ;
        }

        // Without a target there is nothing to check. Otherwise the result comes from
        // CheckRiskHelper, which gets the fund's code, name, portfolio code and risk level, plus
        // the host's fragment manager or null.
        if(null ==  mToFundInfo) {
                return  false;
        }

        //校验风险
        return CheckRiskHelper.getInstance().checkRisk(mToFundInfo.fundCode,mToFundInfo.fundName,mToFundInfo.portfolioCode,mToFundInfo.getFundRiskLevel(), mParent == null ? null : mParent.getSupportFragmentManager(),
                new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter(){
                    @Override
                    public void onRiskAlertBuyContinue() {
                        // Remembers the acceptance so later checkRisk calls return true until
                        // setToFund moves to a different fund code, and records the first
                        // confirmation time for this fund and portfolio.
                        mIsAgreeRiskLevel = true ;
                        TradeDoubleConfirmDataProvider.getInstance().saveFirstConfirmTime(mToFundInfo.fundCode, mToFundInfo.portfolioCode);
                    }

                });
    }


}
