/*
 * Leaves the map unchanged, so no old class points at activity_xiaoetong, the one key that
 * ThRouter$$Route$$Live adds.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$Live implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {

    }
}
