package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.trans.ApplyInfo;

import java.io.Serializable;

/**
 *  申请交易响应体
 */
public class ApplyInfoResp extends ToastContentResp implements Serializable {

    /** 申请信息 **/
    public ApplyInfo applyInfo;

   
}
