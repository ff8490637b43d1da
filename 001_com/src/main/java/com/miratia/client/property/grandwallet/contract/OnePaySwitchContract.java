/*
 * Declares the one-key buy switch screen contract: the view shows loading, success or failure
 * text, the agreement link and four feature description lines, while two callbacks carry the query
 * and set results.
 */
package com.miratia.client.property.grandwallet.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;

public interface OnePaySwitchContract {
    interface View {
        /**
         * 显示loading
         */
        void showLoading();

        /**
         * 隐藏loading
         */
        void dismissLoading();

        /**
         * 操作成功
         *
         * @param retMsg 操作成功后的提示信息
         */
        void openSuccess(String retMsg);

        /**
         * 失败
         *
         * @param retMsg 失败后的提示信息
         */
        void onRpcFail(String retMsg);

        /**
         * 设置协议URL
         */
        void setAgreementUrl(String serviceAgreementAddr);

        /**
         * 功能介绍
         */
        void setCharacteristicLabel(String firstLineDesc);

        /**
         * 设置 一键买入开关特性介绍
         */
        void setCharacterists(String secondLineDesc, String thirdLineDesc, String fourthLineDesc);
    }

    /**
     * Query result carrier; its OneKeyBuyResp supplies the description lines and the agreement
     * address.
     */
    interface CallBack {
        void onRpcStart();
        void onRpcSuccess(OneKeyBuyResp oneKeyBuyResp);
        void onRpcFail(String retMsg);
    }

    /**
     * Set result carrier; only a plain Response comes back, and its message becomes the success
     * text.
     */
    interface CallBackOpen {
        void onRpcStart();
        void onRpcSuccess(Response response);
        void onRpcFail(String retMsg);
    }
}
