/*
 * Adds one entry, activity_xiaoetong, under "18706036"; the matching former table is empty, so no
 * old class leads here.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$Live implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_xiaoetong", RouteMeta.build("18706036", "com.miratia.client.live.ui.LiveActivity"));
    }
}
