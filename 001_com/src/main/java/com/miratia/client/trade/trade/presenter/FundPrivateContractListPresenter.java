/*
 * Lists the contracts for a product and creates new ones, tracking a user contract id that later
 * steps read through getUserContractId. queryProtocol shows the returned list and adopts the first
 * non-empty contract id in it. generateContract asks the interactor for a contract, keeps its id
 * when one comes back and opens its detail page. Both calls show loading on start and dismiss it
 * when they finish.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.config.ProtocolInfo;
import com.miratia.app.ifinance.share.resp.ContractResp;
import com.miratia.app.ifinance.share.resp.ProtocolResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.FundPrivateContractListCallBack;
import com.miratia.client.trade.trade.interactor.FundPrivateContractListInteractor;

public class FundPrivateContractListPresenter {

    private FundPrivateContractListCallBack.View mView;
    private FundPrivateContractListInteractor mInteractor;

    /**
     * Besides the setter, only the two responses write this field, and they write only non-empty
     * ids, so an earlier value survives responses that lack one.
     */
    private String userContractId;

    public String getUserContractId() {
        return userContractId;
    }

    public void setUserContractId(String userContractId) {
        this.userContractId = userContractId;
    }

    public FundPrivateContractListPresenter(FundPrivateContractListCallBack.View mView, FundPrivateContractListInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    public void queryProtocol(String productCode, String userContractId) {
        ConfigManagerRpcService.queryProtocol(productCode, userContractId, new RpcCallbackAdapter<ProtocolResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(ProtocolResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                mView.dismissLoading();
                ProtocolInfo info = resp.getProtocolInfo();
                // A null info or an empty list shows the no-contracts view; otherwise the whole
                // list is shown.
                if (info != null && !ListUtils.isEmpty(info.getProtocolInfos())) {
                    mView.showContractList(info.getProtocolInfos());

                    // Stops at the first entry with a non-empty id; for example, ids ["", "c2",
                    // "c3"] store "c2". If no entry has an id, the stored value is left unchanged.
                    for (ProtocolInfo protocolInfo : info.getProtocolInfos()) {
                        if (!StringUtils.isEmpty(protocolInfo.getUserContractId())) {
                            FundPrivateContractListPresenter.this.userContractId = protocolInfo.getUserContractId();
                            return;
                        }
                    }
                } else {
                    mView.showNoContracts();
                }
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                // A failure here also shows a network error, whereas a failure in generateContract
                // only dismisses loading.
                mView.dismissLoading();
                mView.showNetError();
            }
        });
    }

    public void generateContract(String productCode, String contractId) {
        mInteractor.generateContract(productCode, contractId, new FundPrivateContractListCallBack.CallBack<ContractResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcFail() {
                mView.dismissLoading();
            }

            @Override
            public void onRpcSuccess(ContractResp resp) {
                mView.dismissLoading();
                String userContractId = resp.getUserContractId();
                if (!StringUtils.isEmpty(userContractId)) {
                    FundPrivateContractListPresenter.this.userContractId = userContractId;
                }
                // Navigation happens even when no id came back.
                mView.skipToContractDetail(resp.getTargetUrl());
            }
        });
    }

}
