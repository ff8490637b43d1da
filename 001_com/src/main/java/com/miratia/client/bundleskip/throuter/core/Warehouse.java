/*
 * Holds the two route tables that LogisticsCenter fills and reads; the public getters re-run
 * ThRouter initialization when the route table is empty.
 */
package com.miratia.client.bundleskip.throuter.core;

import com.miratia.client.bundleskip.throuter.base.NoReplaceNonNullHashMap;
import com.miratia.client.bundleskip.throuter.launcher.ThRouter;
import com.miratia.client.bundleskip.throuter.utils.ReportUtils;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

/**
 * Storage of route meta and other core data.
 * <p>Cache the routeMeta info</p>
 */
public class Warehouse {
    // Cache route and metas
    static Map<String, RouteMeta> routes = new NoReplaceNonNullHashMap<>();
    /**
     * Keys are route metas whose bundle ID and class name name a former target; values are the
     * route keys they now resolve to.
     */
    static Map<RouteMeta, String> formerRoutes = new NoReplaceNonNullHashMap<>();

    public static Map<String, RouteMeta> getRoutes() {
        if (isEmpty()) {
            ReportUtils.reportException("ThRouter warehouse routes empty.");
            ThRouter.init();
        }
        return routes;
    }

    public static Map<RouteMeta, String> getFormerRoutes() {
        // Emptiness is judged from routes alone, so an empty formerRoutes map does not trigger
        // initialization when routes are loaded.
        if (isEmpty()) {
            ReportUtils.reportException("ThRouter warehouse former routes empty.");
            ThRouter.init();
        }
        return formerRoutes;
    }

    public static boolean isEmpty() {
        return routes.isEmpty();
    }

    static void clear() {
        routes.clear();
        formerRoutes.clear();
    }
}
