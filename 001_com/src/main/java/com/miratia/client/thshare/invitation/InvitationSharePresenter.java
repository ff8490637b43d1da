/*
 * Loads share info and requests a sharing reward over RPC, and reports each phase to the
 * contract's view. Each request's subscription is registered through addDisposable from the base
 * presenter. Every callback shows loading on start and hides it on success or failure, then shows
 * content, an error view or a message. The view passed to the constructor is the only UI target
 * and is used from every callback.
 */
package com.miratia.client.thshare.invitation;

import com.miratia.app.ifinance.share.resp.ShareInfoResp;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class InvitationSharePresenter extends ThBasePresenter {

    private InvitationShareContract.View mView;

    public InvitationSharePresenter(InvitationShareContract.View view) {
        this.mView = view;
    }

    public void queryShareInfo(){
        // On success the response is passed unchanged to showContentView. On any failure the
        // result code is dropped and only the error view is shown.
        addDisposable(LotteryRpcService.queryShareInfo(new RpcCallbackAdapter<ShareInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(ShareInfoResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                mView.hideLoading();
                mView.showContentView(result);

            }

            @Override
            public void onRpcFail(String resultCode) {
                super.onRpcFail(resultCode);
                mView.hideLoading();
                mView.showErrorView();
            }
        }));
    }

    public void increaseActivityScoreForSharing(){
        // Without a customer token the method returns early. No request is sent, no loading
        // indicator appears and the view gets no callback.
        String custToken = UserManager.getInstance().getUserInfo().getCustToken();
        if (StringUtils.isEmpty(custToken)){
            return;
        }
        addDisposable(LotteryRpcService.increaseActivityScoreForSharing(new RpcCallbackAdapter<ToastContentResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(ToastContentResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                mView.hideLoading();
                // An empty toast message still hides loading but shows nothing, so a successful
                // call can end silently.
                if (!StringUtils.isEmpty(result.toastMessage)){
                    mView.showShareResult(result.toastMessage);
                }
            }

            @Override
            public void onRpcFail(String resultCode) {
                super.onRpcFail(resultCode);
                mView.hideLoading();
                // On failure the raw result code is shown to the user as the message text.
                mView.showShareResult(resultCode);
            }
        }, custToken, "goldCoins"));
    }
}
