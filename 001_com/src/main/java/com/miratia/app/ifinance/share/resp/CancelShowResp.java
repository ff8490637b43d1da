/*
 * A Response subtype telling the client whether to show the small cancel popup.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class CancelShowResp extends Response implements Serializable {

    public static final String SHOW="1";
    public static final  String  DISMISS="0";
    /**
     * Holds SHOW ("1") or DISMISS ("0"). It is null when not set.
     */
    public String isShow;//是否弹出取消小弹窗 1：弹出  0：不弹
}
