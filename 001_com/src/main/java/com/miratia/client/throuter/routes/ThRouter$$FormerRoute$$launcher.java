/*
 * Registers four old fragment classes against the tab keys, each typed RouteType.FRAGMENT and
 * built with "100000001". ThRouter$$Route$$launcher maps each of those keys to a RouteMeta built
 * from activity_launcher_tab_launcher.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$launcher implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {
        // These entries pass RouteType.FRAGMENT where the other reverse tables pass ACTIVITY, so
        // this table holds fragment targets too.
        routes.put(RouteMeta.build("100000001", "com.belrofen.ui.TodayPageFragment", RouteType.FRAGMENT), "fragment_launcher_home");
        routes.put(RouteMeta.build("100000001", "com.pelrolio.ui.PropertyFragment", RouteType.FRAGMENT), "fragment_launcher_mine");
        routes.put(RouteMeta.build("100000001", "com.veltavo.ui.DiscoveryFragment", RouteType.FRAGMENT), "fragment_launcher_discovery");
        routes.put(RouteMeta.build("100000001", "com.teldatro.ui.FundFragment", RouteType.FRAGMENT), "fragment_launcher_fund");
    }
}
