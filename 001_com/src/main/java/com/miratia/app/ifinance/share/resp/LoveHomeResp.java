/*
 * Response pairing one LoveEvent with a boxed haveIcon flag that may be null.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveEvent;

import java.io.Serializable;

public class LoveHomeResp extends Response implements Serializable {
    public LoveEvent loveEvent;

    public Integer haveIcon;

}
