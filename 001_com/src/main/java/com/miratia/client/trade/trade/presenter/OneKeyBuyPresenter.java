/*
 * Drives the one-key-buy section of a trade page. queryOneKeyBuySts asks the interactor for the
 * product's state. On success it shows or hides the section and reports the open status to an
 * optional observer. setOneKeyBuySts sends a new state while a loading indicator is shown. The
 * showOneKeyBuy flag from the last successful query gates onPaymentAccountChanged, so payment
 * account changes only toggle visibility after a query has returned a showFlag of "1".
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.trade.trade.contract.OneKeyBuyContract;
import com.miratia.client.trade.trade.interactor.OneKeyBuyInteractor;
import com.miratia.client.trade.trade.widget.OneKeyBuySettingView;

//一键购买模块控制
public class OneKeyBuyPresenter {
    /**
     * Starts false and is only written by a successful query; a failed query hides the view but
     * leaves this flag as it was.
     */
    private boolean showOneKeyBuy;//是不是显示一键购买

    public OneKeyBuyInteractor interactor = new OneKeyBuyInteractor();

    public OneKeyBuyContract.OneKeyBuyView view;

    public OneKeyBuyPresenter(OneKeyBuyContract.OneKeyBuyView v) {
        view = v;
    }

    public void queryOneKeyBuySts(final String productCode, final OneKeyBuySettingView.OneKeyBuyStsObserver observer) {
        interactor.queryOneKeyBuySts(new OneKeyBuyContract.QueryOneKeyBuyStsCallback() {
            @Override
            public void onRpcSuccess(OneKeyBuyResp result) {
                // Any showFlag other than exactly "1", including null, is treated as hidden.
                showOneKeyBuy = "1".equals(result.showFlag);
                if (showOneKeyBuy) {
                    view.showOneKeyBuy(result);
                    // Products that PropertyInfoManager reports as isHuobi get the section without
                    // the guide view.
                    if (!PropertyInfoManager.getInstance().isHuobi(productCode)) {
                        view.showGuideView();
                    }
                } else {
                    view.hideOneKeyBuy();
                }
                // The observer gets whether status equals OneKeyBuyResp.isOpen, whichever branch
                // of showFlag was taken above.
                if (null != observer) {
                    observer.onOneKeyBuyStrChanged(OneKeyBuyResp.isOpen.equals(result.status));
                }
            }

            @Override
            public void onRpcFail() {
                view.hideOneKeyBuy();
                if (null != observer) {
                    // On failure the observer is told the feature is closed.
                    observer.onOneKeyBuyStrChanged(false);
                }
            }
        }, productCode);
    }

    public void setOneKeyBuySts(final String type) {
        interactor.setOneKeyBuySts(new OneKeyBuyContract.SetOneKeyBuyStsCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(Response result) {
                view.dismissLoading();
                // The view receives the requested type only after the server accepts it; on
                // failure only the loader is dismissed, so the view keeps its old state.
                view.updateOneKeyBuySts(type);

            }

            @Override
            public void onRpcFail() {
                view.dismissLoading();
            }
        }, type);
    }

    //下说账户改变,通知一键购买模块改显示还是隐藏,如产品没有一键购买功能,这里还是不显示
    public void onPaymentAccountChanged(BankCardInfoWrapper paymentAccount) {
        // Does nothing until a query has succeeded with the feature shown.
        if (showOneKeyBuy) {
            if (paymentAccount.isBankCard()) {
                //银行卡的情况,显示一键购买的状态
                view.showOneKeyBuy(null);
            } else {
                //非银行卡,隐藏一键购买状态
                view.hideOneKeyBuy();
            }
        }
    }
}
