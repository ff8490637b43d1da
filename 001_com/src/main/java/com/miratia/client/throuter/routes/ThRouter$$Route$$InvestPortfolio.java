/*
 * Binds activity_h5_directed_detail to a portfolio H5 activity, even though the matching old class
 * lives in the directedinvest package.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$InvestPortfolio implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_h5_directed_detail", RouteMeta.build("18706015", "com.miratia.client.investportfolio.portfolioholding.ui.PortfolioFundH5Activity"));
    }
}
