/*
 * Drives a wallet recharge screen. queryFundInfo keeps the first returned fund, and appInit uses
 * that fund's status to pick the business code, so the fund should be loaded before appInit runs.
 * queryListChannel picks the default payment account unless one is already selected, then fetches
 * the transaction config for that account's channel. nextSept validates the selected card and the
 * entered amount before opening the password view. getWalletFund decides whether the change-fund
 * option is offered.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.ThWalletRechargeContract;
import com.miratia.client.trade.trade.interactor.ThWalletRechargeInteractor;

import java.util.List;

public class ThWalletRechargePresenter extends ThBasePresenter {

    /**
     * Error codes passed to showNextError, one for each validation failure in nextSept.
     */
    public static final int TIP_PLEASE_ADD_CARD = 0;
    public static final int TIP_INPUT_RECHARGE_VALUE = 1;
    public static final int TIP_RECHARGE_VALUE_CANT_ZERO = 2;
    public static final int TIP_RECHARGE_VALUE_BEYOND_LIMIT = 3;
    public static final int TIP_BANKCARD_DISABLE = 4;
    private ThWalletRechargeContract.ThWalletRechargeActivityView mView;
    private ThWalletRechargeInteractor mInteractor;
    private String taxInfoText;
    /**
     * Public, so a caller can set it; queryListChannel never overwrites an existing selection.
     */
    public BankCardInfo selectedAccount;
    public PaymentAccountResponse paymentAccountResponse;
    /**
     * First fund from queryFundInfo; appInit reads its fundStatus.
     */
    public FundInfo mFundInfo;
    private List<FundInfo> fundInfos;

    public ThWalletRechargePresenter(ThWalletRechargeContract.ThWalletRechargeActivityView view, ThWalletRechargeInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
    }

    /**
     * Business code is "20" only when a fund is loaded and its status is "1"; a missing fund or
     * any other status gives "22".
     */
    public void appInit(final String fundCode) {
        ApplyInitReq applyInitReq = new ApplyInitReq();
        applyInitReq.fundCode = fundCode;
        if(mFundInfo!=null){
            if("1".equals(mFundInfo.fundStatus)){
                applyInitReq.businessCode = "20";
            }else{
                applyInitReq.businessCode = "22";
            }
        }else{
            applyInitReq.businessCode = "22";
        }

        mInteractor.applyInit(new ThWalletRechargeContract.ApplyInitCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(ApplyInitResp applyInitResp) {
                mView.dismissLoading();
                // Only the large-remittance status from the response is used here.
                if (applyInitResp != null) {
                    if (applyInitResp.largeRemitConfig != null) {
                        mView.setLargeRemittanceView(applyInitResp.largeRemitConfig.largeRemitSts);
                    }
                }
            }

            @Override
            public void onRpcFail(String failMsg) {
                mView.dismissLoading();
            }

        }, applyInitReq);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. With a per-time limit of 5000,
     * input "6000" passes the card, empty, zero and availability checks, then fails as beyond the
     * limit; "5000" passes because the test is strictly greater. A null limit means no cap.
     */
    public void nextSept(String inputDvalue) {
        if (selectedAccount == null) {
            mView.showNextError(TIP_PLEASE_ADD_CARD);
        } else if (StringUtils.isEmpty(inputDvalue)) {
            mView.showNextError(TIP_INPUT_RECHARGE_VALUE);
        } else {
            double inputDoubleValue = DataConvertUtils.stringToDouble(inputDvalue);
            // Zero is tested with MathUtils.isEqualTo rather than ==.
            if (MathUtils.isEqualTo(inputDoubleValue, 0d)) {
                mView.showNextError(TIP_RECHARGE_VALUE_CANT_ZERO);
            } else {
                // An availability value of "0" blocks the step even when the amount is valid.
                if ("0".equals(selectedAccount.getIsAvailable())) {
                    mView.showNextError(TIP_BANKCARD_DISABLE);
                    return;
                }
                Integer singleTransactionLimit = selectedAccount.getPerTimeLimit();
                if (singleTransactionLimit != null && inputDoubleValue > (double) singleTransactionLimit) {
                    mView.showNextError(TIP_RECHARGE_VALUE_BEYOND_LIMIT);
                } else {
                    mView.showPswView(selectedAccount, inputDvalue);
                }
            }
        }
    }

    public void queryListChannel(final String fundCode, final String channelId) {
        addDisposable(mInteractor.listPaymentAccount(new ThWalletRechargeContract.ListPaymentAccountCallback() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse accountResponse) {
                mView.dismissLoading();
                paymentAccountResponse = accountResponse;
                if (accountResponse.defaultPaymentAccount != null) {
                    // An existing selection is kept, so a chosen account survives a reload and is
                    // the one bound to the view.
                    if (selectedAccount == null) {
                        selectedAccount = accountResponse.defaultPaymentAccount;
                    }
                    mView.bindDefaultPaymentAccount(selectedAccount);
                    mView.hideAddBankCard();
                    if (selectedAccount != null) {
                        // Uses the selected account's channelId, not the channelId passed into the
                        // listing.
                        getTransactionConfig(fundCode, selectedAccount.channelId);
                    }


                } else {
                    mView.showAddBankCard();
                }
            }

            @Override
            public void onRpcFail() {
                mView.dismissLoading();
            }

        }, fundCode, channelId));
    }

    public void queryFundInfo(String fundCode) {
        mInteractor.queryFundInfo(fundCode, new ThWalletRechargeContract.QueryFundInfoCallback() {
            @Override
            public void onQueryFundInfoStart() {
                mView.showLoading();
            }

            @Override
            public void onQueryFundInfoSuccess(FundInfoResp fundInfoResp) {
                mView.dismissLoading();
                // Only the first fund is kept; an empty list leaves mFundInfo unchanged and shows
                // nothing.
                if (!ListUtils.isEmpty(fundInfoResp.fundInfos)) {
                    mFundInfo = fundInfoResp.fundInfos.get(0);
                    mView.showFundLimitTip();
                    mView.showFundInfo(mFundInfo);
                }
            }

            @Override
            public void onQueryFundInfoFail() {
                mView.dismissLoading();
            }
        });
    }

    public FundInfo getFundInfo() {
        return mFundInfo;
    }

    /**
     * Business code "22" is sent here regardless of fund status; start and failure callbacks do
     * nothing.
     */
    public void getTransactionConfig(String fundCode, String channelId) {
        mInteractor.getTransactionConfig(new ThWalletRechargeContract.GetTransactionConfigCallBack() {
            @Override
            public void onRpcStart() {
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp transactionConfigResp) {
                mView.setTransactioninfo(transactionConfigResp.applyPaymentDateText);
                mView.setWalletText(transactionConfigResp.applyWalletSubTitle);
                mView.setLargeRemittanceFlag(transactionConfigResp.largeRemittanceFlag);
            }

            @Override
            public void onRpcFail(String failMsg) {
            }
        }, fundCode, "22", channelId);
    }

    public String getTaxInfoText() {
        return "";
    }

    public void getWalletFund() {
        mInteractor.getFund(new ThWalletRechargeContract.getFundCallback() {
            @Override
            public void onRpcStart() {

            }

            @Override
            public void onRpcSuccess(FundInfoResp resp) {
                // fundInfos is replaced even with an empty or null list, but the view is only
                // updated when the list has entries.
                if(resp!=null){
                    fundInfos= resp.fundInfos;
                    if (!ListUtils.isEmpty(fundInfos)) {
                        // The change-fund option is shown only when more than one fund exists.
                        if(fundInfos.size()<=1){
                            mView.showChangeFund(false);
                        }else{
                            mView.showChangeFund(true);
                        }
                    }
                }
            }

            @Override
            public void onRpcFail() {

            }


        });
    }


    /**
     * Null until getWalletFund succeeds.
     */
    public List<FundInfo> getFundInfos(){
        return fundInfos;
    }


}
