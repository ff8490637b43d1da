/*
 * Declares the view for a wallet fund sell screen, plus callbacks for four remote calls: fund
 * info, transaction configuration, channel assets and redeem arrival information. The view covers
 * loading and error states, payment channel switching, the redeem type layout, tax and time
 * details, bonus tips and the password steps.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.lottery.CardUsageInfo;
import com.miratia.app.ifinance.share.resp.ArrivalInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;

public interface ThWalletFundSellContract {
    interface View{
        void showLoading();

        void dismissLoading();

        void showErrorView();

        void setFundInfo(FundInfo mFundInfo);

        //根据是否展示转换来展示组件
        void showChangeFund(boolean bShow);

        void showRedeemTypeLayout();

        void hideRedeemTypeLayout();

        //切换支付方式更新界面
        void showChannelView(AssetsChannel channel, AssetsInfo assetsInfo);

        void bindArrivalInfo(ArrivalInfoResp sellRedeem);

        void showTradePassword();

        void showBonusTipsView(String message, CardUsageInfo cardUsageInfo);

        /**
         * Receives the sell parameters together with a redeem transaction id.
         */
        void showFastRedeemReaptDialog(SellInfoParams sellInfoParams, String redeemTransId);

        void showPswInputDialog(SellInfoParams sellInfoParams);

        /**
         * Takes the same SellInfoParams type as showPswInputDialog and showFastRedeemReaptDialog.
         */
        void checkBonus(SellInfoParams sellInfoParams);

        void dismissTaxAndTimeView();

        void bindTaxAndTimeView(TransactionConfigResp transConfig);
    }

    /**
     * Declares onRpcFail before onRpcSuccess, and its failure carries no message, unlike the other
     * three callbacks here.
     */
    interface getFundCallback{
        void onRpcStart();

        void onRpcFail();

        void onRpcSuccess(FundInfoResp fundInfo);
    }

    interface GetTransactionConfigCallBack{
        void onRpcStart();
        void onRpcSuccess(TransactionConfigResp response);
        void onRpcFail(String errorMsg);
    }

    interface RequestChannelAssetsCallBack{
        void onRpcStart();
        void onRpcSuccess(AssetsChannel channel);
        void onRpcFail(String errorMsg);
    }

    interface QuestRedeemInfpCallback{
        void onRpcStart();
        void onRpcSuccess(ArrivalInfoResp arrivalInfo);
        void onRpcFail(String errorMsg);
    }
}
