/*
 * Holds one index and its change percentage for a rotating display; both are strings read through
 * getters only.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;

/**
 * 指数涨跌轮播
 */
public class IndexTurn implements Serializable {

    /**
     * 指数名称
     */
    private String indexName;

    /**
     * 涨跌幅
     */
    private String indexPercent;

    public String getIndexName() {
        return indexName;
    }

    public String getIndexPercent() {
        return indexPercent;
    }
}
