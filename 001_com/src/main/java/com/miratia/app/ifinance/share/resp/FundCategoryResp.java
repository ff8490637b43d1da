/*
 * Response carrying the fund categories as a list of CategoryNode entries, each able to hold its
 * own children.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.CategoryNode;

import java.io.Serializable;
import java.util.List;

/**
 * 基金分类响应体
 */
public class FundCategoryResp extends Response implements Serializable {

    /**
     * 分类列表
     */
    private List<CategoryNode> categoryList;

    public List<CategoryNode> getCategoryList() {
        return categoryList;
    }
}
