/*
 * Declares the screen callbacks that the conversion-strategy presenter drives: refresh, loading
 * and error states, plus separate calls that fill the header, fund-type, fund and footer sections
 * from one strategy response.
 */
package com.miratia.client.directedinvest.conversion.contract;

import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundItem;
import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundTypeItem;

import java.util.List;

public interface ConversionStrategyContract {

    interface View {

        void showContentView();

        void hideLoadingDialog();

        void setRefreshing(boolean pullRefresh);

        void showLoadingDialog();

        void showNoticeView();

        void showNetError();

        void showUpdateFailed(String message);

        void showUpdateSucceedView();

        void showHeaderView(String conversionDate, String strategyConvertStatus);

        /**
         * The presenter passes the response's wait-for-convert flag here, or true when it queries
         * by a serial number.
         */
        void showFundTypeView(boolean isConversion, List<GzbStrategyConvertFundTypeItem> fundTypeItems);

        void showFundView(boolean isConversion, List<GzbStrategyConvertFundItem> fundItems);

        void showFooterView(boolean followStatus, boolean autoTransFlag, String convertDescription);

    }

}
