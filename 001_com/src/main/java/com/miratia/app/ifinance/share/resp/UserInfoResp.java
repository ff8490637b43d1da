/*
 * Wraps one UserInfo object in a Response through a single public field with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;

import java.io.Serializable;

public class UserInfoResp extends Response implements Serializable{
    public UserInfo userInfo;
}
