package com.miratia.client.bundleskip.throuter.facade.template;

import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

/**
 * Group loader definition.
 * <p>Template plugin will auto implement this interface to load routeMeta into memory.</p>
 */
public interface IFormerRoute {
    /**
     * load formerRoute to memory.
     *
     * @param routes input
     */
    void loadInto(Map<RouteMeta, String> routes);
}
