/*
 * A Response subtype with a Boolean flag that is null when unset.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class FilialNewMessageResp extends Response implements Serializable {
    public Boolean hasNewMessage;
}
