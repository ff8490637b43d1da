/*
 * Drives the conditional fund purchase screen, either for a new order or for changing an existing
 * one (orderInfo non-null). conditionInit loads validity dates, tracked-index info, one-key-buy
 * data and the track point, then chains into queryListChannel. That call picks the payment
 * channel, and for a fund it goes on to fetch server fee rates. Fees are computed by
 * TradeInfoManager from either the wallet rates or the cached server rates. selectedAccount,
 * markRateResp and walletMarkRates are shared by the RPC callbacks and by onAmountInputChange,
 * which recalculates fees locally. setOrderInfo must run before conditionInit for the modify
 * screen to show the order's values.
 */
package com.miratia.client.trade.trade.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.FundRateWrapper;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.contract.ConditionBuyContract;
import com.miratia.client.trade.trade.interactor.ConditionBuyInteractor;

import java.util.List;
import java.util.Map;

/**
 * 条件购买基金
 */

public class ConditionBuyPresenter extends ThBasePresenter {

    private ConditionBuyInteractor interactor = new ConditionBuyInteractor();
    private ConditionBuyContract.ConditionBuyView view;

    public ConditionOrderInfo orderInfo;
    /**
     * Null until a server rate query succeeds; until then the non-wallet paths have no rates to
     * work with.
     */
    private MarkRateResp markRateResp; // 费率信息
    public FundInfo fundInfo;
    /**
     * Null or empty means noTarget(), which suppresses rate queries and rate display.
     */
    public String fundCode;

    public ConditionFundInfo conditionFundInfo; // 跟踪指数信息

    /**
     * Filled by queryListChannel. While it is null, onAmountInputChange returns early and
     * calculateMarkRateInternal hides the rate.
     */
    public BankCardInfo selectedAccount;
    public ConditionBuyPresenter(ConditionBuyContract.ConditionBuyView view) {
        this.view = view;
    }

    /**
     * Used by only the next conditionInit success for a new order, which then clears it.
     */
    public String conditionPoint; // 外部传入的跟踪点

    public String activityMsg;

    /**
     * 是否是修改
     * @return true 修改
     */
    public boolean isModify(){ return orderInfo!=null;}

    public boolean noTarget(){ return StringUtils.isEmpty(fundCode); }

    /**
     * orderInfo must be non-null. It replaces fundCode with the order's fund code and makes
     * isModify() true.
     */
    public void setOrderInfo(ConditionOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        fundCode = orderInfo.fundCode;
        view.setAmountInput(orderInfo.applicationAmount); // 回显输入金额
    }

    /**
     * Replaced on every conditionInit success, so it can become null if the response carries none.
     */
    public Map<String, String> riskDescriptionMap;

    // 初始化
    public void conditionInit(final String fundCode){
        addDisposable(interactor.conditionInit(new ConditionBuyContract.ConditionInitCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(ConditionInitResp response,OneKeyBuyResp oneKeyBuyResp) {
                view.dismissLoading();

                // 绑定有效日期
                if(isModify()){
                    // When modifying, the order's own termination date is shown instead of the
                    // server default; the date range always comes from the response.
                    view.bindValidDate(response.beginDate, response.endDate, orderInfo.terminationDate);
                }else {
                    view.bindValidDate(response.beginDate, response.endDate, response.terminationDate);
                }

                // Without index info, the index, one-key and point bindings are skipped, but the
                // risk check and channel query below still run.
                if(response.conditionFundInfo!=null){
                    conditionFundInfo = response.conditionFundInfo;

                    // 绑定部分跟踪指数信息
                    view.bindTrackIndexInfo(conditionFundInfo);

                    // 一键购买配置相关
                    view.setOneKeyData(oneKeyBuyResp,isModifyOneKeyBuyOrder());

                    // 绑定追踪点
                    if(isModify()) {
                        // The third argument is true when the point comes from the order or from
                        // the caller, and false when it is the server's defaultConditionPoint.
                        view.bindChoosePoint(conditionFundInfo.latestPoint, orderInfo.trackPoint,true);
                    }else {
                        // 如果外面给了追踪点
                        if (!StringUtils.isEmpty(conditionPoint)) {
                            view.bindChoosePoint(conditionFundInfo.latestPoint, conditionPoint,true);
                            conditionPoint = null; // 为了不一直变成传过来的点
                        } else {
                            view.bindChoosePoint(conditionFundInfo.latestPoint, conditionFundInfo.defaultConditionPoint,false);
                        }
                    }
                }
                riskDescriptionMap = response.riskDescriptionMap;
                view.checkUserRisk();
                // The channel query runs only after init succeeds, so it sees orderInfo and the
                // channel type it implies.
                queryListChannel();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // A failed init only dismisses loading; no channel query or risk check follows.
                view.dismissLoading();
            }
        }, fundCode));
    }

    public boolean isModifyOneKeyBuyOrder(){
        // Checks for "w61", while isSameChannel checks "w6"; the two values are compared
        // separately.
        return isModify() && "w61".equals(orderInfo.businessKind);
    }


    /**
     * 查询费率 (钱包费率或已缓存的费率)
     */
    public void queryMarkRates(boolean isWallet) {
        // Wallet uses walletMarkRates from the channel list, which may be null. Otherwise it uses
        // the cached server rates and does nothing if none have arrived yet.
        if(isWallet){
            calculateMarkRateInternal(walletMarkRates,view.getAmountInput());
        }else {
            if(markRateResp!=null){ // 有网络请求的情况
                calculateMarkRateInternal(markRateResp.getMarkRates(),view.getAmountInput());
            }
        }

    }

    @Deprecated
    public void queryMarkRates(final String fundCode){
        // Uses the fundCode parameter for the request, but noTarget() still checks the field.
        if(selectedAccount!=null && !noTarget()) {
            final MarkRate param = new MarkRate();
            param.setBankId(selectedAccount.getBankId());
            param.setChannelId(selectedAccount.getChannelId());
            param.setIsWalletPaymentAccount(selectedAccount.getIsWalletPaymentAccount());
            param.setFundCode(fundCode);
            // Uses the same business code that queryListChannel and getTransactionConfig send.
            param.setBusinessCode("22");

            addDisposable(interactor.queryMarkRates(param, new CommonBuyContract.QueryMarkRatesCallback() {
                @Override
                public void onRpcStart() {
                }

                @Override
                public void onRpcSuccess(MarkRateResp response) {
                    markRateResp = response;
                    calculateMarkRateInternal(response.getMarkRates(),view.getAmountInput());
                }

                @Override
                public void onRpcFail() { view.hideMarkRate();
                }
            }));
        }

    }

    /**
     * Caches the response and then goes through queryMarkRates(isWallet). With isWallet true, the
     * wallet rates are shown while the fetched ones are kept for later non-wallet use. A failure
     * hides the rate.
     */
    public void queryMarkRatesForServer(final boolean isWallet){
        if(selectedAccount!=null) {
            final MarkRate param = new MarkRate();
            param.setBankId(selectedAccount.getBankId());
            param.setChannelId(selectedAccount.getChannelId());
            param.setIsWalletPaymentAccount(selectedAccount.getIsWalletPaymentAccount());
            param.setFundCode(fundCode);
            param.setBusinessCode("22");

            addDisposable(interactor.queryMarkRates(param, new CommonBuyContract.QueryMarkRatesCallback() {
                @Override
                public void onRpcStart() {
                }

                @Override
                public void onRpcSuccess(MarkRateResp response) {
                    markRateResp = response;
                    queryMarkRates(isWallet);
                }

                @Override
                public void onRpcFail() { view.hideMarkRate();
                }
            }));
        }
    }

    /** 费率计算通用方法 */
    private void calculateMarkRateInternal(List<MarkRate> markRates,String amount) {
        // Hides the rate when there is no account or no fund. Otherwise the amount string is
        // parsed by MathUtils.getDecimalDouble and passed to TradeInfoManager with the view's
        // trade info and getTaxInfoText(). markRates may be null here.
        if (selectedAccount == null || noTarget()) {
            view.hideMarkRate();
        } else {
            FundRateWrapper wrapper = TradeInfoManager.calculateFundRate(view.getRateCalTradeInfoWrapper(), markRates, MathUtils.getDecimalDouble(amount), getTaxInfoText());
            view.showMarkRate(wrapper.getResultCharSequence());
        }
    }

    public PaymentAccountResponse paymentAccountResponse;

    public void queryListChannel(){
        // 修改页面展示购买订单对应的支付渠道，添加页面支付渠道取默认配置
        final String channelType = isModify()?"1":"2";
        addDisposable(interactor.listPaymentAccount(new CommonBuyContract.ListPaymentAccountCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse paymentAccountResponse) {
                ConditionBuyPresenter.this.paymentAccountResponse = paymentAccountResponse;
                // 钱包的费率更改
                if(paymentAccountResponse.walletPaymentAccount!=null) {walletMarkRates = paymentAccountResponse.walletPaymentAccount.markRates;}

                // 修改购买,则查询所需要的渠道
                BankCardInfo payChannel = findSelectedAccount(paymentAccountResponse,orderInfo);
                // Null only when the response has no matching channel and no default channel.
                if(payChannel != null){
                    selectedAccount = payChannel;
                    view.bindDefaultPaymentAccount(payChannel);
                    view.hideAddBankCard(); // 隐藏绑定银行卡按钮
                    if(selectedAccount!=null && !noTarget()) {
                        // Server rates are fetched only when a fund is set. The view's one-key
                        // state decides whether wallet rates are shown afterwards.
                        queryMarkRatesForServer(view.isChannelOpenOneKeyBuy());
                    }
                }else {
                    // 添加或者选的渠道已被删除
                    view.showAddBankCard();
                }
                // The content is shown whether or not a channel was found.
                view.showContent();
                view.dismissLoading();
            }

            @Override
            public void onRpcFail() {
                view.showError();
                view.dismissLoading();
            }
        },fundCode,"22",channelType));
    }

    /**
     *  查找用户所选渠道
     */
    public BankCardInfo findSelectedAccount(PaymentAccountResponse paymentAccountResponse,ConditionOrderInfo orderInfo){
        // For a new order this returns the default account. For an existing order it searches the
        // wallet, balance-fund and bank card groups in that order and returns the first match,
        // falling back to the default. Each group present is assumed to have a non-null list.
        if(paymentAccountResponse == null){
            return null;
        }else {
            if(orderInfo == null){
                return paymentAccountResponse.defaultPaymentAccount;
            }else {
                if(paymentAccountResponse.walletPaymentAccount!=null){
                    for (BankCardInfo account:paymentAccountResponse.walletPaymentAccount.paymentAccountList){
                        if(isSameChannel(account,orderInfo)){
                            return account;
                        }
                    }
                }

                if(paymentAccountResponse.yebPaymentAccount!=null){
                    for (BankCardInfo account:paymentAccountResponse.yebPaymentAccount.paymentAccountList){
                        if(isSameChannel(account,orderInfo)){
                            return account;
                        }
                    }
                }

                if(paymentAccountResponse.bankCardPaymentAccount!=null){
                    for (BankCardInfo account:paymentAccountResponse.bankCardPaymentAccount.paymentAccountList){
                        if(isSameChannel(account,orderInfo)){
                            return account;
                        }
                    }
                }

                // 若购买订单对应的渠道已不存在，使用默认支付渠道
                return paymentAccountResponse.defaultPaymentAccount;
            }
        }
    }

    private boolean isSameChannel(BankCardInfo account,ConditionOrderInfo orderInfo) {
        // 一键购买订单和非一键购买订单不能相互修改
        boolean isSameChannelType ;
        // Example: an order of kind "w6" matches only accounts of kind "w6", so an account with
        // kind null fails. An order of kind "w61" matches any account not of kind "w6".
        if("w6".equals(orderInfo.businessKind)){
            isSameChannelType = account.businessKind!=null && account.businessKind.equals(orderInfo.businessKind);
        }else {
            isSameChannelType = !"w6".equals(account.businessKind);
        }

        // Beyond the kind check, both transaction account ids must be equal, and a null id on the
        // account never matches.
        return isSameChannelType && account.transactionAccountId != null && account.transactionAccountId.equals(orderInfo.transactionAccountId);
    }

    /**
     * Recomputes the fee on each amount change without a network call. One-key buying or a wallet
     * account uses walletMarkRates; other accounts use the cached server rates, or null when none
     * exist.
     */
    public void onAmountInputChange(String s, boolean isOneKeyBuy) {
        if(selectedAccount==null){
            return;
        }
        List<MarkRate> currentMarkRates =null;

        if(isOneKeyBuy || BankCardInfoManager.isWallet(selectedAccount)){
            currentMarkRates = walletMarkRates;
        }else {
            if(markRateResp!=null){
                currentMarkRates = markRateResp.getMarkRates();
            }
        }

        calculateMarkRateInternal(currentMarkRates,s);
    }

    private List<MarkRate> walletMarkRates;

    public BankCardInfo getSelectedAccount() {
        return selectedAccount;
    }

    // 查询最晚购买提交时间
    public void getTransactionConfig(String fundCode,String bankType){
        // Skipped when bankType is empty. The fixed "22" and bankType are sent as separate
        // arguments, and a failure leaves the view untouched.
        if(!StringUtils.isEmpty(bankType)){
            final String bankTypeParam = "22";
            addDisposable(interactor.getTransactionConfig(new CommonBuyContract.GetTransactionConfigCallBack() {
                @Override
                public void onRpcStart() {
                }

                @Override
                public void onRpcSuccess(TransactionConfigResp response) {
                    // 最晚购买提交时间
                    view.setTransactionInfo(response.applyPaymentDateText);
                }

                @Override
                public void onRpcFail(String message) {
                }
            },fundCode,bankTypeParam,bankType));
        }
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY and calls the base presenter's dispose,
     * the counterpart of every addDisposable call above.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }

    public String getTaxInfoText() {
        // Always empty here, and passed to every fee calculation as the tax text.
        return "";
    }
}
