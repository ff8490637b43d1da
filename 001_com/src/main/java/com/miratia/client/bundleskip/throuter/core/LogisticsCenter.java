/*
 * Fills the shared Warehouse maps at startup and resolves postcards against them before
 * navigation. init walks every bundle in BundleID's map and creates that bundle's route loader and
 * former-route loader by class name, and each loader writes into Warehouse.routes or
 * Warehouse.formerRoutes. Afterwards every fragment route is checked for a parent route whose
 * class implements IRouteParent. completion first maps a postcard given by bundle ID and class
 * name to a route key through the former routes, then copies the matching route meta onto the
 * postcard. Failures at each step are reported through ReportUtils, not thrown.
 */
package com.miratia.client.bundleskip.throuter.core;

import com.miratia.client.bundleskip.api.BundleID;
import com.miratia.client.bundleskip.throuter.facade.Postcard;
import com.miratia.client.bundleskip.throuter.facade.template.IFormerRoute;
import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.bundleskip.throuter.facade.template.IRouteParent;
import com.miratia.client.bundleskip.throuter.utils.ReportUtils;
import com.miratia.client.bundleskip.throuter.utils.TextUtils;
import com.miratia.client.router.enums.RouteType;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

/**
 * Assemble route meta information
 */
public class LogisticsCenter {
    /**
     * Load routes data into warehouse
     * execute once on app's launch
     */
    public static void init() {
        // Routes and former routes are loaded per bundle, and the parent check runs once after
        // all bundles are loaded.
        for (String bundleName : BundleID.getBundleMap().keySet()) {
            // A loader failure for one bundle is reported and skipped, so the remaining bundles
            // still load.
            loadRoutes(bundleName);
            loadFormerRoutes(bundleName);
        }
        // Runs only after the loop because a fragment's parent may be registered by another
        // bundle's loader.
        checkRouteParent();
    }

    @SuppressWarnings("unchecked")
    private static void loadRoutes(String bundleName) {
        String className = TextUtils.getRoutesLoaderName(bundleName);
        try {
            // The loader class needs a public no-argument constructor; a missing class, a failed
            // cast or an instantiation error all land in the catch below.
            IRoute iRoute = (IRoute) Class.forName(className).newInstance();
            // Writes through the field rather than Warehouse.getRoutes, whose empty check would
            // call ThRouter.init again while the maps are still being filled.
            iRoute.loadInto(Warehouse.routes);
        } catch (Exception e) {
            ReportUtils.reportException("ThRouter activity route loader class handle error: "
                    + className + ", error: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadFormerRoutes(String bundleName) {
        String className = TextUtils.getFormerRouteLoaderName(bundleName);
        try {
            IFormerRoute iFormerRoute = (IFormerRoute) Class.forName(className).newInstance();
            // Former routes are keyed by a route meta, matched on its bundle ID and class name,
            // and map to the route key that now serves that target.
            iFormerRoute.loadInto(Warehouse.formerRoutes);
        } catch (Exception e) {
            ReportUtils.reportException("ThRouter former route loader class handle error: "
                    + className + ", error: " + e.getMessage());
        }
    }

    /**
     * Check fragment parent and child relations
     */
    private static void checkRouteParent() {
        Map<String, RouteMeta> routeMap = Warehouse.routes;
        for (Map.Entry<String, RouteMeta> entry : routeMap.entrySet()) {
            if (entry.getValue().getRouteType() == RouteType.FRAGMENT) {
                // A fragment's route parent is itself a route key, and its meta gives the class to
                // inspect.
                RouteMeta parentMeta = routeMap.get(entry.getValue().getRouteParent());
                if (parentMeta == null) {
                    ReportUtils.reportException("No route parent found for fragment with route key: "
                            + entry.getKey());
                    continue;
                }

                String parent = parentMeta.getClassName();
                try {
                    Class<?> clazz = Class.forName(parent);
                    // IRouteParent may be implemented directly, through a superclass or through
                    // a sub-interface.
                    Class<?>[] interfaces = clazz.getInterfaces();
                    boolean isParent = IRouteParent.class.isAssignableFrom(clazz);
                    for (Class<?> inf : interfaces) {
                        if (inf.equals(IRouteParent.class)) {
                            isParent = true;
                            break;
                        }
                    }

                    if (!isParent) {
                        ReportUtils.reportException("fragment with route key: " + entry.getKey()
                                + " it's route parent " + parent + " has not implements interface "
                                + IRouteParent.class.getSimpleName());
                    }
                } catch (Exception e) {
                    // Class.forName failures, such as a parent class absent from the class path,
                    // are reported per fragment so the scan goes on.
                    ReportUtils.reportException("checkRouteParent exception: child route key = "
                            + entry.getKey() + ", cause by " + e.getMessage());
                }
            }
        }
    }

    /**
     * Completion the postcard by route key
     *
     * @param postcard same as destination
     */
    public static void completion(Postcard postcard) {
        if (postcard == null) {
            ReportUtils.reportException("No postcard!");
        } else {
            // This first pass applies only to postcards built from a bundle ID and class name; for
            // example, bundle B with class C matching a former entry whose value is key K sets the
            // route key to K, which the second pass then looks up.
            if (postcard.getBundleID() != null && postcard.getClassName() != null) {
                Map<RouteMeta, String> formerRoutes = Warehouse.getFormerRoutes();
                // The loop does not stop at the first match, so if several entries match, the last
                // one in the hash map's iteration order wins.
                for (Map.Entry<RouteMeta, String> entry : formerRoutes.entrySet()) {
                    boolean isBundleIDEquals = postcard.getBundleID().equals(entry.getKey().getBundleID());
                    boolean isClassNameEquals = postcard.getClassName().equals(entry.getKey().getClassName());
                    if (isBundleIDEquals && isClassNameEquals) {
                        postcard.setRouteKey(entry.getValue());
                        // Route types are encoded as 1 for activity and 2 for fragment; any other
                        // type leaves the postcard's type unchanged.
                        if (entry.getKey().getRouteType() == RouteType.ACTIVITY) {
                            postcard.setRouteType(1);
                        }
                        if (entry.getKey().getRouteType() == RouteType.FRAGMENT) {
                            postcard.setRouteType(2);
                        }
                        postcard.setInterceptors(entry.getKey().getInterceptors());
                    }
                }
            }

            String routeKey = postcard.getRouteKey();
            if (TextUtils.isEmpty(routeKey)) {
                ReportUtils.reportException("No route key!");
            } else {
                Map<String, RouteMeta> routeMap = Warehouse.getRoutes();
                // This second pass overwrites the bundle ID, class name, parent, interceptors and
                // route type, so the route table, not the former route, decides where navigation
                // goes.
                RouteMeta routeMeta = routeMap.get(routeKey);
                if (routeMeta == null) {
                    ReportUtils.reportException("No routeMeta switch!");
                } else {
                    if (routeMeta.getRouteType() == RouteType.ACTIVITY) {
                        postcard.setRouteType(1);
                    }
                    if (routeMeta.getRouteType() == RouteType.FRAGMENT) {
                        postcard.setRouteType(2);
                    }
                    postcard.setBundleID(routeMeta.getBundleID());
                    postcard.setClassName(routeMeta.getClassName());
                    postcard.setRouteParent(routeMeta.getRouteParent());
                    postcard.setInterceptors(routeMeta.getInterceptors());
                }
            }
        }
    }

    /**
     * bundleID + className 是否含有老的路由
     */
    public static boolean matchFormerRouter(String bundleID, String className) {
        Map<RouteMeta, String> formerRoutes = Warehouse.getFormerRoutes();
        for (Map.Entry<RouteMeta, String> entry : formerRoutes.entrySet()) {
            boolean isBundleIDEquals = bundleID.equals(entry.getKey().getBundleID());
            boolean isClassNameEquals = className.equals(entry.getKey().getClassName());
            if (isBundleIDEquals && isClassNameEquals) {
                // The first matching entry decides the result, and a match mapped to an empty key
                // counts as no former route. Both arguments must be non-null, since equals is
                // called on them.
                return !TextUtils.isEmpty(entry.getValue());
            }
        }
        return false;
    }
}
