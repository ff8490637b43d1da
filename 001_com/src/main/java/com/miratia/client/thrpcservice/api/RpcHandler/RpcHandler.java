/*
 * Empty common base class extended by the RPC result and exception handlers.
 */
package com.miratia.client.thrpcservice.api.RpcHandler;

public class RpcHandler {
}
