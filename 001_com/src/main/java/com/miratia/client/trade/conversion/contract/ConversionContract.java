/*
 * Declares the callbacks a fund-conversion screen implements so a presenter can drive it: loading
 * on and off, an error state, the trading channel with its account, the fee result, a trade
 * password prompt and a maximum conversion amount notice.
 */
package com.miratia.client.trade.conversion.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;

/**
 * 账户间转换公共契约
 */

public interface ConversionContract {

    /**
     * ConversionPresenter calls showLoading when a request starts and hideLoading on both success
     * and failure, so implementations see them in pairs.
     */
    interface View{
        void showLoading();
        void hideLoading();

        void showErrorView();

        /**
         * 交易渠道显示
         * @param assetsChannel
         * @param accountInfo
         */
        void showChannelView(AssetsChannel assetsChannel, AssetsInfo accountInfo);


        /**
         * 手续费显示
         * @param transactionConfigResp
         */
        void showTaxView(TransactionConfigResp transactionConfigResp);



        void showTradePassword();

        /**
         * 基金最大转换金额显示
         * @param fundInfo
         */
        void showMaxNoticeView(FundInfo fundInfo);

    }
}
