/*
 * Fetches index configuration for the hot-index screen. Index areas go straight through to the
 * caller's RPC callback, while index markets are unwrapped from the response and handed to a
 * narrower callback.
 */
package com.miratia.client.indexfund.area.interactor;

import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.app.ifinance.share.resp.IndexAreaResp;
import com.miratia.client.indexfund.area.contract.HotIndexFundContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

public class HotIndexFundInteractor {

    public void getIndexArea( RpcCallback<IndexAreaResp> callBack) {
        ConfigManagerRpcService.getIndexArea(callBack);
    }

    public void getIndexMarket(final HotIndexFundContract.OnIndexMarketCallBack callBack, String isTimer) {
        ConfigManagerRpcService.getIndexMarket(new RpcCallbackAdapter<IndexAreaResp>() {

            @Override
            public boolean useDefaultToast() {
                // Opts out of the adapter's default toast; no failure handler is overridden here,
                // so the caller is not told about failures.
                return false;
            }

            @Override
            public void onRpcSuccess(IndexAreaResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                if (!ListUtils.isEmpty(result.getIndexAreaVOList())) {
                    // Only the first area's markets are used; if the area list or that area's
                    // market list is empty, onSucceed is not called at all.
                    IndexAreaVO vo = result.getIndexAreaVOList().get(0);
                    if (!ListUtils.isEmpty(vo.getIndexMarketList())) {
                        callBack.onSucceed(vo.getIndexMarketList());
                    }
                }

            }
        },"1", isTimer);
    }
}
