/*
 * Annotation that tags a fragment class as a route target with a required route key and parent
 * route. Former class name and former bundle ID default to empty strings, and interceptors default
 * to {-1}.
 */
package com.miratia.client.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface FragmentRoute {
    /**
     * 路由key
     *
     * @return
     */
    String routeKey();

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
     * 根路由
     * @return
     */
    String routeParent();

    /**
     * 拦截器
     * @return
     */
    int[] interceptors() default {-1};

}
