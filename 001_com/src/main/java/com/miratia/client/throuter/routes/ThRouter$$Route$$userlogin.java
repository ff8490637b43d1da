/*
 * Binds three userlogin keys to activities, all under "18706001".
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$userlogin implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_msg_center", RouteMeta.build("18706001", "com.miratia.client.userlogin.msgcenter.ui.MsgCenterActivity"));
        routes.put("activity_personal_tax", RouteMeta.build("18706001", "com.miratia.client.userlogin.userAuth.UserPersonalTaxInfoActivity"));
        // activity_register is also the value given to the old RegisterActivity251 in
        // ThRouter$$FormerRoute$$userlogin. That class sits in a login.ui package, while this
        // entry names register.ui.RegisterActivity.
        routes.put("activity_register", RouteMeta.build("18706001", "com.miratia.client.userlogin.register.ui.RegisterActivity"));
    }
}
