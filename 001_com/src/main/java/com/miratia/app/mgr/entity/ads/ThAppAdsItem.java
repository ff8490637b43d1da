/*
 * Serializable row that links a fund code to a billboard through adsId, with three spare string
 * columns. All fields are public and start null.
 */
package com.miratia.app.mgr.entity.ads;

import com.miratia.app.mgr.entity.BaseEntity;

import java.io.Serializable;

/**
 * <p>
 * 广告牌产品
 * </p>
 *
 */
public class ThAppAdsItem extends BaseEntity implements Serializable {

    public Integer id;
    /**广告牌id**/
    public Integer adsId;
    /**基金code**/
    public String fundCode;
    /**预留字段1**/
    public String reserveA;
    /**预留字段2**/
    public String reserveB;
    /**预留字段3**/
    public String reserveC;

    public ThAppAdsItem() {
        super();
    }
}
