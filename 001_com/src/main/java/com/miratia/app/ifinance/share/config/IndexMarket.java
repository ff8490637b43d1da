/*
 * Holds one index quote for display: the index name, its point level and its change, all kept as
 * strings and read through getters, with no setters.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;

/**
 * 指数行情
 */
public class IndexMarket implements Serializable {

    /**
     * 指数名称
     */
    private String indexName;

    /**
     * 点位
     */
    private String pointLocation;

    /**
     * 涨跌幅
     */
    private String increate;

    public String getIndexName() {
        return indexName;
    }

    public String getPointLocation() {
        return pointLocation;
    }

    public String getIncreate() {
        return increate;
    }
}
