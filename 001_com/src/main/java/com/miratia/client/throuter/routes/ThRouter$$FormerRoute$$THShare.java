/*
 * Contributes no entries; invitation_share, added by ThRouter$$Route$$THShare, has no old class
 * recorded against it.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$THShare implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {

    }
}
