/*
 * Adds nothing. The old directedinvest class for activity_h5_directed_detail is recorded in
 * ThRouter$$FormerRoute$$InvestPortfolio instead.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$directedinvest implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {

    }
}
