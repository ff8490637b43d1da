package com.teldatro.constance;

/**
 *
 *基金排序的常量类
 */
public class FundCons {

    /**
     * 默认排序
     */
    public static final int SortByDefault = 1;
    /**
     * 月排序
     */
    public static final int SortByMonth = 2;
    /**
     * 季度排序
     */
    public static final int SortBySeason = 3;
    /**
     * 半年排序
     */
    public static final int SortByHalfYear = 4;
    /**
     * 年排序
     */
    public static final int SortByYear = 5;
    /**
     * 日排序
     */
    public static final int SortByDay = 6;

}
