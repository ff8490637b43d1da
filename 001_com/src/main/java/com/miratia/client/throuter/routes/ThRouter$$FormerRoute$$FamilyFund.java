/*
 * Fills the reverse table, keyed by a RouteMeta for each old activity class, with a route key as
 * the value. Both values reappear as keys in the map filled by ThRouter$$Route$$FamilyFund, so
 * each old class can be matched to its current entry.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$FamilyFund implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {
        // The old class sits in a discovery package, while ThRouter$$Route$$FamilyFund binds this
        // key to DiscoverySplashPlanActivity under familyfund, so the two tables name different
        // classes.
        routes.put(RouteMeta.build("18706006", "com.miratia.client.discovery.discovery.ui.SplashPlanActivity", RouteType.ACTIVITY), "activity_discovery_splash_plan");
        routes.put(RouteMeta.build("100000001", "com.familyfund.ui.FamilyFundActivity", RouteType.ACTIVITY), "activity_launcher_family_fund");
    }
}
