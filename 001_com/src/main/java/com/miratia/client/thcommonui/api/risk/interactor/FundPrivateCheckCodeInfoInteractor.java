/*
 * Runs two TransRpcService requests, the region-range query and the check-info save, each through
 * an RpcCallbackAdapter. Each adapter forwards start, success and failure to the matching
 * FundPrivateCheckCodeInfoCallBack method. The isBegin flag and the failure message go no further,
 * so callers learn only that a request failed, not why.
 */
package com.miratia.client.thcommonui.api.risk.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.RegionRangeResp;
import com.miratia.client.thcommonui.api.risk.callback.FundPrivateCheckCodeInfoCallBack;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

public class FundPrivateCheckCodeInfoInteractor {

    public void queryRegionRange(final FundPrivateCheckCodeInfoCallBack.RegionRangeCallBack callBack){

        // Overrides are not chained to super, so only the caller's callback sees these events.
        TransRpcService.queryRegionRange(new RpcCallbackAdapter<RegionRangeResp>() {
            @Override
            public void onRpcStart() {
                callBack.onStartRegionRange();
            }

            @Override
            public void onRpcSuccess(RegionRangeResp resp, boolean isBegin) {

                callBack.onFinishRegionRange(resp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onFailRegion();
            }
        });
    }

    /**
     * The callback comes first here, while phone number, code and region name follow the adapter
     * in that same order in the service call.
     */
    public void saveCheckInfo(final FundPrivateCheckCodeInfoCallBack.SaveCheckInfoCallBack callBack, String phoneNum, String code, String regionName){

        TransRpcService.saveCheckInfo(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onStartCheckInfo();
            }

            @Override
            public void onRpcSuccess(Response resp, boolean isBegin) {
                callBack.onFinishCheckInfo(resp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onFailCheckInfo();
            }
        }, phoneNum, code, regionName);
    }
}
