/*
 * Wraps one UserEquityProfile in a Response; callers set and read its lone public field directly.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;

import java.io.Serializable;

public class UserEquityResp extends Response implements Serializable{
    //我的权益实体
    public UserEquityProfile userEquityProfile;
}
