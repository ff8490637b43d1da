/*
 * Reply listing region names as strings. The list is public and has a getter but no setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 钱袋宝风控-限制区县查询
 *
 *
 */
public class RegionRangeResp extends Response implements Serializable {

    public List<String> reginName;

    public List<String> getReginName() {
        return reginName;
    }
}
