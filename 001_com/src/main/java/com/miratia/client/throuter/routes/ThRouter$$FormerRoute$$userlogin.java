/*
 * Maps the old class RegisterActivity251 to activity_register. ThRouter$$Route$$userlogin binds
 * that key to RegisterActivity, and both tables use "18706001" as the first argument.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$userlogin implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {
        routes.put(RouteMeta.build("18706001", "com.miratia.client.userlogin.login.ui.RegisterActivity251", RouteType.ACTIVITY), "activity_register");
    }
}
