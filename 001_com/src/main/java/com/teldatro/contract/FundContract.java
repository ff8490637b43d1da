/*
 * Declares the screen operations the fund presenter drives: loading and refresh state, the notice,
 * function and market sections, the footer banner, and a switch to the concerns tab.
 */
package com.teldatro.contract;

import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;

import java.util.List;

public interface FundContract {
    interface View{
        void showLoading();

        void hideLoading();

        void showNoticeView(List<CommonNoticeViewBean> resp);

        void showFunctionView(List<FundHomepageSubResult> resp);

        void showMarketView(List<IndexMarket> resp);

        void setRefreshing(boolean state);

        void switchConcernsTab();

        void setFooter(FundHomepageSubResult resp);


    }
}
