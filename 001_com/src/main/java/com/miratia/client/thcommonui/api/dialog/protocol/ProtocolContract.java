/*
 * View calls ProtocolPresenter makes: loading on and off, error display, and showing fetched
 * protocol info.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import com.miratia.app.ifinance.share.config.ProtocolInfo;

public interface ProtocolContract {
    interface View {

        void showLoading();

        void hideLoading();
        
        void setErrorView(String msg);

        void setViewData(ProtocolInfo resp);
    }

}
