/*
 * Query parameters for the high-end fund list: product type and closed-period type added to the
 * paging fields inherited from Paging, both set-only.
 */
package com.miratia.app.ifinance.share.fund;

import com.miratia.app.ifinance.share.common.Paging;

import java.io.Serializable;

/**
 * 高端理财基金列表查询参数
 */
public class FundDTO extends Paging implements Serializable {

    /**
     * 产品类型
     */
    private int pdType;

    /**
     * 封闭期限类型，为空表示不限
     */
    private Integer cacheLimitType;

    public void setPdType(int pdType) {
        this.pdType = pdType;
    }

    /**
     * Pass null to mean no limit on the closed period.
     */
    public void setCacheLimitType(Integer cacheLimitType) {
        this.cacheLimitType = cacheLimitType;
    }
}
