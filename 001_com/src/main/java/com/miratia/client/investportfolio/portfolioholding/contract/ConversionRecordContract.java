/*
 * Declares the view calls the conversion record screen receives: loading shown and hidden, the
 * record list, a network error, or no data.
 */
package com.miratia.client.investportfolio.portfolioholding.contract;

import com.miratia.app.ifinance.share.combine.prod.StategyConvertItem;

import java.util.List;

/**
 * 转换记录页: the strategy conversion records of one portfolio.
 */
public interface ConversionRecordContract {

    interface ConversionRecordActivityView {

        void showLoading();

        void dismissLoading();

        void setRecyclerViewData(List<StategyConvertItem> list);

        void showNetErrorView();

        void showNoDataView();
    }
}
