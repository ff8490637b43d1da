/*
 * Holds integer ids for router interceptors; the login interceptor has id 1.
 */
package com.miratia.client.bundleskip.throuter.utils;

/**
 * Description : 拦截key工具类
 */

public class RouterInterceptors {
    public static final int ROUTER_INTERCEPTOR_LOGIN = 1;
}
