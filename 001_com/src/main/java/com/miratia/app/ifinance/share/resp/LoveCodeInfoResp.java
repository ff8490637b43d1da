/*
 * Response wrapping one LoveCodeInfo in a public field, with no accessors or other members.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveCodeInfo;

import java.io.Serializable;

public class LoveCodeInfoResp extends Response implements Serializable {
    public LoveCodeInfo loveCodeInfo;
}
