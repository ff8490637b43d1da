/*
 * A Response subtype carrying the total points as a string.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class FilialPointsInfoResp extends Response implements Serializable{
    public String totalPoints;
}
