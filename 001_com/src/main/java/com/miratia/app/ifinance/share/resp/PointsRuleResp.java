/*
 * Reply carrying a list of points rules in one public field with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.PointsRule;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName PointsRuleResp
 */
public class PointsRuleResp extends Response implements Serializable {
    public List<PointsRule> pointsRuleList;
}
