/*
 * Supplies the fixed option lists for the transaction record filter popups: one list of
 * transaction types per product tab, plus one list of time ranges. Callers fetch the shared
 * instance and call a getter. Each getter builds a new ArrayList of SortPopUpWindow.SortItem on
 * every call, so a caller may alter its list without affecting later calls. Every list starts with
 * the entry whose id is "0", which is the all-types or all-time choice.
 */
package com.miratia.client.property.transactionRecord.presenter;

import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录Pop排序数据提供
 */

public class TransSortDataProvider {
    /**
     * Created lazily on the first getInstance call and not replaced afterwards.
     */
    private static TransSortDataProvider instance = null;

    public static TransSortDataProvider getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (TransSortDataProvider.class) {
                if (instance == null) {
                    instance = new TransSortDataProvider();
                }
            }
        }
        return instance;
    }


    /**
     * 弘运宝A的交易类型排序数据
     * @return
     */
    public List<SortPopUpWindow.SortItem> getHQBTransTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        // The ids are codes carried by the selected item, not positions. This list skips 3 and 4
        // and ends with 6, 7 and 8 out of numeric order.
        data.add(new SortPopUpWindow.SortItem("0", "全部类型"));
        data.add(new SortPopUpWindow.SortItem("1", "存入"));
        data.add(new SortPopUpWindow.SortItem("2", "取出"));
        data.add(new SortPopUpWindow.SortItem("5", "定投"));
        data.add(new SortPopUpWindow.SortItem("9", "转换"));
        data.add(new SortPopUpWindow.SortItem("6", "申购基金"));
        data.add(new SortPopUpWindow.SortItem("7", "赎回基金"));
        data.add(new SortPopUpWindow.SortItem("8", "红包"));
        return data;
    }

    /**
     * 余额宝的交易类型排序数据
     * @return
     */
    public List<SortPopUpWindow.SortItem> getYEBTransTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        data.add(new SortPopUpWindow.SortItem("0", "全部类型"));
        data.add(new SortPopUpWindow.SortItem("1", "存入"));
        // These entries reuse the same ids and labels as the matching entries in the first list.
        data.add(new SortPopUpWindow.SortItem("8", "红包"));
        return data;
    }

    /**
     * 其他货基的交易类型排序数据
     * @return
     */
    public List<SortPopUpWindow.SortItem> getHuobiOtherTransTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        data.add(new SortPopUpWindow.SortItem("0", "全部类型"));
        data.add(new SortPopUpWindow.SortItem("1", "存入"));
        data.add(new SortPopUpWindow.SortItem("2", "取出"));
        data.add(new SortPopUpWindow.SortItem("5", "定投"));
        data.add(new SortPopUpWindow.SortItem("9", "转换"));

        return data;
    }

    /**
     * 转化为普通基金的交易类型排序数据
     * @return
     */
    public List<SortPopUpWindow.SortItem> getFundTransTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        data.add(new SortPopUpWindow.SortItem("0", "全部类型"));
        // The fund and portfolio lists use 3 and 4 for the buy and sell entries, instead of the 1
        // and 2 used by the wallet lists.
        data.add(new SortPopUpWindow.SortItem("3", "买入"));
        data.add(new SortPopUpWindow.SortItem("4", "卖出"));
        data.add(new SortPopUpWindow.SortItem("5", "定投"));
        data.add(new SortPopUpWindow.SortItem("9", "转换"));
        data.add(new SortPopUpWindow.SortItem("10", "分红"));
        return data;
    }

    /**
     * 转化为组合的交易类型排序数据
     * @return
     */
    public List<SortPopUpWindow.SortItem> getPortfolioTransTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        data.add(new SortPopUpWindow.SortItem("0", "全部类型"));
        data.add(new SortPopUpWindow.SortItem("3", "买入"));
        data.add(new SortPopUpWindow.SortItem("4", "卖出"));
        // Code 9 is shared with the other lists but carries a different label here.
        data.add(new SortPopUpWindow.SortItem("9", "策略转换"));

        return data;
    }

    /**
     * 高端的交易类型排序数据
     * @return
     */
    public List<SortPopUpWindow.SortItem> getHighInvestTransTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        // Only the all-types entry is offered for this tab.
        data.add(new SortPopUpWindow.SortItem("0", "全部类型"));

        return data;
    }
    /**
     * 时间类型排序数据提供
     * @return
     */
    public List<SortPopUpWindow.SortItem> getTimeTypeSortData() {
        List<SortPopUpWindow.SortItem> data = new ArrayList<>();
        // Time ids run from 0 to 4 in order, from all time to the one-year range.
        data.add(new SortPopUpWindow.SortItem("0", "全部时间"));
        data.add(new SortPopUpWindow.SortItem("1", "近一月"));
        data.add(new SortPopUpWindow.SortItem("2", "近三月"));
        data.add(new SortPopUpWindow.SortItem("3", "近六月"));
        data.add(new SortPopUpWindow.SortItem("4", "近一年"));
        return data;
    }
}
