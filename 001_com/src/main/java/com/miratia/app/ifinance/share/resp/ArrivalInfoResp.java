/*
 * A Response subtype that holds two ArrivalInfo values, one for normal arrival and one for fast
 * arrival.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.ArrivalInfo;

import java.io.Serializable;

public class ArrivalInfoResp extends Response implements Serializable {
    public ArrivalInfo normalArrival;
    public ArrivalInfo fastArrival;
}
