/*
 * Binds two keys to familyfund activities under "18706006". Both keys are also the values written
 * by ThRouter$$FormerRoute$$FamilyFund, which links each old class to its current target.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$FamilyFund implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_discovery_splash_plan", RouteMeta.build("18706006", "com.miratia.client.familyfund.app.discovery.DiscoverySplashPlanActivity"));
        routes.put("activity_launcher_family_fund", RouteMeta.build("18706006", "com.miratia.client.familyfund.app.familyfund.ui.FamilyFundActivity"));
    }
}
