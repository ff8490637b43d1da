/*
 * Declares the view for the wallet income detail list: it toggles a refresh indicator, shows a
 * total income string, and shows either the AssetsInfo rows, an empty-data state or a network
 * error.
 */
package com.miratia.client.property.grandwallet.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.util.List;

public class WalletIncomeContract {

    public interface WalletIncomeView {

        /**
         * 显示刷新
         */
        void showRefresh();

        /**
         * 显示无数据提示
         */
        void showEmptyDataView();

        /**
         * 关闭刷新
         */
        void dismissRefresh();

        /**
         * 列表数据
         */
        void showIncomeData(List<AssetsInfo> wrapperAssetsInfo);

        /**
         * 网络错误展示
         */
        void showNetErrorView();

        /**
         * 总收益
         */
        void showTotalIncome(String incomeYesterday);
    }
}
