/*
 * Wraps a list of UserRemind entries in a Response through one public field, null until assigned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.remind.UserRemind;

import java.io.Serializable;
import java.util.List;

public class UserRemindResp extends Response implements Serializable {

    public List<UserRemind> remindList;
}
