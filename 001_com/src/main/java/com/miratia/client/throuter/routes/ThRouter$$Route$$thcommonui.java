/*
 * Adds update_remind under "18706019"; the matching former table is empty, so no old class points
 * here.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$thcommonui implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("update_remind", RouteMeta.build("18706019", "com.miratia.client.thcommonui.api.update.UpdateRemindActivity"));
    }
}
