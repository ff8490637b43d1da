/*
 * Declares the contract between the grand-wallet property screen and the code that drives it. The
 * View interface receives formatted asset figures, bottom remark lists, button enable states, and
 * loading, error and toast signals. A generic RPC lifecycle callback has three typed
 * specialisations, for fund info, channel assets and hold-detail responses. Displayed values
 * arrive as preformatted strings, so the view does no number formatting itself.
 */
package com.miratia.client.property.grandwallet.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.config.ModuleRemark;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;

import java.util.List;

public interface GrandWalletPropertyContract {

    interface View {

        /**
         * Every figure apart from assetsInfo arrives as an already formatted String, and income
         * values come paired with a label colour string.
         */
        void setAssetsView(
                AssetsInfo assetsInfo
                , String xjhgRate
                , String incomeMarketValue
                , String income
                , String incomeLabelColor
                , String yesterdayIncomeMarketValue
                , String yesterdayIncome
                , String yesterdayIncomeLabelColor
                , String allFundMarketValue
                , String incomeEveryTenThousand
                , String xjhgYearIncome
                , String sevenDayIncomeRate
                , String tenThousandIncome);


        void setBottomView(List<ModuleRemark> moreIntroduce, List<ModuleRemark> accountInfo);

        void showNetErrorView();

        void showContentView();


        void setIncomeUnitView(String unitIncomeName);

        void setIncomeRatioView(String rateDesc);

        void hideLoadingDialog();

        void setSellEnable(boolean enable);

        void setBuyEnable(boolean enable);

        void setDirectedEnable(boolean enable);


        void onSell(boolean isRequesting, String vol);

        void onBuy(boolean isRequesting, String fundCode, String productCode);

        void onDirected(boolean isRequesting, String custToken, FundInfo fundInfo);

        void setRefreshing(boolean b);

        void showToast(String msg);

        void showLoadingDialog();
    }

    /**
     * Generic start, success, fail and finish hooks for one request; success hands over the typed
     * response entity.
     */
    interface BaseRpcCallback<T> {
        void onRpcStart();

        void onRpcSuccess(T entity);

        void onRpcFail();

        void onRpcFinish();
    }

    /**
     * Adds a message-carrying onRpcFail beside the inherited no-argument one, so a class
     * implementing it must supply both.
     */
    interface RequestQueryFundInfoCallBack extends BaseRpcCallback<FundInfoResp> {
        void onRpcFail(String msg);
    }

    interface RequestChannelAssetsCallBack extends BaseRpcCallback<AssetsChannelResp> {

        void onRpcFail(String msg);
    }

    interface RequestAssetsHoldDetailForGrandWalletCallBack extends BaseRpcCallback<AssetsHoldDetailResp> {

        void onRpcFail(String message);
    }

}
