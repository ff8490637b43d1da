package com.miratia.client.live.ui.contract;

/**
 * Lists the calls LivePresenter makes on its screen: loading display and token delivery.
 */
public interface LiveContract {
    interface View {

        void showLoading();

        void hideLoading();

        void setToken(String name,String phone);
    }
}
