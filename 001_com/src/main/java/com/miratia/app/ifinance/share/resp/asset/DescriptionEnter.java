/*
 * Entry point to a holding explanation such as valuation. type, level and text are public; the URL
 * is private and read through getUrl.
 */
package com.miratia.app.ifinance.share.resp.asset;

import java.io.Serializable;

/**
 * 持仓说明入口(如估值)
 */
public class DescriptionEnter implements Serializable {

    /**
     * 入口类型
     */
    public String type;

    /**
     * 等级，决定显示的图标
     */
    public int level;

    /**
     * 文案
     */
    public String text;

    /**
     * 跳转地址
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
