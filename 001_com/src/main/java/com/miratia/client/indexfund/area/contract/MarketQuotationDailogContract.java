/*
 * Declares the dialog view a quotation presenter drives: a loading indicator, an empty-state
 * toggle and the list of index areas.
 */
package com.miratia.client.indexfund.area.contract;

import com.miratia.app.ifinance.share.config.IndexAreaVO;

import java.util.List;

public interface MarketQuotationDailogContract {
    interface MarketQuotationDailogView {
        void showNoContentView(boolean b);

        void dismissLoading();

        void showLoading();

        void setData(List<IndexAreaVO> data);
    }
}
