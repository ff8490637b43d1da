/*
 * Value object describing one route target: its type, bundle ID, class name, parent route for
 * fragments and interceptor IDs. The build overloads set ACTIVITY when given a bundle ID and class
 * name, FRAGMENT when given only a parent route, or a type the caller chooses. equals and hashCode
 * use every field, and compare interceptor arrays by content.
 */
package com.miratia.client.router.model;

import com.miratia.client.router.enums.RouteType;

import java.util.Arrays;

/**
 * 路由元数据
 *
 */

public class RouteMeta {

    private RouteType routeType; // 类型
    private String bundleID; // bundleID
    private String className; // 类名
    private String routeParent; // fragment父节点
    private int[] interceptors;  // 拦截器

    /**
     * Leaves every field null, including interceptors, unlike the build methods.
     */
    public RouteMeta() {

    }

    /**
     * Varargs parameter: callers that pass no interceptors store an empty array, not null.
     */
    private RouteMeta(RouteType routeType, String bundleID, String className, String rootNode, int... interceptors) {
        this.routeType = routeType;
        this.bundleID = bundleID;
        this.className = className;
        this.routeParent = rootNode;
        this.interceptors = interceptors;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public void setRouteType(RouteType routeType) {
        this.routeType = routeType;
    }

    public String getBundleID() {
        return bundleID;
    }

    public void setBundleID(String bundleID) {
        this.bundleID = bundleID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRouteParent() {
        return routeParent;
    }

    public void setRouteParent(String routeParent) {
        this.routeParent = routeParent;
    }

    /**
     * Returns the stored array itself, so changes made through it alter this object and its hash.
     */
    public int[] getInterceptors() {
        return interceptors;
    }

    public void setInterceptors(int[] interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Calls without interceptor arguments resolve to the fixed-arity overloads: build("a", "b")
     * picks this one over build(String, String, int...), and build("a") picks the single-string
     * overload.
     */
    public static RouteMeta build(String bundleID, String className) {
        return new RouteMeta(RouteType.ACTIVITY, bundleID, className, null);
    }

    public static RouteMeta build(String bundleID, String className, int... interceptors) {
        return new RouteMeta(RouteType.ACTIVITY, bundleID, className, null, interceptors);
    }

    public static RouteMeta build(String rootNode) {
        return new RouteMeta(RouteType.FRAGMENT, null, null, rootNode);
    }

    public static RouteMeta build(String rootNode, int... interceptors) {
        return new RouteMeta(RouteType.FRAGMENT, null, null, rootNode, interceptors);
    }

    /**
     * The parent route is always null here, even when FRAGMENT is passed.
     */
    public static RouteMeta build(String bundleID, String className, RouteType routeType) {
        return new RouteMeta(routeType, bundleID, className, null);
    }

    public static RouteMeta build(String bundleID, String className, RouteType routeType, int... interceptors) {
        return new RouteMeta(routeType, bundleID, className, null, interceptors);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteMeta)) return false;

        RouteMeta routeMeta = (RouteMeta) o;

        // Equality compares routeType, bundleID, className, routeParent and interceptors.
        if (routeType != routeMeta.routeType) return false;
        if (bundleID != null ? !bundleID.equals(routeMeta.bundleID) : routeMeta.bundleID != null)
            return false;
        if (className != null ? !className.equals(routeMeta.className) : routeMeta.className != null)
            return false;
        if (routeParent != null ? !routeParent.equals(routeMeta.routeParent) : routeMeta.routeParent != null)
            return false;
        // Compares contents; an empty array from build and a null from the no-argument constructor
        // count as different.
        return Arrays.equals(interceptors, routeMeta.interceptors);
    }

    @Override
    public int hashCode() {
        // routeType must be set before hashing, since it is dereferenced directly; null strings
        // and a null array add 0.
        int result = routeType.hashCode();
        result = 31 * result + (bundleID != null ? bundleID.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (routeParent != null ? routeParent.hashCode() : 0);
        result = 31 * result + (interceptors != null ? Arrays.hashCode(interceptors) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteMeta{" +
                "routeType=" + routeType +
                ", bundleID='" + bundleID + '\'' +
                ", className='" + className + '\'' +
                ", routeParent='" + routeParent + '\'' +
                ", interceptors='" + Arrays.toString(interceptors) + '\'' +
                '}';
    }
}
