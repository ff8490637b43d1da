/*
 * Maps the old property activity to the key "property" and passes the same extra array {1} that
 * ThRouter$$Route$$property gives that key, so both tables carry matching arguments.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$property implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {
        routes.put(RouteMeta.build("18706002", "com.miratia.client.property.property.ui.PropertyActivity", RouteType.ACTIVITY, new int[]{1}), "property");
    }
}
