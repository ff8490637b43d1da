/*
 * Maps one old directedinvest activity to activity_h5_directed_detail.
 * ThRouter$$Route$$InvestPortfolio binds that key to a portfolio H5 activity built with "18706015"
 * rather than "18706016".
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$InvestPortfolio implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {
        routes.put(RouteMeta.build("18706016", "com.miratia.client.directedinvest.directedinvest.ui.SalaryDirectedDetailH5Activity", RouteType.ACTIVITY), "activity_h5_directed_detail");
    }
}
