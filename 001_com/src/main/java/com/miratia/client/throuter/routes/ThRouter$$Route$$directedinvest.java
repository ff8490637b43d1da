/*
 * Binds four keys to directedinvest activities, all under "18706016". activity_h5_directed_detail
 * is not among them; ThRouter$$Route$$InvestPortfolio owns that key.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$directedinvest implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("directedinvest_manager_history", RouteMeta.build("18706016", "com.miratia.client.directedinvest.directedinvest.ui.DirectedInvestHistoryRecordListActivity"));
        routes.put("directed_area", RouteMeta.build("18706016", "com.miratia.client.directedinvest.directedinvest.ui.DirectedAreaActivity"));
        routes.put("directedinvest_manager", RouteMeta.build("18706016", "com.miratia.client.directedinvest.directedinvest.ui.DirectedInvestHoldingRecordListActivity"));
        // condition_order_detail is the only entry here whose class sits outside the ui
        // subpackage.
        routes.put("condition_order_detail", RouteMeta.build("18706016", "com.miratia.client.directedinvest.condition.ConditionDetailActivity"));
    }
}
