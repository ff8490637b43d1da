/*
 * Unchecked exception type for router errors, carrying only a detail message.
 */
package com.miratia.client.bundleskip.throuter.exception;

/**
 * System exceptions of ThRouter
 */
public final class ThRouterException extends RuntimeException {
    public ThRouterException(String detailMessage) {
        super(detailMessage);
    }
}
