/*
 * Records old fund activity classes against route keys. Three share the first argument
 * "100000001", and one uses "18706030", which ThRouter$$Route$$Fund gives to every one of its
 * entries.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$Fund implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {
        routes.put(RouteMeta.build("100000001", "com.teldatro.ui.SearchActivity", RouteType.ACTIVITY), "activity_search");
        routes.put(RouteMeta.build("100000001", "com.teldatro.ui.FundConcernsActivity", RouteType.ACTIVITY), "activity_concerns");
        routes.put(RouteMeta.build("100000001", "com.teldatro.ui.FundListActivity", RouteType.ACTIVITY), "activity_all_fund");
        // Here the old and current class names are identical, so fund_income_unit_list points back
        // to the same class that it resolves to in ThRouter$$Route$$Fund.
        routes.put(RouteMeta.build("18706030", "com.miratia.client.fund.app.fund.FundIncomeUnitAtivity", RouteType.ACTIVITY), "fund_income_unit_list");
    }
}
