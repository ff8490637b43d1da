/*
 * Loads a fund's protocol configuration and tells the view which agreement content to show.
 * Callers first set the fund info and status; getFundProtocolConfig then requests the
 * configuration with business code "20" for status "1" and "22" otherwise. When the response's
 * apply flag is set, the server's description and protocol map are shown; otherwise the view falls
 * back to the fund's own code and risk level.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.config.TransProtocolResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.trade.trade.contract.ProtocolContract;

public class ProtocolPresenter extends ThBasePresenter {

    private FundInfo mFundInfo;
    private String mFundStatus;

    private ProtocolContract.View mView;

    public ProtocolPresenter(ProtocolContract.View mView) {
        this.mView = mView;
    }

    public void setFundInfo(FundInfo mFundInfo) {
        this.mFundInfo = mFundInfo;
    }

    public void setFundStatus(String mFundStatus) {
        this.mFundStatus = mFundStatus;
    }

    /**
     * Does nothing until setFundInfo has supplied a fund, so the setters must be called first.
     */
    public void getFundProtocolConfig(){
        if(mFundInfo!=null) {
            String businessCode = "22";
            if("1".equals(mFundStatus)){
                businessCode = "20";
            }
            addDisposable(ConfigManagerRpcService.getFundProtocolConfig(new RpcCallbackAdapter<TransProtocolResp>() {
                @Override
                public void onRpcSuccess(TransProtocolResp transProtocolResp, boolean isNetWorkDate) {
                    super.onRpcSuccess(transProtocolResp, isNetWorkDate);
                    // The server's checkbox flag decides whether the contract needs an explicit
                    // check.
                    if (transProtocolResp.getApplyFlag()) {
                        mView.showSubscribeExplainView(transProtocolResp.getDescTxt());
                        mView.setContractView(transProtocolResp.getProtocolMaps(), transProtocolResp.getChecksboxFlag().booleanValue());
                    } else {
                        // Status "1" still shows the default explanation view when the server
                        // supplies no protocol configuration.
                        if("1".equals(mFundStatus)){
                            mView.showSubscribeExplainView();
                        }
                        if (mFundInfo != null) {
                            mView.setContractView(mFundInfo.getFundCode(), mFundInfo.getFundRiskLevel());
                        }
                    }
                }

                @Override
                public void onRpcFail(String failMsg) {
                    // Failure is left to the base adapter; the view is not updated.
                    super.onRpcFail(failMsg);
                }

            }, mFundInfo.getFundCode(), "", businessCode, ""));
        }
    }


}
