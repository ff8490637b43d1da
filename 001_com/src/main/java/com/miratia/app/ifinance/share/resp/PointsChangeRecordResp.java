/*
 * Reply wrapping one points change record in a public field. It has no accessors and adds nothing
 * beyond Response.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.PointsChangeRecord;

import java.io.Serializable;

/**
 * @ClassName PointsChangeRecordResp
 */
public class PointsChangeRecordResp extends Response implements Serializable {
    public PointsChangeRecord pointsChangeRecord;
}
