/*
 * Loads fund details, asset channels and transaction config for a private fund sell screen and
 * pushes each into the View. Each RPC is registered through addDisposable, shows loading at the
 * start, and hides it on success or failure. The first fund entry from queryFundInfo is kept in
 * mFundInfo and exposed by getFundInfo. Every later successful fund query replaces it, even with
 * null. No failure shows an error: fund and channel failures only hide the loader, and a config
 * failure passes null to showTaxView.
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
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.redeem.contract.PrivateFundSellContract;

public class PrivateFundSellPresenter extends ThBasePresenter {

    private PrivateFundSellContract.View mView;
    /**
     * Written only by a successful fund query; a failed query leaves the previous value in place.
     */
    private FundInfo mFundInfo;

    public PrivateFundSellPresenter(PrivateFundSellContract.View mView) {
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
                        // Only the first entry of fundInfos is used. When the list is empty or the
                        // entry is null, neither the fund name nor the minimum hold volume is set.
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
                    }
                }));
    }

    /**
     * The product argument is always "000000" with flag "1", so the channel result does not depend
     * on which product the screen shows.
     */
    public void queryChanel(String accountNo) {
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
                // An empty list leaves assetsInfo null, so showChannelView is not called and the
                // panel keeps its earlier content.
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
                // Only the loader is hidden here; the screen gets no signal that the channel
                // request failed.
                mView.hideLoading();
            }
        }, accountNo, "000000", "1"));
    }

    /**
     * Like the redeem variant, this sends channelCode after amount, which the portfolio presenter
     * does not. An empty productCode skips the request with no View call.
     */
    public void getTransactionConfig(String accountNo, String productCode, String amount, String channelCode) {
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
                    // On success the tax panel and the three redeem-to-date texts come from one
                    // response.
                    mView.setRedeemToDate(resp.getRedeemWalletText(), resp.getWalletRedeemPaymentDateText(), resp.getRedeemPaymentDateText());
                }

                @Override
                public void onRpcFail(String errorMessage) {
                    mView.hideLoading();
                    // A failure hands null to showTaxView and leaves the date texts untouched.
                    mView.showTaxView(null);
                }
            }, accountNo, "24", productCode, amount, channelCode));
        }
    }

    /**
     * Returns null before any successful fund query, or after one that returned no entries.
     */
    public FundInfo getFundInfo() {
        return mFundInfo;
    }
}
