/*
 * Drives the common fund purchase screen. appInit loads apply-init data for coin deduction,
 * one-key buy, lottery and risk tips, then tells the view to query payment channels.
 * queryListChannel picks the default payment account and, for a non-wallet account, asks the
 * server for mark rates. Fees are then recomputed whenever the amount or the
 * one-key/smart-subscribe toggles change. The selected account, walletMarkRates taken from the
 * channel list and markRateResp from the server are the shared state, and isUseWalletRates decides
 * which rate list applies. Every request's Disposable is registered with the base presenter so
 * onDestroy can release them together.
 */
package com.miratia.client.trade.trade.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.FundRateWrapper;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.interactor.CommonBuyInteractor;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Callers fill the public fields fundInfo, productCode and fundStatus before calling in. appInit
 * reads fundInfo.fundStatus, while fee calculation and transaction config read the separate
 * fundStatus field.
 */
public class CommonBuyPresenter extends ThBasePresenter {
    //基金交易信息获取交易相关什么的依赖FundInfo

    public FundInfo fundInfo;

    /**
     * Fund code used for the channel list, the server mark-rate query and the transaction config
     * request made from calculateMarkRates.
     */
    public String productCode;
    /**
     * 当前选择的支付方式
     */
    public BankCardInfo selectedAccount;
    public String codeInfo;
    /**
     * 基金状态，"1"时按认购计算
     */

    public String fundStatus = "0";
    /**
     * 支付渠道列表信息
     */
    public PaymentAccountResponse paymentAccountResponse;

    //视图功能代理类
    private CommonBuyContract.CommonBuyView view;
    private CommonBuyInteractor interactor = new CommonBuyInteractor();

    /**
     * 钱包的markRates
     */
    private List<MarkRate> walletMarkRates;
    /**
     * 非钱包的MarkRate
     */
    private MarkRateResp markRateResp;

    public CommonBuyPresenter(CommonBuyContract.CommonBuyView view) {
        this.view = view;
    }

    /**
     * 请求三个消费活动数据
     */

    public void appInit(String fundCode) {
        // businessCode becomes "20" only when fundInfo is set and its fundStatus is "1". A null
        // fundInfo or any other status gives "22".
        ApplyInitReq applyInitReq = new ApplyInitReq();
        applyInitReq.fundCode = fundCode;
        if (fundInfo != null) {
            if ("1".equals(fundInfo.fundStatus)) {
                applyInitReq.businessCode = "20";
            } else {
                applyInitReq.businessCode = "22";
            }
        } else {
            applyInitReq.businessCode = "22";
        }
        Disposable disposable = interactor.applyInit(new CommonBuyContract.ApplyInitCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(ApplyInitResp result) {
                // A null result skips all data binding but still moves on to channel loading
                // below.
                if (result != null) {
                    // When result is non-null, oneKeyBuyResp must be non-null, or this callback
                    // throws.
                    view.setCoinData(result.deductResp, result.oneKeyBuyResp.freeFlag);
                    // The second argument is true only for a non-null fundInfo whose status is
                    // "1", matching the "20" business code chosen above.
                    view.setOneKeyData(result.oneKeyBuyResp, fundInfo != null && "1".equals(fundInfo.fundStatus));
                    view.setLotteryData(result.lotteryCardApplyResp);

                    // The risk tip needs both the description map and fundInfo, because the fund's
                    // risk level is passed along with the map.
                    if (result.getRiskDescriptionMap() != null && fundInfo != null) {
                        view.setRiskTip(result.getRiskDescriptionMap(), fundInfo.getFundRiskLevel());
                    }
                }
                // Channel loading starts only after apply-init succeeds. On failure only the
                // loading indicator is dismissed, and this presenter does not ask for channels.
                view.queryListChannel();
            }

            @Override
            public void onRpcFail(String errMsg) {
                // The failure message is not shown; the screen stays as it was apart from the
                // loading indicator.
                view.dismissLoading();
            }
        }, applyInitReq);
        addDisposable(disposable);
    }


    /**
     * Recomputes the fee for the current amount from wallet rates or server rates. If server rates
     * are needed but markRateResp has not arrived, the fee display is left as it was.
     */
    public void calculateMarkRates(boolean isOpenOneKeyBuy, boolean isOpenSmartSubscribe) {
        if (isUseWalletRates(isOpenOneKeyBuy, isOpenSmartSubscribe)) {
            calculateMarkRateInternal(walletMarkRates, view.getAmountInput(), fundStatus);
        } else {
            if (markRateResp != null) {
                calculateMarkRateInternal(markRateResp.getMarkRates(), view.getAmountInput(), fundStatus);
            }
        }
        if (selectedAccount != null) {
            // Every recalculation also re-requests the transaction config, so the payment-date
            // text follows the current channel and fund status.
            this.getTransactionConfig(productCode, selectedAccount.getChannelId());
        }
    }

    /***
     * 使用新的金额计算markrate，比如用户修改金额后
     * @param productCode
     */
    @Deprecated
    public void calculateMarkRates(String productCode) {
        // Unlike queryMarkRatesForServer, this builds the query even for a wallet account and
        // always uses business code "22". It then calculates straight from the server reply
        // without checking the one-key/smart-subscribe toggles.
        if (selectedAccount != null) {
            MarkRate markRate = new MarkRate();
            markRate.setBankId(selectedAccount.getBankId());
            markRate.setChannelId(selectedAccount.getChannelId());
            markRate.setIsWalletPaymentAccount(selectedAccount.getIsWalletPaymentAccount());
            markRate.setFundCode(productCode);
            markRate.setBusinessCode("22");

            Disposable disposable = interactor.queryMarkRates(markRate, new CommonBuyContract.QueryMarkRatesCallback() {
                @Override
                public void onRpcStart() {

                }

                @Override
                public void onRpcSuccess(MarkRateResp result) {
                    // Replaces the cached server rates that onAmountInputChange and the
                    // two-argument calculateMarkRates read later.
                    markRateResp = result;
                    calculateMarkRateInternal(markRateResp.getMarkRates(), view.getAmountInput(), fundStatus);
                }

                @Override
                public void onRpcFail() {
                    view.hideMarkRate();
                }
            });
            addDisposable(disposable);
        }
    }

    /***
     * 请求服务端重新计算markrate
     */
    public void queryMarkRatesForServer() {
        // Wallet accounts send no server query, because their rates already came with the channel
        // list in walletMarkRates.
        if (selectedAccount != null && !selectedAccount.isWallet()) {
            MarkRate markRate = new MarkRate();
            markRate.setBankId(selectedAccount.getBankId());
            markRate.setChannelId(selectedAccount.getChannelId());
            markRate.setIsWalletPaymentAccount(selectedAccount.getIsWalletPaymentAccount());
            markRate.setFundCode(this.productCode);
            markRate.setBusinessCode("22");

            Disposable disposable = interactor.queryMarkRates(markRate, new CommonBuyContract.QueryMarkRatesCallback() {
                @Override
                public void onRpcStart() {
                    view.showLoading();
                }

                @Override
                public void onRpcSuccess(MarkRateResp result) {
                    view.dismissLoading();

                    markRateResp = result;
                    // Goes through calculateMarkRates rather than the internal method, so the
                    // view's current toggles choose the rate list and the transaction config is
                    // refreshed too.
                    calculateMarkRates(view.isChannelOpenOneKeyBuy(), view.isOpenSmartSubscribe());
                }

                @Override
                public void onRpcFail() {
                    view.dismissLoading();
                    view.hideMarkRate();
                }
            });
            addDisposable(disposable);
        }
    }

    private void calculateMarkRateInternal(List<MarkRate> markRates, String amountToSub, String fundStatus) {
        // Every fee path ends here. Without a selected account no fee can be computed, so the fee
        // area is hidden.
        if (selectedAccount == null) {
            view.hideMarkRate();
            return;
        }
        FundRateWrapper fundRateWrapper;
        // fundStatus "1" selects the subscription fee calculation and any other value the regular
        // one. Both receive the amount text after MathUtils.getDecimalDouble.
        if ("1".equals(fundStatus)) {
            //新发基金的费率
            fundRateWrapper = TradeInfoManager.calculateFundRateSubscribe(
                    view.getRateCalTradeInfoWrapper(),
                    markRates,
                    MathUtils.getDecimalDouble(amountToSub),
                    getTaxInfoText()
            );
        } else
            fundRateWrapper = TradeInfoManager.calculateFundRate(
                    view.getRateCalTradeInfoWrapper(),
                    markRates,
                    MathUtils.getDecimalDouble(amountToSub),
                    getTaxInfoText()
            );

        // One wrapper feeds three view parts: the fee text, whether the fee is a fixed amount, and
        // the coin-deduction saving next to the fee without deduction.
        view.showMarkRate(fundRateWrapper.getResultCharSequence());
        view.setFixRateMoney(fundRateWrapper.isFixRateMoney());
        view.setCoinDeductRateMoney(fundRateWrapper.getCoinDeductSaveMoney(), fundRateWrapper.getNoCoinDeductRateMoney());
    }

    public void queryListChannel() {
        // The channel list is always requested with business code "22" for productCode, whatever
        // fundStatus is.
        Disposable disposable = interactor.listPaymentAccount(new CommonBuyContract.ListPaymentAccountCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse result) {
                paymentAccountResponse = result;

                // If the reply has no wallet account, walletMarkRates keeps whatever value it held
                // before.
                if (result.walletPaymentAccount != null) {
                    walletMarkRates = result.walletPaymentAccount.markRates;
                }
                // A default account becomes the selection and triggers a server mark-rate query.
                // With none, the view offers to add a bank card, and selectedAccount keeps any
                // earlier value.
                if (result.defaultPaymentAccount != null) {
                    selectedAccount = result.defaultPaymentAccount;
                    view.bindDefaultPaymentAccount(result.defaultPaymentAccount);
                    view.hideAddBankCard();

                    if (selectedAccount != null) {
                        queryMarkRatesForServer();
                    }
                } else {
                    view.showAddBankCard();
                }
                view.showContent();
                view.dismissLoading();
            }

            @Override
            public void onRpcFail() {
                view.showError();
                view.dismissLoading();
            }
        }, productCode, "22");

        addDisposable(disposable);
    }


    /**
     * Nothing happens without a selected account. If server rates are needed and have not arrived,
     * a null rate list is passed on to the calculation.
     */
    public void onAmountInputChange(String text, boolean isOpenOneKeyBuy, boolean isOpenSmartSubscribe) {
        if (selectedAccount != null) {
            List<MarkRate> markRates;
            if (isUseWalletRates(isOpenOneKeyBuy, isOpenSmartSubscribe)) {
                markRates = walletMarkRates;
            } else {
                markRates = markRateResp == null ? null : markRateResp.getMarkRates();
            }
            calculateMarkRateInternal(markRates, text, fundStatus);
        }
    }

    private boolean isUseWalletRates(boolean isOpenOneKeyBuy, boolean isOpenSmartSubscribe) {
        // Any one of the three conditions is enough. For example, a bank-card account with one-key
        // buy switched on still uses walletMarkRates.
        return isOpenOneKeyBuy || isOpenSmartSubscribe || BankCardInfoManager.isWallet(selectedAccount);
    }

    public BankCardInfo getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * 下面方法进行视图功能代理
     * 业务层执行完成后，将接口返回的数据传递给代理类，实现视图功能代理
     *
     * @param productCode
     * @param channelId
     */

    public void getTransactionConfig(String productCode, String channelId) {
        // An empty channelId sends nothing. Otherwise fundStatus "1" maps to business code "20"
        // and anything else to "22", the same rule appInit applies to fundInfo.fundStatus.
        if (!StringUtils.isEmpty(channelId)) {
            String businessCode = ("1".equals(fundStatus)) ? "20" : "22";
            Disposable disposable = interactor.getTransactionConfig(new CommonBuyContract.GetTransactionConfigCallBack() {
                @Override
                public void onRpcStart() {
                }

                @Override
                public void onRpcSuccess(TransactionConfigResp result) {
                    // Only applyPaymentDateText reaches the view. A failure leaves the earlier
                    // text in place.
                    view.setTransactioninfo(result.applyPaymentDateText);
                }

                @Override
                public void onRpcFail(String errMsg) {
                }
            }, productCode, businessCode, channelId);
            addDisposable(disposable);
        }
    }

    public String getTaxInfoText() {
        return "";
    }


    public void requestUserCoinDeductInfo() {
        // Precondition: fundInfo must be set, because its fundCode is read when the request is
        // built. On success the view rebinds coin data from the new DeductResp.
        Disposable disposable = TransRpcService.requestUserCoinDeductInfo(new RpcCallbackAdapter<DeductResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(DeductResp result, boolean fromCache) {
                super.onRpcSuccess(result, fromCache);
                view.dismissLoading();
                view.rebindCoinData(result);
            }

            @Override
            public void onRpcFail(String errMsg) {
                view.dismissLoading();
            }
        }, fundInfo.fundCode, "");

        addDisposable(disposable);
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY, which needs this presenter registered
     * as an observer. It calls the base presenter's dispose, the counterpart of every
     * addDisposable above.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }
}
