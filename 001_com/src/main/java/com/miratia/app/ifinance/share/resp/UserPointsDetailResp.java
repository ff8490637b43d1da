/*
 * Wraps a list of PointsChangeRecord entries in a Response; the list is a public field with no
 * accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.PointsChangeRecord;

import java.io.Serializable;
import java.util.List;

public class UserPointsDetailResp extends Response implements Serializable {

    public List<PointsChangeRecord> pointsRecList;

}
