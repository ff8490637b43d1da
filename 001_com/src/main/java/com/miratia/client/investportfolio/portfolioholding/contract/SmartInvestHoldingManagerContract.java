/*
 * Declares the view and callback interfaces for the smart-invest holding-management list.
 * SmartInvestHoldingManagerInteractor.listAssetsHold reports onRequestAssetsStart, then either
 * onRequestAssetsSuccess with the raw AssetsHoldResp or onRequestAssetsFail with no message. The
 * view interface receives three things: the header figures already formatted as spannable text,
 * the asset list, and the data for the direct-invest entry.
 */
package com.miratia.client.investportfolio.portfolioholding.contract;

import android.text.SpannableStringBuilder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;

import java.util.List;

/**
 * 智能投资-持仓管理
 */

public interface SmartInvestHoldingManagerContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface NormalFundPropertyFragmentView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * The asset and income amounts arrive as SpannableStringBuilder, so any styling is applied
         * before they reach the view.
         */
        void setHeaderViewData(SpannableStringBuilder spannableStringBuilder_assets, SpannableStringBuilder spannableStringBuilder_income, String util_name, String state_info);

        void setAssetsListData(List<AssetsInfo> data);

        void setDirectInvestData(boolean showDirectInvestEntry, String direct_invest_invest_title, String direct_invest_contents);

        void showLoadingView();

        void dismissLoadingView();

        void showErrorView();

        void showEmptyDataView();
    }

    interface RequestAssetsCallBack {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onRequestAssetsStart();

        void onRequestAssetsSuccess(AssetsHoldResp assetsHoldResp);

        void onRequestAssetsFail();

    }

}
