/*
 * Fetches a protocol through ConfigManagerRpcService and hands it to its view, and separately
 * checks whether every protocol in a list has been read. During a query the view's loading
 * indicator is shown on start and hidden after the data is set or the call fails.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import com.miratia.app.ifinance.share.config.ProtocolInfo;
import com.miratia.app.ifinance.share.resp.ProtocolResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

import java.util.List;

public class ProtocolPresenter {
    private ProtocolContract.View mView;

    public ProtocolPresenter(ProtocolContract.View view) {
        this.mView = view;
    }

    public void queryProtocol(String protocolType, String protocolModel) {
        ConfigManagerRpcService.queryProtocol(protocolType, protocolModel, new RpcCallbackAdapter<ProtocolResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(ProtocolResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                // The protocol info is set before loading is hidden; a failed call only hides
                // loading and never calls setErrorView.
                mView.setViewData(resp.getProtocolInfo());
                mView.hideLoading();
            }

            @Override
            public void onRpcFail(String retMessage) {
                super.onRpcFail(retMessage);
                mView.hideLoading();
            }
        });
    }

    /**
     * True once every protocol in the list has been opened; false while none are loaded.
     */
    public boolean isAllReadSigningProtocol(List<ProtocolInfo> protocolInfos) {
        if (protocolInfos == null || protocolInfos.isEmpty()) {
            return false;
        }
        // A null entry counts as unread: for example, a list holding one read item and one null
        // returns false.
        for (ProtocolInfo info : protocolInfos) {
            if (info == null || !info.isRead()) {
                return false;
            }
        }
        return true;
    }
}
