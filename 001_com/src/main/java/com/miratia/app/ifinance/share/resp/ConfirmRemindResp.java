/*
 * A Response subtype carrying an Integer count, null when unset.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class ConfirmRemindResp extends Response implements Serializable {
    public Integer confirmTimes;
}
