/*
 * Declares the screen callbacks that SearchPresenter drives: the loading dialog, the history and
 * recommendation panels, the result list and the two search tips.
 */
package com.miratia.client.fund.app.search.contract;

import android.content.Context;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.fund.app.common.bean.FundItem;

import java.util.List;

public interface SearchContract {

    /**
     * The presenter uses getContext to load the history cache after the recommendation step.
     */
    interface View {

        Context getContext();

        void showLoadingDialog();

        void hideLoadingDialog();

        void showHistoryEmptyView();

        void showHistoryView(List<String> list);

        void showGuessLikeView(List<FundInfo> list);

        void showSearchResultView(List<FundItem> list);

        void showSearchEmptyTip();

        void showSearchTip();
    }
}
