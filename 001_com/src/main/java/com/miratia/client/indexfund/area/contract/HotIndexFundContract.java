/*
 * Declares the view actions a hot-index presenter drives (loading dialog, quotation strip,
 * content, empty and error states) and a callback that delivers fetched index markets.
 */
package com.miratia.client.indexfund.area.contract;

import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.app.ifinance.share.config.IndexMarket;

import java.util.List;

public interface HotIndexFundContract {
    interface View {
        void showLoadingDialog();

        void hideLoadingDialog();

        void setQuotationsView(List<IndexMarket> vo);

        void showContentView(List<IndexAreaVO> data);

        void showEmptyView();

        void showErrorView();
    }

    /**
     * Called only with a non-empty market list; an empty or failed fetch never reaches it.
     */
    interface OnIndexMarketCallBack {
        void onSucceed(List<IndexMarket> data);
    }
}
