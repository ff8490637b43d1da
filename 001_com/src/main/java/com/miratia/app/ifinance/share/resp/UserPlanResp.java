/*
 * Returns UserPlan entries plus a totalAssets string and planNumber, an Integer that stays null,
 * not zero, when unset.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.UserPlan;

import java.io.Serializable;
import java.util.List;

public class UserPlanResp extends Response implements Serializable {

    public List<UserPlan> userPlanList;

    public String totalAssets;

    public Integer planNumber;

}
