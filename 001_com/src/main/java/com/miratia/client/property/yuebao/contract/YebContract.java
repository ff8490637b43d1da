/*
 * Declares the view and callback interfaces that connect the Yeb screen, its presenter and its
 * interactor. The interactor reports each RPC outcome through one of the nested callback
 * interfaces, and the presenter turns those outcomes into calls on YebActivityView.
 */
package com.miratia.client.property.yuebao.contract;

import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;
import com.miratia.app.ifinance.share.trans.AppNotice;

import java.util.List;

public interface YebContract {

    interface  YebActivityView{
        void showLoadingDialog();
        void dismissLoadingDialog();

        void showYebUnavailableView();
        void showYebAvailableView();
        void showNoticeView(List<AppNotice> noticeList);
        void setYebBoxVisible(boolean visible, UserEquityProfile boxDoc);
        void refreshYebAuthTipView();
        void setRefreshing(boolean refreshing);

        void onRequestYebApplyPageSuccess(String redeemStrategyUrl, String yebUsers);
        void onRequestYebAssetsSuccess(String positionValue);
        void onRequestYebAssetsFail();
        void showLimitDialog(String depositLimitStr, String depositLimitTitle);
        void openRechargeStep1();
    }

    interface  RequestYebApplyPageCallBack{
         void onRequestSucceed(YebApplyPageResp resp);
    }

    /**
     * Keeps an empty fund list (onRequestEmpty) apart from failures (onRequestError), so a caller
     * can show a different state for each.
     */
    interface RequestIncomeRatioAndIncomeUnitCallBack{
         void onRequestError();
         void onRequestEmpty();
         void onRequestSucceed(List<FundInfo> fundInfo);

    }

    /**
     * Used for the assets request. The presenter turns the refreshing indicator on in
     * onRequestStart and off in whichever of the other two methods arrives.
     */
    interface RequestYEBAssetsCallBack{
         void onRequestStart();
         void onRequestFail();
         void onRequestSucceed(AssetsInfoResp resp);
    }

    interface SignYebCallBack{

         void onRequestStart();
         void onRequestFailed();

         void onRequestSucceed();
    }

}
