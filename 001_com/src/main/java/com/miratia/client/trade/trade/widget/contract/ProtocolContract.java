/*
 * Declares the callbacks ProtocolPresenter uses: loading show and hide, explanation lines, and
 * protocols with their default checkbox state.
 */
package com.miratia.client.trade.trade.widget.contract;

import com.miratia.app.ifinance.share.config.ProtocolMap;

import java.util.List;

public interface ProtocolContract {
    interface View {
        void showLoading();

        void hideLoading();

        void showSubscribeExplainView(List<String> subscribeList);

        void setContractView(List<ProtocolMap> protocols, boolean protocolChecked);

    }
}
