package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundNotice;

import java.io.Serializable;
import java.util.List;

/**
 * 薪计划公告返回对象
 */
public class InvestNoticeResp extends Response implements Serializable {

    /**
     * 基金公告
     */
    public List<FundNotice> fundNotices;
}
