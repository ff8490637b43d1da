/*
 * Holds plain int code constants for the today page in three nested groups: HeaderItem with codes
 * 0 to 2, MiddleItem with 0 to 6, and MoreItem with 1 to 3. The classes carry no behaviour beyond
 * these static values.
 */
package com.belrofen.adapter;

/**
 * 今日页面Adapter相关数据
 *
 */

public class TodayPageData {

    /**
     * 头部item有三项
     */
    public static final class HeaderItem {
        public static final int TYPE_RECORD = 0;    //交易记录
        public static final int TYPE_MORE = 1;        //展开导航条
        public static final int TYPE_WELFARE = 2;    //福利擂台

    }

    /**
     * 中部项有7项
     */
    public static class MiddleItem {
        public static final int TYPE_ASSETS = 0;    //我的资产
        public static final int TYPE_YUBAO = 1;        //余额宝
        public static final int TYPE_CASH_MANAGER = 2;//现金管理
        public static final int TYPE_FUND_MANAGER = 3;
        public static final int TYPE_PORTFOLIO_INVESTMENT = 4;
        public static final int TYPE_HIGH_FINANCING = 5;
        public static final int TYPE_FUND_FAMILY = 6;

    }

    /**
     * 展开项有3项
     */
    public static final class MoreItem {
        /**
         * Numbering starts at 1 here, unlike the other two groups.
         */
        public static final int TYPE_SCAN = 1;
        public static final int TYPE_PENSION_PLAN = 2;
        public static final int TYPE_YEB = 3;
    }
}
