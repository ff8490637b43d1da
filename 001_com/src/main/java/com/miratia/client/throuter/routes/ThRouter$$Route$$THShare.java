/*
 * Adds invitation_share under "18706026"; because ThRouter$$FormerRoute$$THShare is empty, this
 * key has no reverse entry.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$THShare implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("invitation_share", RouteMeta.build("18706026", "com.miratia.client.thshare.invitation.InvitationShareActivity"));
    }
}
