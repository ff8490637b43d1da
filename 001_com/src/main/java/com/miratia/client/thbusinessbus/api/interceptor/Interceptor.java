package com.miratia.client.thbusinessbus.api.interceptor;

import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;

/**
 * 拦截器
 */

public interface Interceptor {

    /**
     * @return true无拦截并继续下一个,false则拦截
     */
    boolean isChecked();

    /**
     * 行为，拦截跳转或其他
     */
    void doAction();

    /**
     * @return 接收的事件
     */
    InterceptorEvent getInterceptorEvent();

    /**
     * @return 拦截取消的事件
     */
    InterceptorEvent getCancelEvent();

}
