/*
 * Kind of route target stored in RouteMeta: an activity or a fragment.
 */
package com.miratia.client.router.enums;

/**
 * 路由类型
 *
 */

public enum RouteType {
    ACTIVITY,

    FRAGMENT

}
