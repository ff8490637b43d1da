/*
 * Forwards plan requests to ParentFundRpcService, with results arriving through the passed
 * listener. Every call except queryAllPlanRules sends the customer token read from
 * PreferencesUtils at the moment of the call, so user info must be stored there first. The int
 * flags and plan ids pass through unchanged, and the class keeps no state of its own.
 */
package com.miratia.client.parentfund.plan;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.resp.CheckPlanResp;
import com.miratia.app.ifinance.share.resp.PlanRuleResp;
import com.miratia.app.ifinance.share.resp.UserPlanResp;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;

public class PlanNetworkManager {

    /**
     * The holder class delays creating the single instance until getSingleton first touches it,
     * and JVM class initialisation makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static PlanNetworkManager singleton = new PlanNetworkManager();
    }

    public static PlanNetworkManager getSingleton() {
        return SingletonHolder.singleton;
    }

    public void queryAllPlanRules(OnRpcListner<PlanRuleResp> listner) {
        ParentFundRpcService.queryAllPlanRules(listner);
    }

    /**
     * Ongoing and completed queries take the same two flags and differ only in the service method
     * they call.
     */
    public void queryOngoingPlans(OnRpcListner<UserPlanResp> listner, int isGetPlanInfo, int isCompeleted) {
        ParentFundRpcService.queryOngoingPlans(listner, PreferencesUtils.getUserInfo().getCustToken(), isGetPlanInfo,
                isCompeleted);
    }


    public void queryCompletedPlans(OnRpcListner<UserPlanResp> listner, int isGetPlanInfo, int isCompeleted) {
        ParentFundRpcService.queryCompletedPlans(listner, PreferencesUtils.getUserInfo().getCustToken(), isGetPlanInfo,
                isCompeleted);
    }


    /**
     * The plan object is passed through as given, and the listener receives a plain Response
     * rather than a typed result.
     */
    public void createPlan(OnRpcListner<Response> listner, UserPlan planDTO) {
        ParentFundRpcService.createPlan(listner, PreferencesUtils.getUserInfo().getCustToken(), planDTO);

    }

    public void updatePlan(OnRpcListner<Response> listner, UserPlan planDTO) {
        ParentFundRpcService.updatePlan(listner, PreferencesUtils.getUserInfo().getCustToken(), planDTO);
    }

    public void deletePlan(OnRpcListner<Response> listner, int planId) {
        ParentFundRpcService.deletePlan(listner, PreferencesUtils.getUserInfo().getCustToken(), planId);
    }

    public void completePlan(OnRpcListner<Response> listner, int planId) {
        ParentFundRpcService.completePlan(listner, PreferencesUtils.getUserInfo().getCustToken(), planId);
    }

    public void checkUserIfCreatedPlan(OnRpcListner<CheckPlanResp> listner) {
        ParentFundRpcService.checkUserIfCreatedPlan(listner, PreferencesUtils.getUserInfo().getCustToken());
    }
}
