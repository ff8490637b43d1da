/*
 * Declares the two callback surfaces of the pre-trade fund check. QueryFundInfoCallBack receives
 * the start, success or failure of one fund-info query. View receives the resulting UI changes:
 * loading state, which controls are enabled (buy, redeem/convert, directed, price remind), and the
 * jump to the matching trade page with its permission and message.
 */
package com.miratia.client.thh5container.ui.contract;

import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;

/**
 * Description:	买入、赎回同步处理逻辑的契约类
 */
public interface FundTradePreDataContract {

    interface QueryFundInfoCallBack {
        void onQueryFundInfoStart();

        void onQueryFundInfoSuccess(FundInfoResp fundInfoResp);

        void onQueryFundInfoFail(String errorMsg);
    }

    interface View {
        void showLoading();

        void dismissLoading();

        void clearButtonType();

        void setBuyEnable(boolean enable, String toast);

        void setRedeemAndConvertEnable(boolean enable);

        void setPriceRemindEnable(boolean enable);

        void setNetValue(String netValue);

        void showToast(String toast);

        void setDirectedEnable(boolean directedEnable);

        void setDirectedVisible(boolean directedVisible);

        void showRedeemAlertMsg(RetAlert retAlert);

        void skipToBuy(boolean canBuy, String errorMsg, FundInfo fundInfo);

        /**
         * canRedeem and canConvert arrive separately here, while setRedeemAndConvertEnable gets
         * only one combined flag.
         */
        void skipToConvertAndRedeem(boolean canRedeem, boolean canConvert, String errorMsg);

        void skipToDirected(boolean canBuy, String errorMsg, FundInfo fundInfo);
    }

}
