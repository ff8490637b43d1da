package com.miratia.app.ifinance.share.req.transaction;

import java.io.Serializable;

/**
 *  申请交易初始化请求
 *  
 */
public class ApplyInitReq implements Serializable {

    /** 认购 **/
    public static final String BUSIENSS_CODE_SUBSCRIBE = "20";

    /** 申购 **/
    public static final String BUSIENSS_CODE_APPLY = "22";

    /** 赎回 **/
    public static final String BUSIENSS_CODE_REDEEM = "24";
    /** 定投 **/
    public static final String BUSIENSS_CODE_DT = "39";
    /** 业务类型 **/
    public String businessCode;

    /** 投资组合代码 **/
    public String portfolioCode;

    /** 基金代码 **/
    public String fundCode;
    
   


}
