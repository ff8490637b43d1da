/*
 * Drives the screen for creating or editing a periodic investment plan, passing state to and from
 * an InvestPlanInteractor that holds the fund info, payment channels, mark rates and the selected
 * period and date. An existing plan, if one is given, prefills the amount, name and target rate
 * and is the baseline for detecting edits. Selection changes (card, period, date) refresh the
 * labels and reload the next investment date. Amount edits re-check mark rates and input limits,
 * and checkNextEnable combines these checks to set the next-step button.
 */
package com.miratia.client.trade.periodinvest.presenter;

import android.text.Editable;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.config.TransProtocolResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.periodinvest.contract.InvestPlanContract;
import com.miratia.client.trade.periodinvest.interactor.InvestPlanInteractor;

import java.util.List;

public class InvestPlanPresenter {
    private InvestPlanContract.View mView;
    private String mFundCode;
    private String productCode;
    private InvestPlanResult mInvestPlanResult;
    private EarningsInvestInfo mEarningsInvestInfo;
    private InvestPlanInteractor mInteractor;

    /**
     * Last card passed to handlePeriodCardMaybe, stored even when buyFlag is false.
     */
    public LotteryCard mCard;

    public InvestPlanPresenter(InvestPlanContract.View view, String fundCode, String productCode, InvestPlanResult investPlanResult, FundInfo fundInfo, EarningsInvestInfo earningsInvestInfo, TradeParams tradeParams) {
        mView = view;
        mFundCode = fundCode;
        mInvestPlanResult = investPlanResult;
        this.productCode = productCode;
        // Without an existing plan the interactor is built from the trade parameters; with one it
        // starts from the plan's period and cycle values.
        mInteractor = mInvestPlanResult == null ? new InvestPlanInteractor(tradeParams) : new InvestPlanInteractor(
                mInvestPlanResult.getInvestPeriods(), mInvestPlanResult.getInvestCycleValue()
        );
        if (mInvestPlanResult != null) {
            mView.setBuyAmountInputView(MathUtils.getDecimalString(mInvestPlanResult.getInvestAmount()));
            if(!StringUtils.isEmpty(mInvestPlanResult.getBuyPlanName())) {
                mView.setInvestName(mInvestPlanResult.getBuyPlanName());
            }
        }
        // Earnings info must be set before fund info, because setFundInfo copies its fixed minimum
        // from mEarningsInvestInfo.
        setEarningsInvestInfo(earningsInvestInfo);
        setFundInfo(fundInfo);
    }

    /**
     * Writes the rate into the earnings info as well as the view, so isPlanChanged later compares
     * the plan's target rate against this value; mEarningsInvestInfo must not be null here.
     */
    public void setProfitRate(String profitRate) {
        mEarningsInvestInfo.setYieldRatioDefault(profitRate);
        mView.setProfitRate(mEarningsInvestInfo.getYieldRatioRemark(), profitRate);
    }

    public void handlePeriodCardMaybe(LotteryCard card, boolean buyFlag) {
        mCard = card;
        if (buyFlag) {
            // The card may change the selected period, so period and date are re-read from the
            // interactor before their labels and the card state are refreshed.
            mInteractor.handlePeriodByCard(card);

            InvestDate period = mInteractor.getSelectedPeriod();
            mView.setInvestPeriod(period == null ? "" : period.text);

            InvestDate date = mInteractor.getSelectedDate();
            mView.setInvestDate(date == null ? "" : date.text);

            mView.changeCardStateByPeriod(period);

            loadNextInvestDate();
        }
    }

    public void queryMarkRates(final String amount, final boolean buyFlag) {
        // With an existing plan the one-key flag comes from its business kind; otherwise the
        // caller's buyFlag is used.
        boolean oneKeyFlag = mInvestPlanResult != null ? PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(mInvestPlanResult.businessKind) : buyFlag;
        // One-key purchases and wallet channels take mark rates from the cached wallet account, or
        // null without one. Other channels fetch them by fund code, and the list is cached in the
        // interactor for later amount changes.
        if (oneKeyFlag || BankCardInfoManager.isWallet(mInteractor.getSelectedChannel())) {
            mInteractor.setMarkRateList(mInteractor.getPaymentAccountResponse().walletPaymentAccount == null ? null : mInteractor.getPaymentAccountResponse().walletPaymentAccount.markRates);
            checkMarkRate(mInteractor.getMarkRateList(), getSelectedChannel(), amount);
        } else {
            mInteractor.queryMarkRates(mFundCode, new InvestPlanContract.OnQueryMarkRates() {
                @Override
                public void onSucceed(List<MarkRate> list) {
                    mInteractor.setMarkRateList(list);
                    checkMarkRate(list, getSelectedChannel(), amount);
                }

                @Override
                public void onFailed() {
                    mView.hideMarkRate();
                }
            });
        }
    }

    private void loadNextInvestDate() {
        mInteractor.loadNextInvestDate(productCode, new InvestPlanContract.OnNextInvestDateCallBack() {
            @Override
            public void onFinished() {
                // The loading dialog is hidden here once the next-date load finishes.
                mView.hideLoadingDialog();

                mView.setNextInvestDate(mInteractor.getNextInvestDate());
            }
        });
    }

    public void checkNextEnable(String amount, String buyName, boolean isSheetChecked, boolean mCbContractChecked) {
        boolean b1 = !StringUtils.isEmpty(amount);
        boolean b2 = getSelectedChannel() != null;
        boolean b3 = (getSelectedPeriod() != null) && (getSelectedDate() != null);

        // The button is enabled only when the sheet and contract are checked, an amount, a
        // channel, a period and a date are all present, and the form differs from the existing
        // plan (always true when there is none).
        boolean enable = isSheetChecked && b1 && b2 && b3 && mCbContractChecked && isPlanChanged(mInvestPlanResult, amount, buyName);
        mView.setNextStepBackground(enable);
    }

    private void checkMarkRate(List<MarkRate> list, BankCardInfo channel, String amount) {
        // Mark rates are shown only when there is both an amount and a channel; an empty amount
        // hides them even if a rate list is cached.
        if (!StringUtils.isEmpty(amount) && channel != null) {
            mView.showMarkRate(list, amount);
        } else {
            mView.hideMarkRate();
        }
    }

    private void checkInputValue(BankCardInfo channel, String amount) {
        boolean enable = false;
        if (!StringUtils.isEmpty(amount) && channel != null) {
            // Limit validation runs only with both an amount and a channel; a non-empty message
            // means the amount is rejected and disables the next step.
            String alert = TradeInfoManager.checkBuyInputAmountLegal(getFundInfo(), amount, channel, 3);
            if (StringUtils.isEmpty(alert)) {
                mView.hideInputAlert();
                enable = true;
            } else {
                mView.showInputAlert(alert);
            }
        } else {
            mView.hideInputAlert();
            enable = true;
        }
        mView.setNextStepEnable(enable);
    }

    public boolean isPlanChanged(InvestPlanResult mInvestPlanResult, String amount, String buyName) {
        boolean bRet = true;
        // With no existing plan, or no period or date selected yet, the form counts as changed.
        if (mInvestPlanResult == null || getSelectedPeriod() == null || getSelectedDate() == null) {
            return bRet;
        }
        boolean b1, b2, b3, b4, b5;
        b1 = isChangedByNumber(mInvestPlanResult.getInvestAmount(), amount);
        b2 = isChanged(mInvestPlanResult.investPeriods, getSelectedPeriod().value);
        b3 = isChanged(mInvestPlanResult.investCycleValue, getSelectedDate().value);
        b4 = isChanged(mInvestPlanResult.getBuyPlanName(), buyName);
        // The rate is compared only when earnings info exists; otherwise that field never counts
        // as a change.
        b5 = mEarningsInvestInfo != null && isChangedByNumber(mInvestPlanResult.getTargetReturnRate(), mEarningsInvestInfo.getYieldRatioDefault());
        bRet = b1 || b2 || b3 || b4 || b5;
        return bRet;
    }

    /**
     * A null old value matches an empty or null new value; otherwise the strings must be equal, so
     * "a" versus null counts as changed.
     */
    private boolean isChanged(String oldValue, String newValue) {
        boolean bRet = true;
        if (oldValue == null) {
            if (StringUtils.isEmpty(newValue)) {
                bRet = false;
            }
        } else if (oldValue.equals(newValue)) {
            bRet = false;
        }
        return bRet;
    }

    /**
     * Compares as numbers, so "100" and "100.00" are unchanged; a null old value matches only an
     * empty new one.
     */
    private boolean isChangedByNumber(String oldValue, String newValue) {
        boolean bRet = true;
        if (oldValue == null) {
            if (StringUtils.isEmpty(newValue)) {
                bRet = false;
            }
        } else {
            double oldNum = DataConvertUtils.stringToDouble(oldValue);
            double newNum = DataConvertUtils.stringToDouble(newValue);
            if (MathUtils.isEqualTo(oldNum, newNum)) {
                bRet = false;
            }
        }
        return bRet;
    }

    /***
     * 有输入的金额时，需要同时验证小额秒赎费率和最大最小金额
     */
    public void onAmountInputChange(String amount) {
        // Without a channel neither the mark rates nor the input alert are updated.
        if (getSelectedChannel() != null) {
            checkMarkRate(mInteractor.getMarkRateList(), getSelectedChannel(), amount);
            checkInputValue(getSelectedChannel(), amount);
        }
    }

    /**
     * 保留两位小数
     */
    public void keepTowDecimal(Editable editable) {
        if (editable != null) {
            String temp = editable.toString();

            int posDot = temp.indexOf('.');
            // With no decimal point the text is cut to 9 characters, so "1234567890" becomes
            // "123456789".
            if (posDot < 0) {
                int maxLenght = 9;
                if (temp.length() > maxLenght) {
                    editable.delete(maxLenght, temp.length());
                }
                return;
            }

            // With more than two decimals, one character after the second decimal is removed:
            // "12.345" has its dot at 2 and length 6, so 6 - 2 - 1 = 3 and delete(5, 6) leaves
            // "12.34".
            if (temp.length() - posDot - 1 > 2) {
                editable.delete(posDot + 2 + 1, posDot + 2 + 2);
            }
        }
    }

    public void setFundInfo(FundInfo fundInfo) {
        if (fundInfo != null) {
            if (mEarningsInvestInfo != null) {
                // Overwrites the passed fund info's fixed minimum with the earnings info's value,
                // so the minimum shown below comes from the earnings info when present.
                fundInfo.fixedMin = mEarningsInvestInfo.getFixedMin();
            }
            mInteractor.setFundInfo(fundInfo);
        }

        // A missing fund info or fixed minimum shows a minimum of 0.
        String minBuyAmount = MathUtils.getDecimalString(fundInfo == null || fundInfo.fixedMin == null ? 0 : DataConvertUtils.stringToDouble(fundInfo.fixedMin));
        mView.showMinBuyAmount(minBuyAmount);

        mView.setFundLimit(fundInfo == null ? "" : TradeInfoManager.getInvestFundLimitInfo(fundInfo.fixedMax));

    }

    public FundInfo getFundInfo() {
        return mInteractor.getFundInfo();
    }

    /***
     * 设置银行卡信息
     */
    public void setPaymentAccountResponse(PaymentAccountResponse paymentAccountResponse, boolean buyFlag) {
        // A null response or no default channel leaves the add-channel view shown and loads no
        // mark rates.
        if (paymentAccountResponse == null) {
            mView.showAddChannelView();
        } else {
            mInteractor.setPaymentAccountResponse(paymentAccountResponse);

            //设置默认的支付方式
            mInteractor.setDefaultChannel(mInvestPlanResult);

            if (mInteractor.getSelectedChannel() == null) {
                mView.showAddChannelView();
            } else {
                mView.hideAddChannelView();

                mView.setDefaultChannel(mInteractor.getSelectedChannel());

                boolean oneKeyFlag = mInvestPlanResult != null ? PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(mInvestPlanResult.businessKind) : buyFlag;
                if (oneKeyFlag || BankCardInfoManager.isWallet(mInteractor.getSelectedChannel())) {
                    mInteractor.setMarkRateList(paymentAccountResponse.walletPaymentAccount == null ? null : paymentAccountResponse.walletPaymentAccount.markRates);
                    // The amount is empty at this point, so the mark-rate view is hidden; the
                    // cached list is used once an amount is typed.
                    checkMarkRate(mInteractor.getMarkRateList(), getSelectedChannel(), "");
                } else {
                    queryMarkRates("", buyFlag);
                }
            }
        }
    }

    public PaymentAccountResponse getPaymentAccountResponse() {
        return mInteractor.getPaymentAccountResponse();
    }

    public void setSelectedChannel(BankCardInfo value) {
        mInteractor.setSelectedChannel(value);
        mView.setDefaultChannel(mInteractor.getSelectedChannel());
    }

    public BankCardInfo getSelectedChannel() {
        return mInteractor.getSelectedChannel();
    }

    public List<InvestDate> getPeriodList() {
        return mInteractor.getPeriodList();
    }

    public List<InvestDate> getDateList() {
        return mInteractor.getDateList();
    }

    public void setSelectedPeriod(InvestDate period) {
        mInteractor.setSelectedPeriod(period);

        // Period and date are read back from the interactor after setting, so the labels show what
        // it actually holds.
        InvestDate date = mInteractor.getSelectedPeriod();
        mView.setInvestPeriod(date == null ? "" : date.text);

        date = mInteractor.getSelectedDate();
        mView.setInvestDate(date == null ? "" : date.text);

        loadNextInvestDate();
    }

    public InvestDate getSelectedPeriod() {
        return mInteractor.getSelectedPeriod();
    }

    public void setSelectedDate(InvestDate date) {
        mInteractor.setSelectedDate(date);

        date = mInteractor.getSelectedDate();
        mView.setInvestDate(date == null ? "" : date.text);

        loadNextInvestDate();
    }

    public InvestDate getSelectedDate() {
        return mInteractor.getSelectedDate();
    }

    private void setEarningsInvestInfo(EarningsInvestInfo earningsInvestInfo) {
        mEarningsInvestInfo = earningsInvestInfo;

        if (earningsInvestInfo != null) {
            mInteractor.setPeriodList(earningsInvestInfo.getInvestDateList());

            String txt = StringUtils.isEmpty(earningsInvestInfo.getRecommendAmountTxt()) ? "" : earningsInvestInfo.getRecommendAmountTxt();
            mView.showMinSuggestBuyAmount(txt);
        }
        // Only when the support type equals 2 is a profit rate applied: the existing plan's target
        // rate if there is a plan, otherwise the default yield ratio.
        if (earningsInvestInfo != null && 2 == earningsInvestInfo.getSupportType().intValue()) {
            if (mInvestPlanResult != null) {
                setProfitRate(mInvestPlanResult.getTargetReturnRate());
            } else {
                setProfitRate(earningsInvestInfo.getYieldRatioDefault());
            }
        }
    }

    public EarningsInvestInfo getEarningsInvestInfo() {
        return mEarningsInvestInfo;
    }

    public void checkInputValue(String amount) {
        checkInputValue(getSelectedChannel(), amount);
    }

    public void getFundProtocolConfig(String protocolType) {
        ConfigManagerRpcService.getFundProtocolConfig(new RpcCallbackAdapter<TransProtocolResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcSuccess(TransProtocolResp result, boolean isFromLocal) {
                super.onRpcSuccess(result, isFromLocal);
                // When the apply flag is set the view gets the description text and protocol map;
                // otherwise it falls back to the fund code and risk level, and only if fund info
                // is loaded.
                if (result.getApplyFlag()) {
                    mView.showSubscribeExplainView(result.getDescTxt());
                    mView.setContractView(result.getProtocolMaps(), result.getChecksboxFlag());
                } else {

                    FundInfo fundInfo = mInteractor.getFundInfo();
                    if (fundInfo != null) {
                        mView.setContractView(fundInfo.getFundCode(), fundInfo.getFundRiskLevel());
                    }
                }
            }

            @Override
            public void onRpcFail(String error) {
                // A failed config request leaves the contract view unchanged.
                super.onRpcFail(error);
            }
        }, mFundCode, "", "39", protocolType);
    }
}
