/*
 * Handles buying a private fund and acts as its own callback for four interactor requests: balance
 * assets, bank card, fee rate and fund info. Each success handler treats only a retCode of
 * "000000" as success and passes that data to the view. Otherwise it toasts the server's retMsg,
 * or an error string from the view when the response is null. Fund info is kept for getFundInfo.
 * getTransactionConfig stores a payment-date text as a suffix that callers read through
 * getTaxInfoText.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.trade.contract.PrivateFundBuyContract;
import com.miratia.client.trade.trade.interactor.PrivateFundBuyInteractor;

/**
 * Implementing the callback interfaces lets each request method pass this to the interactor.
 */
public class PrivateFundBuyPresenter implements PrivateFundBuyContract.RequestYEBPropertyCallback,
        PrivateFundBuyContract.RequestBankCardCallback, PrivateFundBuyContract.RequestAndCalculatFundRateCallback, PrivateFundBuyContract.QueryFundInfoCallback {

    private PrivateFundBuyContract.PrivateFundBuyView mView;
    private PrivateFundBuyInteractor mInteractor = new PrivateFundBuyInteractor();
    /**
     * Set from the first entry of a successful fund info response; otherwise stays null or keeps
     * its previous value.
     */
    private FundInfo mFundInfo;

    public PrivateFundBuyPresenter(PrivateFundBuyContract.PrivateFundBuyView view) {
        mView = view;
    }

    public void requestYEBProperty() {
        mInteractor.requestYEBProperty(this);
    }

    public void requestBankCard() {
        mInteractor.requestBankCard(this);
    }

    public void requestAndCalculatFundRate(MarkRate markRate) {
        mInteractor.requestAndCalculatFundRate(this, markRate);
    }

    public void queryFundInfo(String productCode) {
        mInteractor.queryFundInfo(productCode, this);
    }

    public FundInfo getFundInfo() {
        return mFundInfo;
    }

    @Override
    public void onRequestAndCalculatFundRateStart() {
    }

    @Override
    public void onRequestAndCalculatFundRateSuccess(MarkRateResp markRateResp) {
        // A null response and a non-success code both end in the no-rate view.
        if (null != markRateResp && "000000".equals(markRateResp.retCode)) {
            mView.setFundRate(markRateResp);
        } else {
            mView.setNoFundRateView();
        }
    }

    @Override
    public void onRequestAndCalculatFundRateFail() {
        mView.setNoFundRateView();
    }

    @Override
    public void onRequestBankCardStart() {
        // Of the four requests, only the bank card one shows loading; both its success and failure
        // paths dismiss it.
        mView.showLoading(true);
    }

    @Override
    public void onRequestBankCardSuccess(BankCardInfoResp result) {
        mView.dismissLoading();
        // Three outcomes: "000000" binds the card data; another code toasts retMsg and shows the
        // fail view; null toasts the network error and shows the fail view.
        if (null != result && "000000".equals(result.retCode)) {
            mView.setBankCardData(result);
        } else if (null != result) {
            ToastUtil.showMsg(result.retMsg);
            mView.showFailView();
        } else {
            ToastUtil.showMsg(mView.getNetErrorString());
            mView.showFailView();
        }
    }

    @Override
    public void onRequestBankCardFail() {
        mView.dismissLoading();
        ToastUtil.showMsg(mView.getNetErrorString());
        mView.showFailView();
    }

    @Override
    public void onRequestYEBPropertyStart() {
    }

    @Override
    public void onRequestYEBPropertySuccess(AssetsInfoResp result) {
        // Unlike the bank card path, a failure here only toasts and shows no fail view.
        if (null != result && "000000".equals(result.retCode)) {
            mView.initYebPropertyData(result);
        } else if (null != result) {
            ToastUtil.showMsg(result.retMsg);
        } else {
            ToastUtil.showMsg(mView.getYebErrorString());
        }
    }

    @Override
    public void onRequestYEBPropertyFail() {
    }

    @Override
    public void onQueryFundInfoStart() {
    }

    @Override
    public void onQueryFundInfoSuccess(FundInfoResp fundInfoResp) {
        if (null != fundInfoResp && "000000".equals(fundInfoResp.retCode)) {
            // A success code with an empty fund list leaves mFundInfo and the view unchanged.
            if (!ListUtils.isEmpty(fundInfoResp.fundInfos)) {
                mFundInfo = fundInfoResp.fundInfos.get(0);
                mView.setBuyMinAmount(mFundInfo);
                mView.setFundLimit(mFundInfo);
            }
        } else if (null != fundInfoResp) {
            ToastUtil.showMsg(fundInfoResp.retMsg);
        } else {
            ToastUtil.showMsg(mView.getNetErrorString());
        }
    }

    @Override
    public void onQueryFundInfoFail() {
        ToastUtil.showMsg(mView.getNetErrorString());
    }


    /**
     * Display suffix: null until getTransactionConfig completes, then either ", " plus the text or
     * "".
     */
    private String taxInfoText;
    public void getTransactionConfig(String productCode, String channelId) {
        // Sends "22" as the type argument along with the product and channel.
        mInteractor.getTransactionConfig(new PrivateFundBuyContract.GetTransactionConfigCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading(true);
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp result) {
                setTaxInfoText(result.applyPaymentDateText);
                mView.dismissLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                // Failure resets the suffix to "" through setTaxInfoText(null).
                setTaxInfoText(null);
                mView.dismissLoading();
            }
        }, productCode, "22", channelId);
    }

    public String getTaxInfoText() {
        return taxInfoText;
    }

    private void setTaxInfoText(String taxDateText) {
        // Example: "abc" becomes ", abc"; null or empty becomes "".
        if (!StringUtils.isEmpty(taxDateText)) {
            taxInfoText = ", " + taxDateText;
        } else {
            taxInfoText = "";
        }
    }


}
