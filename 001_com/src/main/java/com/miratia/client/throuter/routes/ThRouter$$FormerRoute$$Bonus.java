/*
 * Adds nothing to the former-route map, so this group has no old class to key entries; the map is
 * never touched, not even when null.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$Bonus implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {

    }
}
