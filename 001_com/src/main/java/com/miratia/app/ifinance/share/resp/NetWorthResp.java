/*
 * Reply with a list of fund infos and the query's start date, both held as public fields with no
 * accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundInfo;

import java.io.Serializable;
import java.util.List;

public class NetWorthResp extends Response implements Serializable {

    //净值/七日年化 查询起始日期
    public String startDate;

    public List<FundInfo> fundInfos;

}
