/*
 * Contributes no entries; update_remind, added by ThRouter$$Route$$thcommonui, has no old class
 * recorded against it.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$FormerRoute$$thcommonui implements IFormerRoute {

    @Override
    public void loadInto(Map<RouteMeta, String> routes) {

    }
}
