/*
 * Declares the recharge screen's view interface and the callback for a fund-info query. The view
 * methods cover the loading dialog, limit tips, profit display, the next-step button and password
 * entry. The callback receives either the raw response or a bare failure.
 */
package com.miratia.client.property.yuebao.contract;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface YebRechargeContract {
    public interface YebRechargeActivityView{
        void showLoadingDialog();
        void hideLoadingDialog();
        void showLimitTip(boolean show);

        void changeExperienceView(String fundCode);
        void showSevenDayProfit(String profitValue);
        void showFundLimitTip();
        void showNextEnable(boolean enable);
        void showPswView(BankCardInfo bankCardInfo,String fundCode);
        /** 显示错误提示 **/
        void showNextError(String msg);
        /** 显示错误码里弹出的提示 **/
        void showNextError(int code);
    }

    public interface QueryFundInfoCallback{
        void onQueryFundInfoSuccess(FundInfoResp resp);
        void onQueryFundInfoFail();
    }
}
