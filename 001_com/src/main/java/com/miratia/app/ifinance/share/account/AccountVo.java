/*
 * Holds account request data as public mutable fields with no accessors or checks; every field
 * starts null, including the Boolean verifyLoginAccount.
 */
package com.miratia.app.ifinance.share.account;

import java.io.Serializable;

public class AccountVo implements Serializable {

    public String mobileNo;

    public String smsToken;

    public String transPwd;

    public String token;

    public String aliUserId;

    public String loginPwd;

    public Boolean verifyLoginAccount;

    public String entrance;

    public String aliAuthCode;

    public String aliOpenId;

    public String ucUserId;//UC userId
}
