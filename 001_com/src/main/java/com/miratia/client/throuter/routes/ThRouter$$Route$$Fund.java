/*
 * Binds five fund keys to activities that all use "18706030". Four of the keys are also values in
 * ThRouter$$FormerRoute$$Fund, whose old entries mostly use "100000001".
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$Fund implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_search", RouteMeta.build("18706030", "com.miratia.client.fund.app.search.SearchActivity"));
        // No old class is recorded for activity_height_end_fund_list in
        // ThRouter$$FormerRoute$$Fund, so it exists only in this forward table.
        routes.put("activity_height_end_fund_list", RouteMeta.build("18706030", "com.miratia.client.fund.app.heightend.HeightEndFundActivity"));
        routes.put("activity_concerns", RouteMeta.build("18706030", "com.miratia.client.fund.app.concerns.FundConcernsActivity"));
        routes.put("activity_all_fund", RouteMeta.build("18706030", "com.miratia.client.fund.app.fund.FundListActivity"));
        routes.put("fund_income_unit_list", RouteMeta.build("18706030", "com.miratia.client.fund.app.fund.FundIncomeUnitAtivity"));
    }
}
