/*
 * Response that carries a public list of TransPreFund entries, has no accessors, and leaves the
 * list null until assigned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.TransPreFund;

import java.io.Serializable;
import java.util.List;

public class FundAssetPercentResp extends Response implements Serializable {
    public List<TransPreFund> fundAssetPercentInfos;
}
