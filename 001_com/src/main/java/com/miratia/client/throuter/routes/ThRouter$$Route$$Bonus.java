/*
 * Adds two bonus activities to the key-to-RouteMeta table, both under "18706031". Map.put replaces
 * any earlier value for either key, so a later loader using the same key would win.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$Bonus implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_bonus_center", RouteMeta.build("18706031", "com.miratia.client.bonus.app.bonusManager.BonusManagerActivity"));
        routes.put("bonus_detail", RouteMeta.build("18706031", "com.miratia.client.bonus.app.bonusManager.BonusDetailActivity"));
    }
}
