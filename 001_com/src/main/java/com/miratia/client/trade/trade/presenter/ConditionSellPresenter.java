/*
 * Drives the screen for setting up or modifying a condition-based sell order: it loads fund
 * details, condition init data, asset channels and transaction config over RPC and pushes each
 * result to the view. setOrderInfo switches it into modify mode and supplies the fundCode that
 * every query sends, so when editing it must run before the queries. Each of the four requests is
 * registered with addDisposable, shows loading on start and dismisses it on success or failure.
 * Fields such as fundInfo, conditionFundInfo and conditionPoint are shared state that the
 * callbacks fill or the caller presets.
 */
package com.miratia.client.trade.trade.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.ConditionSellContract;
import com.miratia.client.trade.trade.interactor.ConditionSellInteractor;

import java.util.Iterator;

public class ConditionSellPresenter extends ThBasePresenter {

    public String fundCode; //基金代码
    /**
     * Preset before conditionInit. It is used once for a new order and then cleared, so a later
     * init falls back to the server default.
     */
    public String conditionPoint;//设置的停止卖出点位
    public FundInfo fundInfo;//fundCode对应的基金
    /**
     * Replaced only when an init response carries condition fund info; otherwise it keeps its
     * previous value.
     */
    public ConditionFundInfo conditionFundInfo;//初始化数据
    public ConditionOrderInfo orderInfo;//修改时的信息

    private ConditionSellContract.ConditionSellView view;
    private ConditionSellInteractor interactor = new ConditionSellInteractor();

    public ConditionSellPresenter(ConditionSellContract.ConditionSellView view) {
        this.view = view;
    }

    public String getFundName() {
        return fundInfo != null ? fundInfo.getFundName() : "";
    }

    public boolean isModify() {
        return orderInfo != null;
    }

    /**
     * True when no fund code was set, either by the caller or by setOrderInfo.
     * getTransactionConfig uses it to pick the query type and to withhold the config from the tax
     * view.
     */
    public boolean noTarget() {
        return StringUtils.isEmpty(fundCode);
    }

    /**
     * Requires a non-null order, because its fields are read at once. It enters modify mode,
     * copies the order's fund code that later queries send, and pre-fills the business kind and
     * amount from the order.
     */
    public void setOrderInfo(ConditionOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        this.fundCode = orderInfo.fundCode;
        view.bindBusinessKind(orderInfo.businessKind);
        view.setAmountInput(orderInfo.applicationVol);
    }

    public void queryFundInfo() {
        addDisposable(ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                view.dismissLoading();
                // Only the first fund of the response is used. An empty list leaves fundInfo null
                // and makes no view call.
                fundInfo = ListUtils.isEmpty(resp.fundInfos) ? null : resp.fundInfos.get(0);

                if (fundInfo != null) {
                    view.showFundName(fundInfo);
                    view.setRedeemTaxMinHoldVol(fundInfo.getFundHoldMinVol());
                }
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                view.dismissLoading();
            }
        }));
    }

    public void conditionInit() {
        addDisposable(interactor.conditionInit(new ConditionSellContract.ConditionInitCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String message) {
                view.dismissLoading();
            }

            @Override
            public void onRpcSuccess(ConditionInitResp initResp, OneKeyBuyResp buyResp) {
                view.dismissLoading();
                // When editing, the termination date comes from the existing order; the begin and
                // end dates always come from the init response.
                if (isModify()) {
                    view.bindValidDate(initResp.beginDate, initResp.endDate, orderInfo.terminationDate);
                } else {
                    view.bindValidDate(initResp.beginDate, initResp.endDate, initResp.terminationDate);
                }

                if (initResp.conditionFundInfo != null) {
                    conditionFundInfo = initResp.conditionFundInfo;
                    view.bindTrackIndexInfo(conditionFundInfo);
                    // Point priority is the order's track point when modifying, else a preset
                    // conditionPoint, else the server default, and only the default is bound with
                    // false. For example, a new order with conditionPoint "3200" binds "3200" with
                    // true and clears the field, so the next init binds defaultConditionPoint with
                    // false.
                    if (isModify()) {
                        view.bindChoosePoint(conditionFundInfo.latestPoint, orderInfo.trackPoint, true);
                    } else {
                        if (!StringUtils.isEmpty(conditionPoint)) {
                            view.bindChoosePoint(conditionFundInfo.latestPoint, conditionPoint, true);
                            conditionPoint = null;
                        } else {
                            view.bindChoosePoint(conditionFundInfo.latestPoint, conditionFundInfo.defaultConditionPoint, false);
                        }
                    }
                }
            }
        }, fundCode));
    }

    public void queryListChannel() {
        addDisposable(PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String message) {
                view.dismissLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp resp, boolean isCache) {
                view.dismissLoading();

                AssetsChannel assetsChannel = resp.getAssetsChannel();
                // The choice reads the orderInfo field, so in modify mode the order's channel is
                // preferred; the view is left alone when no account is found.
                AssetsInfo assetsInfo = findSelectedAccount(assetsChannel, orderInfo);

                if (assetsInfo != null) {
                    view.showChannelView(assetsChannel, assetsInfo);
                }
            }
        }, fundCode, "000000", "0", "2"));
    }

    /**
     * 优先返回与订单渠道一致的账户，否则返回第一个账户
     */
    public AssetsInfo findSelectedAccount(AssetsChannel assetsChannel, ConditionOrderInfo orderInfo) {
        // Example: with accounts A (channelId "x") and B ("y"), an order on "y" returns B, an
        // order on "z" falls back to A and a null order returns A. An empty account list or a null
        // channel returns null.
        AssetsInfo selectedAccount = null;
        if (assetsChannel == null) {

        } else if (orderInfo == null) {
            selectedAccount = ListUtils.isEmpty(assetsChannel.getZxChannelAssets()) ? null : assetsChannel.getZxChannelAssets().get(0);
        } else if (!ListUtils.isEmpty(assetsChannel.getZxChannelAssets())) {
            for (AssetsInfo assetsInfo : assetsChannel.getZxChannelAssets()) {
                if (isSameChannel(assetsInfo, orderInfo)) {
                    selectedAccount = assetsInfo;
                    break;
                }
            }

            if (selectedAccount == null) {
                if (!ListUtils.isEmpty(assetsChannel.getZxChannelAssets())) {
                    selectedAccount = assetsChannel.getZxChannelAssets().get(0);
                }
            }
        }

        return selectedAccount;
    }
    
    private boolean isSameChannel(AssetsInfo assetsInfo, ConditionOrderInfo orderInfo) {
        return assetsInfo.channelId.equals(orderInfo.channelId);
    }

    /**
     * assetId and agencyId are passed straight to the config query, together with fundCode and the
     * chosen transaction type.
     */
    public void getTransactionConfig(String assetId, String agencyId) {
        String transactionType;
        if (StringUtils.isEmpty(fundCode)) {//未指定基金时按条件赎回类型查询
            transactionType = "conditionRedeem";
        } else {
            transactionType = "24";
        }

        addDisposable(ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String message) {
                view.dismissLoading();
                // A failed query still refreshes the tax view, with no config.
                view.showTaxView(null);
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp resp, boolean isCache) {
                view.dismissLoading();
                view.showTaxView(noTarget() ? null : resp);//未指定基金时不传配置

                //有针对性的修改文案时展示定制文案
                String conditionRedeemWalletText = resp.getConditionRedeemWalletText();
                String redeemWalletText = resp.getRedeemWalletText();
                // If the condition text is empty, the redeem text is used as it is, even when that
                // is empty too; for example, an empty condition text and a redeem text "X" yield
                // "X".
                String walletText = !StringUtils.isEmpty(conditionRedeemWalletText) ? conditionRedeemWalletText : redeemWalletText;

                view.setRedeemToDate(walletText, "", "");
            }
        }, fundCode, transactionType, assetId, agencyId, "-1"));
    }

    /**
     * Called when the observing lifecycle reaches ON_DESTROY; it hands the requests registered
     * through addDisposable to the base class's dispose().
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }
}
