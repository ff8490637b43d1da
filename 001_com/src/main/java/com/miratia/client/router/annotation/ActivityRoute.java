/*
 * Annotation that tags an activity class as a route target with a required route key and bundle
 * ID. Former class name and former bundle ID default to empty strings, and interceptors default to
 * the single value -1.
 */
package com.miratia.client.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ActivityRoute {

    /**
     * 路由key
     *
     * @return
     */
    String routeKey();

    /**
     * 路由目标的bundleid
     *
     * @return
     */
    String bundleID();

    /**
     * 路由目标的全限定名
     *
     * @return
     */
    String formerClassName() default "";

    /**
     * 路由目标的bundleid全限定名
     *
     * @return
     */
    String formerBundleID() default "";


    /**
     * 拦截器
     * @return
     */
    int[] interceptors() default {-1};

}
