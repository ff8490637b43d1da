/*
 * Checked exception that ends interceptor chains; comparing its message with INTERCEPTOR_CANCEL
 * tells cancellation apart from other failures.
 */
package com.miratia.client.thbusinessbus.api.exception;

/**
 * 拦截器中抛出的异常，自定义异常处理
 */

public class THBusinessException extends Exception {

    public THBusinessException(String msg){
        super(msg);
    }

    public static final String INTERCEPTOR_CANCEL = "interceptor_cancel";

}
