/*
 * Common shape of each fund home page module: a title, a subtitle and a list of
 * FundHomepageSubResult items, public and also exposed through getters.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

/**
 * 基金首页各模块的公共部分
 */
public class FundHomepageCommonResult implements Serializable {

    /**
     * 模块标题
     */
    public String title;

    /**
     * 模块副标题
     */
    public String subTitle;

    /**
     * 模块子项
     */
    public List<FundHomepageSubResult> subResults;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Null when the data has no items; nothing here turns it into an empty list.
     */
    public List<FundHomepageSubResult> getSubResults() {
        return subResults;
    }
}
