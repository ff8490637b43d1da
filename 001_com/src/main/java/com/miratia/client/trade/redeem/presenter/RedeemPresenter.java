/*
 * Loads fund details, asset channels and transaction config for a fund redeem screen and pushes
 * each result into the View. Each RPC goes through addDisposable and shows loading while it runs.
 * Fund-info and channel failures show the error view, while a config failure passes null to
 * showTaxView. The channel query maps common-fund product codes to "000000" before sending, so
 * channels for those funds are requested the same way for every such fund.
 */
package com.miratia.client.trade.redeem.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.redeem.contract.RedeemContract;

public class RedeemPresenter extends ThBasePresenter {

    private RedeemContract.View mView;
    /**
     * Only the fund query callback reads or writes this field in this class; a failed query leaves
     * it unchanged.
     */
    private FundInfo mFundInfo;

    public RedeemPresenter(RedeemContract.View mView) {
        this.mView = mView;
    }

    public void queryFundInfo(String fundCode) {
        addDisposable(ConfigManagerRpcService.queryFundInfo(fundCode,
                new RpcCallbackAdapter<FundInfoResp>() {
                    @Override
                    public void onRpcStart() {
                        super.onRpcStart();
                        mView.showLoading();
                    }

                    @Override
                    public void onRpcSuccess(FundInfoResp resp, boolean fromCache) {
                        super.onRpcSuccess(resp, fromCache);
                        mView.hideLoading();
                        // An empty fundInfos list sets this to null, clearing a fund from an
                        // earlier query without updating the name or hold volume on screen.
                        mFundInfo = ListUtils.isEmpty(resp.fundInfos) ? null : resp.fundInfos.get(0);
                        if (mFundInfo != null) {
                            mView.showFundName(mFundInfo);
                            mView.setRedeemTaxMinHoldVol(mFundInfo.getFundHoldMinVol());
                        }

                    }

                    @Override
                    public void onRpcFail(String errorMessage) {
                        super.onRpcFail(errorMessage);
                        mView.hideLoading();
                        // After a failure the error view is shown, but mFundInfo keeps whatever an
                        // earlier query stored.
                        mView.showErrorView();
                    }
                }));
    }

    public void queryChanel(String accountNo, String productCode) {
        // For example, a code that TradeInfoManager classifies as a common fund is sent as
        // "000000", and any other code is sent unchanged.
        String assetsProductCode = TradeInfoManager.isCommonFundByProductCode(productCode) ? "000000" : productCode;
        addDisposable(PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp resp, boolean fromCache) {
                mView.hideLoading();
                AssetsChannel assetsChannel = resp.getAssetsChannel();
                AssetsInfo assetsInfo;
                // When the list is empty, showChannelView is skipped without an error, and the
                // loader is already hidden.
                if (ListUtils.isEmpty(assetsChannel.getZxChannelAssets())) {
                    assetsInfo = null;
                } else {
                    assetsInfo = assetsChannel.getZxChannelAssets().get(0);
                }
                if (assetsInfo != null) {
                    mView.showChannelView(assetsChannel, assetsInfo);
                }
            }

            @Override
            public void onRpcFail(String errorMessage) {
                mView.hideLoading();
                mView.showErrorView();
            }
        }, accountNo, assetsProductCode, "0", "2"));
    }

    public void getTransactionConfig(String accountNo, String productCode, String amount, String channelCode) {
        // An empty productCode skips the request, so no loading, tax or date update happens.
        if (!StringUtils.isEmpty(productCode)) {
            addDisposable(ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
                @Override
                public void onRpcStart() {
                    mView.showLoading();
                }

                @Override
                public void onRpcSuccess(TransactionConfigResp resp, boolean fromCache) {
                    mView.hideLoading();
                    mView.showTaxView(resp);
                    mView.setRedeemToDate(resp.getRedeemWalletText(), resp.getWalletRedeemPaymentDateText(), resp.getRedeemPaymentDateText());
                }

                @Override
                public void onRpcFail(String errorMessage) {
                    mView.hideLoading();
                    // The View must accept a null config here, and the redeem-to-date texts are
                    // not refreshed on failure.
                    mView.showTaxView(null);
                }
            }, accountNo, "24", productCode, amount, channelCode));
        }
    }
}
