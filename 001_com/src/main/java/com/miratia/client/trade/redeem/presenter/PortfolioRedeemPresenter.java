/*
 * Loads the data for a portfolio redeem screen through four independent RPC queries and pushes
 * each result into the View given to the constructor. Each query is registered with the inherited
 * addDisposable, shows loading when the call starts, and hides it on success or failure. The
 * presenter keeps no state besides the View, so the queries need no fixed order, and each result
 * updates only its own part of the screen. Failed portfolio, channel and percent queries show the
 * error view, while a failed config query passes null to the tax view.
 */
package com.miratia.client.trade.redeem.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.RedeemPercentInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.redeem.contract.PortfolioRedeemContract;

public class PortfolioRedeemPresenter extends ThBasePresenter {


    private PortfolioRedeemContract.View mView;

    public PortfolioRedeemPresenter(PortfolioRedeemContract.View mView) {
        this.mView = mView;
    }

    /**
     * Requests pre-trade info for the account with the fixed argument "2". Unlike the other
     * queries here, its callbacks also call the adapter's super methods.
     */
    public void queryPortfolioInfo(String accountNo) {
        addDisposable(TransRpcService.queryTransPre(new RpcCallbackAdapter<TransPreResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(TransPreResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                mView.hideLoading();
                // A response without transPreInfo hides the loader but shows neither the portfolio
                // nor an error, so the screen keeps its earlier content.
                if (resp.getTransPreInfo() != null) {
                    mView.showPortfolioView(resp.getTransPreInfo());
                }

            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                mView.hideLoading();
                mView.showErrorView();
            }
        }, accountNo, "2"));
    }

    /**
     * Lists asset channels for the given product with the fixed flag "0", then shows only the
     * first entry of getZxChannelAssets().
     */
    public void queryChanel(String accountNo, String productCode) {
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
                // When that list is empty, assetsInfo stays null and showChannelView is skipped.
                // The channel panel then stays as it was, and no error is shown.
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
        }, accountNo, productCode, "0"));
    }

    /**
     * An empty productCode skips the request entirely, so neither the loader nor the tax view
     * changes. Otherwise the config is fetched with the fixed type "24" and the given amount.
     */
    public void getTransactionConfig(String accountNo, String productCode, String amount) {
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
                    // On success the tax view and the three redeem-to-date texts are filled from
                    // the same response.
                    mView.setRedeemToDate(resp.getRedeemWalletText(), resp.getWalletRedeemPaymentDateText(), resp.getRedeemPaymentDateText());
                }

                @Override
                public void onRpcFail(String errorMessage) {
                    mView.hideLoading();
                    // On failure the View must accept a null config, and the redeem-to-date texts
                    // keep their previous values.
                    mView.showTaxView(null);
                }
            }, accountNo, "24", productCode, amount));
        }
    }


    /**
     * 展示百分比输入视图
     */
    public void queryPercentInfo(String accountNo, String productCode) {
        // The percent list from the response is handed to setPercentInputView directly, with no
        // empty check, so the View decides how an empty list is shown.
        addDisposable(TransRpcService.queryRedeemPercentInfo(
                new RpcCallbackAdapter<RedeemPercentInfoResp>() {
                    @Override
                    public void onRpcStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onRpcSuccess(RedeemPercentInfoResp resp, boolean fromCache) {
                        mView.hideLoading();
                        mView.setPercentInputView(resp.redeemPercentInfos);
                    }

                    @Override
                    public void onRpcFail(String errorMessage) {
                        mView.hideLoading();
                        mView.showErrorView();
                    }
                }, accountNo, productCode));
    }


}
