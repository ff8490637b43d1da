/*
 * Posts a network-error notice to the given Handler, so OnRpcListner.onNetErrorListner runs on
 * that Handler's thread; a null listener is checked inside the posted Runnable and skipped.
 */
package com.miratia.client.thrpcservice.api.RpcHandler;

import android.os.Handler;

import com.miratia.client.thrpcservice.api.OnRpcListner;

public class RpcExceptionHandler extends RpcHandler {
    public static void catchRpcException(Handler handler, final Exception e, final OnRpcListner mOnRpcListner) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(mOnRpcListner!=null){
                    mOnRpcListner.onNetErrorListner();
                }
            }
        });
    }
}
