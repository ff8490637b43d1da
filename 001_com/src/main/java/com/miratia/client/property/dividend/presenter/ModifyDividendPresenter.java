/*
 * Runs the dividend screen's two network calls and reports their progress to the view. The calls
 * load the holding's channel list and change a channel's dividend method. Each call passes a
 * callback to the interactor and registers the returned handle with addDisposable, so the view's
 * dispose call in onDestroy can release it. Both calls show loading on start and hide it on
 * success or failure. A successful change also posts an event, shows the server message if there
 * is one, and asks the view to reload, which comes back through loadAssetsHoldDetail.
 */
package com.miratia.client.property.dividend.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.property.dividend.contract.ModifyDividendContract;
import com.miratia.client.property.dividend.interactor.ModifyDividendInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class ModifyDividendPresenter extends ThBasePresenter {

    private ModifyDividendContract.ChannelListView mView;
    private ModifyDividendInteractor interactor;

    public ModifyDividendPresenter(ModifyDividendContract.ChannelListView mView, ModifyDividendInteractor interactor) {
        this.mView = mView;
        this.interactor = interactor;
    }

    /**
     * The four arguments go to the interactor unchanged. On failure the error text is dropped and
     * the view alone decides what to show.
     */
    public void loadAssetsHoldDetail(String fundCode, String combineCode, String fundModule, String systemSource) {
        addDisposable(interactor.listAssetsChannel(new ModifyDividendContract.LoadAssetsHoldDetailCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoadingView();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp assetsChannelResp) {
                // Loading is cleared before the result is handed over, so the refresh spinner
                // stops whether the list ends up empty or filled.
                mView.dismissLoadingView();
                mView.onLoadPropertyList(assetsChannelResp);
            }

            @Override
            public void onRpcFail(String errMsg) {
                mView.dismissLoadingView();
                mView.onLoadPropertyListFail();
            }

        }, fundCode, combineCode, fundModule, systemSource));
    }

    public void changeDividendMethod(String fundCode, String channelId, String accountNo, String dividendMethod) {
        addDisposable(interactor.changeDividendMethod(new ModifyDividendContract.ChangeDividendMethodCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoadingView();
            }

            @Override
            public void onRpcSuccess(Response response) {
                mView.dismissLoadingView();
                // notify listeners that the dividend method has changed
                EventBusUtils.post(1070);
                // The toast appears only when the server sent a non-empty retMsg. A successful
                // change with no message stays silent apart from the reload.
                if(!StringUtils.isEmpty(response.retMsg))
                    ToastUtil.showMsg(response.retMsg);
                // Reloading lets the list show the channel's updated method after the change.
                mView.loadData();
            }

            @Override
            public void onRpcFail(String errMsg) {
                // Only the loading state is cleared here. There is no message and no reload, so
                // the list keeps the method it showed before.
                mView.dismissLoadingView();
            }
        }, fundCode, channelId, accountNo, dividendMethod));
    }

}
