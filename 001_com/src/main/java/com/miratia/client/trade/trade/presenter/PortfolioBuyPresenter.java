/*
 * Drives a portfolio purchase screen. applyInit sends an init request and, without waiting for it,
 * queries apply-pre configuration for the payment-date text. When init succeeds, the presenter
 * stores the pre-transaction info, rebuilds the fund code list, updates the view and then lists
 * payment accounts. A default account becomes selectedAccount and triggers a mark-rate query that
 * carries the collected fund codes. The response is cached in markRateResp, so later amount edits
 * recompute the fee display locally without another request. The init and mark-rate requests are
 * registered with addDisposable and released in onDestroy.
 */
package com.miratia.client.trade.trade.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.fund.FundMarkRate;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.FundRateWrapper;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.PortfolioApplyPreContract;
import com.miratia.client.trade.trade.contract.PortfolioBuyContract;
import com.miratia.client.trade.trade.interactor.PortfolioBuyInteractor;

import java.util.ArrayList;
import java.util.List;

public class PortfolioBuyPresenter extends ThBasePresenter {

    /**
     * Last successful mark-rate response; it stays null until queryMarkRates succeeds, and while
     * it is null calculateMarkRate does nothing.
     */
    private MarkRateResp markRateResp;
    /**
     * The same list instance is cleared and refilled by setFundCodes on each init success, then
     * attached to the mark-rate request.
     */
    private List<String> fundCodes = new ArrayList<>();
    private PortfolioBuyContract.PortfolioBuyActivityView view;
    private PortfolioBuyInteractor interactor;
    private String portfolioCode;
    /**
     * Public and written from the default payment account in listPaymentAccount; while null, fee
     * calculation only hides the mark rate.
     */
    public BankCardInfo selectedAccount;
    public PaymentAccountResponse paymentAccountResponse;
    private String taxInfoText;
    /**
     * Pre-transaction info from the init response; calculateMarkRateInternal reads its target fund
     * code and apply-pre fund list.
     */
    private TransPreInfo mTransPreInfo;

    public PortfolioBuyPresenter(String portfolioCode, PortfolioBuyContract.PortfolioBuyActivityView view) {
        this.portfolioCode = portfolioCode;
        this.view = view;
        interactor = new PortfolioBuyInteractor();
    }

    /**
     * The parameter shadows the field; it is sent in the request and passed on to
     * listPaymentAccount after success.
     */
    public void applyInit(final String portfolioCode) {
        ApplyInitReq req = new ApplyInitReq();
        req.portfolioCode = portfolioCode;
        req.businessCode = "22";
        // Tracked with addDisposable so onDestroy cancels it if the screen goes away mid-request.
        addDisposable(interactor.applyInit(new RpcCallbackAdapter<ApplyInitResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcFail(String failMsg) {
                super.onRpcFail(failMsg);
                view.showToast(failMsg);
            }

            @Override
            public void onRpcSuccess(ApplyInitResp applyInitResp, boolean isNetWorkDate) {
                super.onRpcSuccess(applyInitResp, isNetWorkDate);
                // Both nested objects must be present; otherwise mTransPreInfo and fundCodes keep
                // their earlier values, but the account listing below still runs.
                if (applyInitResp.getTransPreResp() != null && applyInitResp.getTransPreResp().getTransPreInfo() != null) {
                    mTransPreInfo = applyInitResp.getTransPreResp().getTransPreInfo();
                    view.showPortfolioView(mTransPreInfo);
                    setFundCodes();
                }
                if(applyInitResp.getDeductResp()!=null){
                    view.setCoinData(applyInitResp.getDeductResp());
                }
                view.setRiskTip(applyInitResp.getRiskDescriptionMap());
                // Chained after init success so fundCodes is already filled when the default
                // account triggers queryMarkRates; an init failure stops the chain here.
                listPaymentAccount(portfolioCode);
            }
        }, req));
        // Only the TransactionConfigResp success callback acts; start, the TransPreInfo success
        // overload and failure are left empty.
        interactor.queryApplyPre(portfolioCode, new PortfolioApplyPreContract.QueryApplyPreCallback() {
            @Override
            public void onQueryApplyPreStart() {

            }

            @Override
            public void onQueryApplyPreSuccess(TransPreInfo transPreInfo) {

            }

            @Override
            public void onQueryApplyPreSuccess(TransactionConfigResp transactionConfigResp) {
                setApplyPaymentDateText(transactionConfigResp);

            }

            @Override
            public void onQueryApplyPreFail() {

            }
        });
    }

    /**
     * Copies fund codes in list order, skipping null entries and keeping duplicates; for three
     * funds where the second is null, two codes result.
     */
    private void setFundCodes() {
        if (!ListUtils.isEmpty(fundCodes)) {
            fundCodes.clear();
        }
        if (mTransPreInfo != null && !ListUtils.isEmpty(mTransPreInfo.applyPreFunds)) {
            int outMostFundCount = mTransPreInfo.applyPreFunds.size();
            for (int i = 0; i < outMostFundCount; i++) {
                TransPreFund outermostFund = mTransPreInfo.applyPreFunds.get(i);
                if (outermostFund != null) {
                    fundCodes.add(outermostFund.fundCode);
                }
            }
        }
    }

    /**
     * The loading indicator is shown on start and dismissed on both success and failure.
     */
    public void listPaymentAccount(final String portfolioCode) {
        interactor.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                view.showLoading();
            }

            @Override
            public void onRpcFail(String failMsg) {
                super.onRpcFail(failMsg);
                view.dismissLoading();
                view.showToast(failMsg);
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse accountResponse, boolean isNetWorkDate) {
                super.onRpcSuccess(accountResponse, isNetWorkDate);
                view.dismissLoading();
                paymentAccountResponse = accountResponse;
                // With no default account, selectedAccount is not changed and no rates are
                // queried; the view offers to add a card instead.
                if (accountResponse.defaultPaymentAccount != null) {
                    view.bindDefaultPaymentAccount(accountResponse.defaultPaymentAccount);
                    selectedAccount = accountResponse.defaultPaymentAccount;
                    view.hideAddBankCard();
                    queryMarkRates();
                } else {
                    view.showAddBankCard();
                }
            }

        }, portfolioCode, "22", "2");
    }

    /**
     * Reads selectedAccount directly, so an account must already be selected; listPaymentAccount
     * only calls this after assigning one.
     */
    public void queryMarkRates() {
        MarkRate markRateReq = new MarkRate();
        markRateReq.setBankId(selectedAccount.getBankId());
        markRateReq.setChannelId(selectedAccount.getChannelId());
        markRateReq.setPortfolioCode(portfolioCode);
        markRateReq.setBusinessCode("22");
        markRateReq.setIsWalletPaymentAccount(selectedAccount.isWalletPaymentAccount);

        // An empty list leaves the request's fundCodes unset rather than sending an empty list.
        if (!ListUtils.isEmpty(fundCodes)) {
            markRateReq.fundCodes = fundCodes;
        }
        addDisposable(interactor.queryMarkRates(new RpcCallbackAdapter<MarkRateResp>() {
            @Override
            public void onRpcSuccess(MarkRateResp markRateResp, boolean isNetWorkDate) {
                super.onRpcSuccess(markRateResp, isNetWorkDate);
                PortfolioBuyPresenter.this.markRateResp = markRateResp;
                // Recomputes at once with the current input so the display matches any amount
                // typed before the response arrived.
                calculateMarkRateInternal(PortfolioBuyPresenter.this.markRateResp.getFundMarkRates(), view.getAmountInput());

            }

            @Override
            public void onRpcFail(String failMsg) {
                super.onRpcFail(failMsg);
                // On failure markRateResp keeps any earlier response; only the view's rate display
                // is hidden.
                view.hideMarkRate();
            }

        }, markRateReq));
    }

    /**
     * Recomputes from the cached rates and the view's current input, and only once both the
     * response and the view exist.
     */
    public void calculateMarkRate() {
        if (markRateResp != null && view != null) {
            calculateMarkRateInternal(markRateResp.getFundMarkRates(), view.getAmountInput());
        }
    }

    /**
     * TradeInfoManager.calculatePortfolioRate does the fee computation from the rates, the
     * portfolio's funds and the amount parsed by MathUtils.getDecimalDouble; the resulting text,
     * fixed-rate flag and coin-deduction amounts go to the view. The rate list can be null when
     * called from onAmountInputChange before rates arrive.
     */
    private void calculateMarkRateInternal(List<FundMarkRate> fundMarkRateList, String inputAmount) {
        if (selectedAccount == null) {
            view.hideMarkRate();
        } else {
            FundRateWrapper wrapper = TradeInfoManager
                    .calculatePortfolioRate(view.getRateCalTradeInfoWrapper(),fundMarkRateList,
                            portfolioCode, mTransPreInfo.targetFundCode,
                            mTransPreInfo.applyPreFunds,
                            MathUtils.getDecimalDouble(inputAmount), "");
            CharSequence rateCharSequence = wrapper.getResultCharSequence();
            view.showMarkRate(rateCharSequence);
            view.setFixRateMoney(wrapper.isFixRateMoney());
            view.setCoinDeductRateMoney(wrapper.getCoinDeductSaveMoney(),wrapper.getNoCoinDeductRateMoney());
        }
    }

    /**
     * Unlike calculateMarkRate, this runs even before rates have loaded, passing a null rate list.
     */
    public void onAmountInputChange(String inputAmount) {
        if (selectedAccount != null) {
            calculateMarkRateInternal(markRateResp == null ? null : markRateResp.getFundMarkRates(), inputAmount);
        }
    }

    /**
     * Runs when the observed lifecycle owner is destroyed, releasing every disposable registered
     * through addDisposable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }

    public BankCardInfo getSelectedAccount() {
        return selectedAccount;
    }

    public String getTaxInfoText() {
        return taxInfoText;
    }

    /**
     * A null config or empty text stores "" so the view and getTaxInfoText never receive null.
     */
    private void setApplyPaymentDateText(TransactionConfigResp transactionConfigResp) {
        if (transactionConfigResp != null && !StringUtils.isEmpty(transactionConfigResp.applyPaymentDateText)) {
            taxInfoText = transactionConfigResp.applyPaymentDateText;
        } else {
            taxInfoText = "";
        }
        view.setTransactioninfo(taxInfoText);
    }

    public TransPreInfo getmTransPreInfo() {
        return mTransPreInfo;
    }

    /**
     * Returns "" until init has stored the pre-transaction info.
     */
    public String getPortfolioName() {
        String targetFundName = "";
        if (mTransPreInfo != null) {
            targetFundName = mTransPreInfo.getPortfolioName();
        }
        return targetFundName;
    }

}
