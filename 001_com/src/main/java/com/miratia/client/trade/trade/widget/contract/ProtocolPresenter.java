/*
 * Fetches protocol config for a fund and business combination over RPC and pushes it to the view.
 * Each non-null response is cached under its arguments, so a repeat call skips the RPC and the
 * loading indicator. Every delivery, fresh or cached, goes through setView, which sends the
 * explanation first and then the protocols.
 */
package com.miratia.client.trade.trade.widget.contract;

import com.miratia.app.ifinance.share.resp.config.TransProtocolResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

import java.util.HashMap;
import java.util.Map;

public class ProtocolPresenter extends ThBasePresenter {
    private ProtocolContract.View mView;
    /**
     * The key is the four arguments joined with no separator; for example, "A", "B", "C", "D"
     * gives "ABCD".
     */
    private Map<String, TransProtocolResp> mCacheData;

    public ProtocolPresenter(final ProtocolContract.View view) {
        this.mView = view;
        mCacheData = new HashMap<>();
    }

    /**
     * 获取基金协议
     *
     * @param fundCode     基金代码
     * @param portfolioNo  组合代码
     * @param bizCode      业务代码
     * @param secondCodeNo 二级业务代码
     */
    public void getFundProtocolConfig(final String fundCode, final String portfolioNo, final String bizCode, final String secondCodeNo) {
        //无需重复查询数据,仅需查询一遍
        TransProtocolResp cacheResp = mCacheData.get(fundCode + portfolioNo + bizCode + secondCodeNo);
        // A cache hit updates the view synchronously without any loading callbacks.
        if (null != cacheResp) {
            setView(cacheResp);
        } else {
            addDisposable(ConfigManagerRpcService.getFundProtocolConfig(new RpcCallbackAdapter<TransProtocolResp>() {

                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.showLoading();
                }

                @Override
                public void onRpcSuccess(TransProtocolResp data, boolean needCache) {
                    super.onRpcSuccess(data, needCache);
                    mView.hideLoading();
                    if (data != null) {
                        // Only non-null responses are cached, so a null reply is fetched again
                        // next time.
                        mCacheData.put(fundCode + portfolioNo + bizCode + secondCodeNo, data);
                        setView(data);
                    }
                }

                @Override
                public void onRpcFail(String errorMessage) {
                    super.onRpcFail(errorMessage);
                    // A failure only hides the loading indicator and leaves the view's previous
                    // contents unchanged.
                    mView.hideLoading();
                }
            }, fundCode, portfolioNo, bizCode, secondCodeNo));
        }
    }

    private void setView(TransProtocolResp cacheResp) {
        // Explanation first, then the contract; setContractView may fire onContractCheck on the
        // listener.
        mView.showSubscribeExplainView(cacheResp.getDescTxt());
        mView.setContractView(cacheResp.getProtocolMaps(), cacheResp.getChecksboxFlag());
    }
}
