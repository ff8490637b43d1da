/*
 * Carries a single String flag, valueReadFlag, on top of the base Response.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class UserInfoExtendResp extends Response implements Serializable {

    //价值魔盒是否阅读(Y:是,N:否)
    public String valueReadFlag;
}
