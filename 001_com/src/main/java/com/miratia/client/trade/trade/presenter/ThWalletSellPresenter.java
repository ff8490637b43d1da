/*
 * Drives the wallet fund sell screen. Each public method starts a remote query, either through the
 * interactor or through ConfigManagerRpcService, and its callback shows the view's loading state.
 * When the call ends, the callback dismisses loading and then binds the result, or switches the
 * view to an error or hidden state. getWalletFund is the entry point: it loads the fund list,
 * picks one fund, passes it to the view and then chains into requestPropertyChanel for that fund's
 * channel assets. The fetched list and the chosen fund stay on the presenter, and getFundInfos
 * returns the list only after a successful load.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ArrivalInfoResp;
import com.miratia.app.ifinance.share.resp.ConvertAndRedeemInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.trade.trade.contract.ThWalletFundSellContract;
import com.miratia.client.trade.trade.interactor.ThWalletFundSellInteractor;

import java.util.List;

public class ThWalletSellPresenter extends ThBasePresenter {

    /**
     * Every callback reports back through this view; it is set once in the constructor and never
     * replaced.
     */
    private ThWalletFundSellContract.View view;
    private ThWalletFundSellInteractor interactor;
    /**
     * Null until getWalletFund receives a non-empty list; each later successful load replaces it.
     */
    private List<FundInfo> fundInfos;

    /**
     * Fund chosen by the last successful getWalletFund; it is reset to null before each selection
     * pass.
     */
    private FundInfo mFundInfo;

    public ThWalletSellPresenter(ThWalletFundSellContract.View view) {
        this.view = view;
        interactor = new ThWalletFundSellInteractor();
    }

    public void queryBonusTipsInfo(String fundCode) {
        // The RPC handle goes to the base presenter's addDisposable, as in fastRedeemRepeat;
        // queryArrivalInfo, requestPropertyChanel, getTransactionConfig and getWalletFund do not
        // pass one.
        addDisposable(ConfigManagerRpcService.getConvertAndRedeemInfo(new RpcCallbackAdapter<ConvertAndRedeemInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(ConvertAndRedeemInfoResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                view.dismissLoading();
                // A null response only ends loading. A missing redeem info still shows the tips,
                // with an empty hint text next to the card usage info.
                if (resp != null) {
                    view.showBonusTipsView(resp.getRedeemInfo() == null ? "" : resp.getRedeemInfo().getHintTxt(), resp.getCardUsageInfo());
                }
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                // Failure only ends loading and leaves the tips view as it was.
                view.dismissLoading();

            }
        }, fundCode));

    }


    /**
     * 查询到账信息
     */
    public void queryArrivalInfo(String fundCode, String applyDate) {
        interactor.queryArrivalInfo(fundCode, applyDate, new ThWalletFundSellContract.QuestRedeemInfpCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(ArrivalInfoResp resp) {
                view.dismissLoading();
                view.bindArrivalInfo(resp);
            }

            @Override
            public void onRpcFail(String message) {
                view.dismissLoading();
                // On failure the redeem type layout is hidden instead of showing an error view.
                view.hideRedeemTypeLayout();
            }
        });
    }


    /**
     * 请求渠道资产
     */
    public void requestPropertyChanel(String fundCode, String productCode) {
        if (TradeInfoManager.isCommonFundByProductCode(productCode)) {//查询资产里面货币基金产品代码是000000
            productCode = "000000";
        }
        interactor.requestChannelAssets(new ThWalletFundSellContract.RequestChannelAssetsCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannel assetsChannel) {
                view.dismissLoading();
                // Only the first entry of the Zx channel asset list is shown. An empty list shows
                // nothing and, unlike a failure, shows no error view either.
                AssetsInfo assetsInfo = ListUtils.isEmpty(assetsChannel.getZxChannelAssets()) ? null : assetsChannel.getZxChannelAssets().get(0);
                if (assetsInfo != null) {
                    view.showChannelView(assetsChannel, assetsInfo);
                }
            }

            @Override
            public void onRpcFail(String message) {
                view.dismissLoading();
                view.showErrorView();
            }
        },fundCode,productCode);
    }

    /**
     * 交易配置信息
     */
    public void getTransactionConfig(String fundCode, String acitonType) {
        // Callers choose only the fund code and action type; the fixed "24" argument goes with
        // every call.
        interactor.getTransactionConfig(new ThWalletFundSellContract.GetTransactionConfigCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp transactionConfigResp) {
                view.dismissLoading();
                view.bindTaxAndTimeView(transactionConfigResp);
            }

            @Override
            public void onRpcFail(String message) {
                // Failure hides the tax and time view instead of showing an error screen.
                view.dismissTaxAndTimeView();
                view.dismissLoading();
            }
        }, fundCode, "24", acitonType);
    }

    /**
     * 快速赎回接口判断弹窗
     */
    public void fastRedeemRepeat(final SellInfoParams params) {
        // A null params does nothing at all, not even checkBonus.
        if (params == null) {
            return;
        }

        // Only an isFastRedeem of "1" triggers the repeat check; any other value, including null,
        // goes straight to checkBonus.
        if (!"1".equals(params.isFastRedeem)) {
            view.checkBonus(params);
            return;
        }

        addDisposable(interactor.fastRedeemRepeat(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public boolean useDefaultToast() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                view.showLoading();
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                view.dismissLoading();
                // A failed check does not block the sale: the flow continues to checkBonus as if
                // no repeat was found.
                view.checkBonus(params);
            }

            @Override
            public void onRpcSuccess(StringResponse response, boolean fromCache) {
                super.onRpcSuccess(response, fromCache);
                view.dismissLoading();
                // A retValue of "1" shows the repeat dialog with the alert content, or with an
                // empty string when retAlert is null; any other value goes on to checkBonus.
                if ("1".equals(response.retValue)) {
                    String alertContent = response.retAlert != null ? response.retAlert.content : "";
                    view.showFastRedeemReaptDialog(params, alertContent);
                } else {
                    view.checkBonus(params);
                }
            }
        }, params.converToApplyInfo()));
    }


    public void getWalletFund(final String defaultFundCode) {
        interactor.getFund(new ThWalletFundSellContract.getFundCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp response) {
                view.dismissLoading();
                // A null response and an empty fund list are both treated as errors.
                if (response == null || ListUtils.isEmpty(response.fundInfos)) {
                    view.showErrorView();
                    return;
                }
                fundInfos = response.fundInfos;

                int size = fundInfos.size();
                // The change-fund option is shown only when there is more than one fund to pick
                // from.
                if (size <= 1) {
                    view.showChangeFund(false);
                } else {
                    view.showChangeFund(true);
                }

                // Picks the requested fund, otherwise the one with the largest available amount
                FundInfo defaultInfo;
                mFundInfo = null;
                // A fund whose code matches ends the loop at once; until then the loop keeps the
                // largest avaliableAmtTotal seen. With amounts 100, 250, 250 and no match, index 1
                // wins, because isGreaterThan is strict and a tie keeps the earlier fund. If index
                // 2 matched defaultFundCode, it would replace that choice.
                for (int i = 0; i < size; i++) {
                    defaultInfo = fundInfos.get(i);
                    if (defaultFundCode != null && defaultFundCode.equals(defaultInfo.fundCode)) {
                        mFundInfo = defaultInfo;
                        break;
                    } else {
                        mFundInfo = mFundInfo == null || MathUtils.isGreaterThan(MathUtils.getDecimalDouble(defaultInfo.avaliableAmtTotal), MathUtils.getDecimalDouble(mFundInfo.avaliableAmtTotal)) ? defaultInfo : mFundInfo;
                    }
                }

                // The view receives the chosen fund first. The channel asset query then runs for
                // that fund's code with a null product code.
                view.setFundInfo(mFundInfo);
                requestPropertyChanel(mFundInfo.getFundCode(),null);
            }

            @Override
            public void onRpcFail() {
                view.dismissLoading();
                view.showErrorView();
            }
        });
    }

    /**
     * Returns null before the first successful getWalletFund.
     */
    public List<FundInfo> getFundInfos() {
        return fundInfos;
    }
}
