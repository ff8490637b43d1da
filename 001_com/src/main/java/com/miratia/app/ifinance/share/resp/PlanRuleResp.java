/*
 * Reply carrying a list of plan rules as a single public field with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.PlanRule;

import java.io.Serializable;
import java.util.List;

public class PlanRuleResp  extends Response implements Serializable {
    public List<PlanRule> planRuleList;
}
