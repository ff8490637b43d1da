/*
 * Drives an invest-plan purchase screen. It loads the payment accounts, picks the account to pay
 * from, gets that account's fee rates and re-checks the fee and the amount each time the amount
 * changes. listPaymentAccount is the entry point. Its success callback stores the response and the
 * wallet rate list, selects an account, and then either computes the fee from the wallet rates or
 * calls queryMarkRates, which stores markRateResp. onAmountInputChange later reads whichever rate
 * source matches the selected account. The caller must set productCode, rateAppendText and
 * fundInfo first, since the no-argument overloads and the amount check read them.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.interactor.CommonBuyInteractor;

import java.util.List;

public class CommonInvestPlanPresenter {
    /**
     * Every result and state change goes to this view. No callback here returns data to the
     * caller.
     */
    private CommonBuyContract.CommonBuyView view;
    private CommonBuyInteractor interactor = new CommonBuyInteractor();

    /**
     * Last successful response from queryMarkRates. While it is null, amount changes on a
     * non-wallet account find no rates, so the fee is hidden.
     */
    private MarkRateResp markRateResp;
    /**
     * Rates carried in the wallet section of the payment-account response. If a later response has
     * no wallet section, the earlier list is kept.
     */
    private List<MarkRate> walletMarkRates;
    /**
     * Null until an account list with a default account arrives. onAmountInputChange does nothing
     * while it is null.
     */
    public BankCardInfo selectedAccount;
    public PaymentAccountResponse paymentAccountResponse;

    public String productCode;
    public String rateAppendText;
    public FundInfo fundInfo;

    public CommonInvestPlanPresenter(CommonBuyContract.CommonBuyView view) {
        this.view = view;
    }

    /**
     * Uses the productCode field, so that field must be set before this is called.
     */
    public void queryMarkRates() {
        queryMarkRates(productCode);
    }

    public void queryMarkRates(final String productCode) {
        // The request is built from the selected account, so selectedAccount must already be set.
        MarkRate markRate = new MarkRate();
        markRate.setBankId(selectedAccount.getBankId());
        markRate.setChannelId(selectedAccount.getChannelId());
        markRate.setIsWalletPaymentAccount(selectedAccount.getIsWalletPaymentAccount());
        markRate.setFundCode(productCode);
        markRate.setBusinessCode("39");

        // onRpcStart is empty, so no loading indicator is shown for a rate lookup.
        interactor.queryMarkRates(markRate, new CommonBuyContract.QueryMarkRatesCallback() {
            @Override
            public void onRpcStart() {
            }

            @Override
            public void onRpcSuccess(MarkRateResp resp) {
                markRateResp = resp;
                // Reads the current amount text from the view when the rates arrive, so an amount
                // typed during the request is still used.
                calculateMarkRateInternal(resp.getMarkRates(), view.getAmountInput(),
                        rateAppendText);
            }

            @Override
            public void onRpcFail() {
                // On failure the fee line is hidden and markRateResp keeps its previous value.
                view.hideMarkRate();
            }
        });
    }

    /**
     * Hides the fee when the amount is empty, no account is selected or the rate list is null or
     * empty. Otherwise it converts the text to a double and lets
     * TradeInfoManager.calculateFundRateInvest build the displayed text, with rateDiscount as the
     * appended text. For example, "" hides the fee, while "1000" with rates passes 1000.0.
     */
    private void calculateMarkRateInternal(List<MarkRate> markRates, String amountInput, String rateDiscount) {
        if (StringUtils.isEmpty(amountInput) || null == selectedAccount || ListUtils.isEmpty(markRates)) {
            view.hideMarkRate();
            return;
        }
        double buyAmount = DataConvertUtils.stringToDouble(amountInput);
        CharSequence markRate = TradeInfoManager.calculateFundRateInvest(null, rateDiscount, markRates, buyAmount);
        view.showMarkRate(markRate);

    }

    /**
     * isNeedSelectAccount is passed on as isFirst. When it is true, the account is re-picked even
     * if one is already selected.
     */
    public void listPaymentAccount(String businessChannelCode, boolean isNeedSelectAccount, InvestPlanResult currentPlan) {
        listPaymentAccount(productCode, businessChannelCode, isNeedSelectAccount, currentPlan);
    }

    private void listPaymentAccount(final String productCode, String businessChannelCode, final boolean isFirst, final InvestPlanResult currentPlan) {
        interactor.listPaymentAccount(new CommonBuyContract.ListPaymentAccountCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse paymentAccountResponse) {
                // Stored before the branches below so that other methods can read the latest
                // account list.
                CommonInvestPlanPresenter.this.paymentAccountResponse = paymentAccountResponse;
                if (null != paymentAccountResponse.walletPaymentAccount) {
                    walletMarkRates = paymentAccountResponse.walletPaymentAccount.markRates;
                }
                if (null != CommonInvestPlanPresenter.this.paymentAccountResponse.defaultPaymentAccount) {
                    // A refresh with isFirst false keeps the current choice. The account is picked
                    // only on a first load or when nothing is selected yet.
                    if (isFirst || selectedAccount == null) {
                        selectedAccount = findSelectedAccount(CommonInvestPlanPresenter.this.paymentAccountResponse, currentPlan);
                        view.bindDefaultPaymentAccount(selectedAccount);
                    }
                    view.hideAddBankCard();

                    // For a businessKind of "w6", the rates already in this response are used and
                    // no further request is made. Any other kind fetches rates through
                    // queryMarkRates.
                    boolean walletChannel = "w6".equals(selectedAccount.businessKind);
                    if (walletChannel) {
                        calculateMarkRateInternal(walletMarkRates, view.getAmountInput(), rateAppendText);
                    } else {
                        queryMarkRates(productCode);
                    }
                } else {
                    // Without a default account, the add-card prompt is shown and no fee is
                    // computed.
                    view.showAddBankCard();
                }
                // Runs after both branches, so the content is shown and the loading indicator
                // cleared whether or not an account exists.
                view.showContent();
                view.dismissLoading();
            }

            @Override
            public void onRpcFail() {
                view.showError();
                view.dismissLoading();
            }
        }, productCode, businessChannelCode, null != currentPlan ? "1" : "2");// plan flag: "1" with an existing plan, "2" otherwise
    }

    /**
     * With no plan, returns the default account. With a plan, it searches the wallet list, then
     * the yeb list, then the bank-card list, and takes the first isSameChannel match. If nothing
     * matches, it falls back to the default account. For example, a plan account found in both the
     * yeb and the bank-card lists resolves to the yeb entry.
     */
    private BankCardInfo findSelectedAccount(PaymentAccountResponse accountResponse, InvestPlanResult currentPlan) {
        BankCardInfo result = null;
        if (null == currentPlan) {
            result = accountResponse.defaultPaymentAccount;
        } else {
            List<BankCardInfo> bankCardInfoList = null;
            if (null != accountResponse.walletPaymentAccount) {
                bankCardInfoList = accountResponse.walletPaymentAccount.paymentAccountList;
                for (BankCardInfo bankCardInfo : bankCardInfoList) {
                    if (isSameChannel(bankCardInfo, currentPlan)) {
                        result = bankCardInfo;
                        break;
                    }
                }
            }

            // Each later list is searched only if the earlier ones gave no match.
            if (null == result && null != accountResponse.yebPaymentAccount) {
                bankCardInfoList = accountResponse.yebPaymentAccount.paymentAccountList;
                for (BankCardInfo bankCardInfo : bankCardInfoList) {
                    if (isSameChannel(bankCardInfo, currentPlan)) {
                        result = bankCardInfo;
                        break;
                    }
                }
            }

            if (null == result && null != accountResponse.bankCardPaymentAccount) {
                bankCardInfoList = accountResponse.bankCardPaymentAccount.paymentAccountList;
                for (BankCardInfo bankCardInfo : bankCardInfoList) {
                    if (isSameChannel(bankCardInfo, currentPlan)) {
                        result = bankCardInfo;
                        break;
                    }
                }
            }
            if (null == result) {
                result = accountResponse.defaultPaymentAccount;
            }
        }
        return result;
    }

    /**
     * Needs a non-null target and plan, and a non-null businessKind and transactionAccountId on
     * the target. If the plan's kind is "w6", the target's kind must also be "w6"; otherwise the
     * target's kind must not be "w6". The transactionAccountIds must then be equal. For example,
     * plan "w6"/"A1" against target "w6"/"A1" gives true, while a non-"w6" plan with "A1" against
     * target "w6"/"A1" gives false.
     */
    private boolean isSameChannel(BankCardInfo target, InvestPlanResult currentPlan) {
        boolean result = false;

        if (null != target && null != currentPlan && null != target.businessKind
                && null != target.transactionAccountId) { // 账户id、渠道类型要一致
            boolean walletCondition1 = ("w6".equals(currentPlan.businessKind))
                    ? (target.businessKind != null && target.businessKind.equals(currentPlan.businessKind))
                    : !"w6".equals(target.businessKind);

            if (walletCondition1 && target.transactionAccountId.equals(currentPlan.getTransactionAccountId())) {
                result = true;
            }
        }

        return result;
    }

    /**
     * The rateDiscount given here is used for this call only; rateAppendText is left unchanged.
     */
    public void onAmountInputChange(String input, String rateDiscount) {
        if (null != selectedAccount) { // 在加载到付款方式时才有费率
            boolean walletChannel = "w6".equals(selectedAccount.businessKind);
            // Picks the rate source the same way the account-list callback does: wallet rates for
            // "w6", otherwise the last queried rates or null.
            List<MarkRate> markRates = walletChannel ? walletMarkRates : (null != markRateResp ? markRateResp.getMarkRates() : null);
            calculateMarkRateInternal(markRates, input, rateDiscount);
            checkAmountInputInternal(selectedAccount, input);
        }
    }

    /**
     * An empty input hides the alert and enables the next step. Otherwise
     * TradeInfoManager.checkBuyInputAmountLegal returns a message. A non-empty message shows an
     * alert and keeps the next step disabled; an empty one enables it.
     */
    private void checkAmountInputInternal(BankCardInfo selectedAccount, String input) {
        String infoMessage;
        boolean enabled = false;


        if (!StringUtils.isEmpty(input) && null != selectedAccount) {

            // The balance and per-time limit are read from selectedAccount, the increment from fundInfo.
            infoMessage = TradeInfoManager.checkBuyInputAmountLegal(fundInfo, input, selectedAccount, 3);
            if (!StringUtils.isEmpty(infoMessage)) {
                view.showInputAlert(infoMessage);
            } else {
                view.hideInputAlert();
                enabled = true;
            }
        } else {
            view.hideInputAlert();
            enabled = true;
        }

        view.setNextStepState(enabled);
    }

    /**
     * Returns the selected account's channelId, or "" when no account is selected yet.
     */
    public String getSelectedAccountId() {
        if (null == selectedAccount) {
            return "";
        }
        return selectedAccount.channelId;
    }
}
