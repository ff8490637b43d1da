/*
 * Declares the screen callbacks for a private fund holding page. The presenter pushes header data,
 * chart points, transaction records, refresh and loading indicators and buy/sell availability
 * through them. Buy or sell decisions reach the screen with their tip text.
 */
package com.miratia.client.property.fundprivate.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;

import java.util.List;

public interface FundPrivateHoldContract
{
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void setHeaderView(AssetsInfo assetsHoldDetail, String channelAssetsText);
        void setChartView(List<SingleLineLineChartDataEntity> chartData);
        void setRecordView(List<TransInfo> transInfos);
        void setRefresh(boolean refresh);
        void setBuyEnable(boolean buyEnable);
        void setSellEnable(boolean sellEnable);
        void showLoading();
        void hideLoading();
        /**
         * buyTip is empty unless buying is disabled and the server sent an apply message;
         * isDistribute is true only when the fund status is "1".
         */
        void onBuy(boolean buyEnable, String buyTip, boolean isDistribute);
        /**
         * sellTip follows the same rule as buyTip, using the redeem flag and redeem message.
         */
        void onSell(boolean sellEnable, String sellTip);
        void toastError(String errorMsg);
    }
}
