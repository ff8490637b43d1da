/*
 * Serializable paging parameters: a one-based page number with a getter and a setter, and a page
 * size with only a setter.
 */
package com.miratia.app.ifinance.share.common;

import java.io.Serializable;

/**
 * 分页参数
 */
public class Paging implements Serializable {

    /**
     * 页码，从1开始
     */
    private int pageNo;

    /**
     * 每页条数
     */
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
