/*
 * Sets up the tab host activity under "100000001" and then four fragment keys. The fragment
 * entries name no class of their own.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$launcher implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_launcher_tab_launcher", RouteMeta.build("100000001", "com.alipay.android.phone.client.launcher.TabLauncher"));
        // The single argument equals the key put on the line above, so each fragment entry names
        // the tab host entry instead of a class.
        routes.put("fragment_launcher_home", RouteMeta.build("activity_launcher_tab_launcher"));
        routes.put("fragment_launcher_mine", RouteMeta.build("activity_launcher_tab_launcher"));
        routes.put("fragment_launcher_discovery", RouteMeta.build("activity_launcher_tab_launcher"));
        routes.put("fragment_launcher_fund", RouteMeta.build("activity_launcher_tab_launcher"));
    }
}
