/*
 * Requests one page of funds through FundManagerRpcService and forwards the start, the result and
 * the failure to the presenter's callback. The request goes out only when UserManager reports a
 * logged-in user. Otherwise nothing is sent and no callback fires, so the view's loading indicator
 * is never shown or dismissed.
 */
package com.teldatro.interactor;

import com.teldatro.contract.FundPrivateContract;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.user.UserManager;

public class FundPrivateInteractor {

    /**
     * Fixed page size sent with every request; pageNo comes from the presenter and starts at 1.
     */
    private static final int PAGE_SIZE = 15;

    public void requestFundByType(final FundPrivateContract.RequestFundPrivateCallBack callBack,int pageNo) {

        if (UserManager.getInstance().getUserInfo().isHasLogin()){

            FundManagerRpcService.getFundByType(new RpcCallbackAdapter<FundInfoResp>(){

                @Override
                public void onRpcStart() {

                    callBack.onRequestStart();
                }

                @Override
                public void onRpcSuccess(FundInfoResp result, boolean useCache) {

                    callBack.onRequestSuccess(result);
                }

                @Override
                public void onRpcFail(String reason) {

                    callBack.onRequestFail();
                }

            }, "", "", pageNo, PAGE_SIZE, "1", "", "");

        }
    }
}
