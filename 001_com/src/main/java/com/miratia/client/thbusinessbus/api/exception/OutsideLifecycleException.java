/*
 * Unchecked exception that only carries the message it is given.
 */
package com.miratia.client.thbusinessbus.api.exception;

/**
 * rxjava生命周期外抛出异常
 */

public class OutsideLifecycleException extends RuntimeException {
    public OutsideLifecycleException(String msg) {
        super(msg);
    }
}
