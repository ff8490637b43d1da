/*
 * A panel that shows the fee estimate for a directed investment, an error line, the next
 * investment date and, for valuation-based investing, a link to an explanation page. Each input
 * setter stores its value, and most of them then call checkMarkRate. checkMarkRate picks where the
 * fee text comes from: a local valuation calculation for invest type 3, the caller-supplied wallet
 * rate list for wallet channels or bank cards with one-key buy open, and a server rate query
 * otherwise. No fee text is computed until a channel is set, and a non-empty error message holds
 * back new fee text until it is cleared.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DirectedInvestTaxView extends RelativeLayout {
    @BindString(R.string.default_null_value)
    String mDefaultDateStr;
    @BindString(R.string.next_invest_time)
    String mNextInvestDateStr;
    @BindString(R.string.rate_exception_summary)
    String mValuationInvestDefault;
    @BindColor(R.color.text_secondary)
    int mTaxTextColor;
    @BindColor(R.color.primary)
    int mErrorTextColor;
    /**
     * Used as the highlight colour in the valuation fee calculation.
     */
    @BindColor(R.color.primary)
    int mRedColor;
    @BindView(R2.id.error_tv)
    MiratiaTextView mErrorTv;
    @BindView(R.id.tax_tv)
    MiratiaTextView mTaxTv;
    @BindView(R.id.valuation_introduce_container)
    LinearLayout mValuationIntroduceContainer;
    @BindView(R.id.next_invest_date_tv)
    MiratiaTextView mNextInvestDateTv;

    private boolean isOKBOpen;
    private BankCardInfo mSelectedChannel;
    private String mInputValue;
    private String mErrorMsg;
    /**
     * The pending rate query. It is disposed before a new query starts or before the wallet list
     * is used, so a late reply cannot overwrite newer fee text.
     */
    private Disposable mRateRequest;
    private List<MarkRate> mWalletMarkRateList;
    private String mFundCode;
    /**
     * The value 3 selects the valuation path in setInvestType and in checkMarkRate.
     */
    private int mInvestType;
    /**
     * Carries the coin-deduct, one-key buy, free-flag, wallet-channel and directed flags into
     * calculateFundRate. It is created only outside edit mode.
     */
    private RateCalTradeInfoWrapper mRateWrapper;
    private EarningsInvestInfo mEarningsInvestInfo;

    public DirectedInvestTaxView(Context context) {
        this(context, null);
    }

    public DirectedInvestTaxView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectedInvestTaxView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, com.miratia.client.trade.R.layout.view_directed_invest_tax, this);

        // Binding and wrapper setup are skipped in the layout editor preview, so fields stay
        // unbound there.
        if(!isInEditMode()) {
            ButterKnife.bind(this, this);

            mRateWrapper = new RateCalTradeInfoWrapper();
            mRateWrapper.setDirected(true);
        }
    }

    /**
     * Type 3 starts the fee line with the default summary and shows the introduce link. Any other
     * type clears the line and hides the link. This does not recompute the fee.
     */
    public void setInvestType(int investMark) {
        mInvestType = investMark;
        if(mInvestType == 3) {
            mTaxTv.setText(mValuationInvestDefault);
            mValuationIntroduceContainer.setVisibility(VISIBLE);
        } else {
            mTaxTv.setText("");
            mValuationIntroduceContainer.setVisibility(GONE);
        }
    }

    public void setEarningsInvestInfo(EarningsInvestInfo earningsInvestInfo) {
        mEarningsInvestInfo = earningsInvestInfo;
    }

    public void setFundCode(String fundCode) {
        mFundCode = fundCode;
    }

    public void setCoinDeductEnable(boolean coinDeductEnable) {
        mRateWrapper.setCoinDeduct(coinDeductEnable);
        checkMarkRate();
    }

    public void setOKBOpen(boolean OKBOpen) {
        isOKBOpen = OKBOpen;
        mRateWrapper.setOneKeyBuyOpen(isOKBOpen);
        checkMarkRate();
    }

    public void setOKBFreeFlag(boolean OKBFreeFlag) {
        mRateWrapper.freeFlag = OKBFreeFlag;
        checkMarkRate();
    }

    public void setSelectedChannel(BankCardInfo selectedChannel) {
        mSelectedChannel = selectedChannel;
        // selectedChannel must not be null. The wallet flag is set only when
        // isWalletPaymentAccount equals "1".
        mRateWrapper.setWalletChannel("1".equals(mSelectedChannel.isWalletPaymentAccount));
        checkMarkRate();
    }

    public void setWalletMarkRateList(List<MarkRate> walletMarkRateList) {
        mWalletMarkRateList = walletMarkRateList;
        checkMarkRate();
    }

    public void setInputValue(String inputValue) {
        mInputValue = inputValue;
        checkMarkRate();
    }

    public void setError(String errorMsg) {
        mErrorMsg = errorMsg;
        // While an error showed, setMarkRate and the valuation path left the fee text untouched,
        // so clearing the error recomputes it.
        if(StringUtils.isEmpty(errorMsg)) {
            mTaxTv.setVisibility(VISIBLE);
            mErrorTv.setVisibility(GONE);
            checkMarkRate();
        } else {
            mTaxTv.setVisibility(GONE);
            mErrorTv.setVisibility(VISIBLE);
            mErrorTv.setText(errorMsg);
        }
    }

    public void setNextInvestDate(String date) {
        // An empty date puts the default placeholder string into the same format slot.
        if (StringUtils.isEmpty(date))
            mNextInvestDateTv.setText(String.format(mNextInvestDateStr, mDefaultDateStr));
        else
            mNextInvestDateTv.setText(String.format(mNextInvestDateStr, date));
    }

    /**
     * Example: a wallet channel with type 1 uses mWalletMarkRateList right away, while a bank card
     * with one-key buy closed sends a server query. Without a selected channel nothing happens.
     */
    private void checkMarkRate() {
        if(mSelectedChannel != null) {
            if(mInvestType == 3) {
                // Needs no error and a non-null earnings info; otherwise the fee text is left as
                // it was.
                if(StringUtils.isEmpty(mErrorMsg) && mEarningsInvestInfo != null) {
                    mErrorTv.setVisibility(GONE);
                    CharSequence rateInfo =
                            TradeInfoManager.calulateFundRateValuationInvest(mEarningsInvestInfo,
                                    DataConvertUtils.stringToDouble(mInputValue), mRedColor);
                    // Falls back to the default summary when the calculation gives empty text.
                    mTaxTv.setText(!StringUtils.isEmpty(rateInfo) ? rateInfo : mValuationInvestDefault);
                    mTaxTv.setVisibility(VISIBLE);
                }
            } else if ((isOKBOpen && mSelectedChannel.isBank()) || mSelectedChannel.isWallet()){
                // Cancels a pending server query so its reply cannot replace the result from the
                // wallet list.
                if(mRateRequest != null) mRateRequest.dispose();
                setMarkRate(mWalletMarkRateList);
            } else {
                queryMarkRates();
            }
        }
    }

    /**
     * Shared by the local path and the query callbacks. It does nothing while an error message is
     * set. A null or empty rate list clears and hides the fee line.
     */
    private void setMarkRate(List<MarkRate> rates) {
        if(StringUtils.isEmpty(mErrorMsg)) {
            if (mSelectedChannel != null && !ListUtils.isEmpty(rates)) {
                CharSequence rateInfo =
                        TradeInfoManager.calculateFundRate(mRateWrapper, rates,
                                DataConvertUtils.stringToDouble(mInputValue), "")
                                .getResultCharSequence();
                mErrorTv.setVisibility(GONE);
                mTaxTv.setText(rateInfo);
                mTaxTv.setVisibility(VISIBLE);
            } else {
                mTaxTv.setText("");
                mTaxTv.setVisibility(GONE);
            }
        }
    }

    /**
     * 查询费率详情
     */
    private void queryMarkRates() {
        if(mSelectedChannel != null) {
            if(mRateRequest != null) mRateRequest.dispose();
            // Builds the query from the selected channel's bank id, channel id and wallet flag,
            // plus the fund code and a fixed business code.
            MarkRate markRate = new MarkRate();
            markRate.setBankId(mSelectedChannel.getBankId());
            markRate.setChannelId(mSelectedChannel.getChannelId());
            markRate.setIsWalletPaymentAccount(mSelectedChannel.getIsWalletPaymentAccount());
            markRate.setFundCode(mFundCode);
            markRate.setBusinessCode("39");
            mRateRequest = ConfigManagerRpcService.queryMarkRates(new RpcCallbackAdapter<MarkRateResp>() {
                            @Override
                            public void onRpcSuccess(MarkRateResp result, boolean isServerReturn) {
                                super.onRpcSuccess(result, isServerReturn);
                                setMarkRate(result.getMarkRates());
                            }

                            @Override
                            public void onRpcFail(String errorMsg) {
                                super.onRpcFail(errorMsg);
                                // On failure, null is passed so setMarkRate clears and hides the
                                // fee line instead of keeping old text.
                                setMarkRate(null);
                            }

                            @Override
                            public boolean useDefaultToast() {
                                return false;
                            }
                        }, markRate);
        }
    }

    @OnClick(R.id.valuation_introduce_container)
    public void onValuationIntroduce() {
        // Both the fund code and the product code are put into the page query string, so the tap
        // is ignored, and not logged, if either source is missing.
        if(StringUtils.isEmpty(mFundCode) || mEarningsInvestInfo == null) return;
        UserEventAnalysis.onCommenEvent(getContext(), "click","clk_fund_till_value_count");
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, SLBUrl.SMARTDIRECTINVEST_RATE_INTRO_URL
                + "?fund=" + mFundCode
                + "&product=" + mEarningsInvestInfo.getProductCode());
    }
}
