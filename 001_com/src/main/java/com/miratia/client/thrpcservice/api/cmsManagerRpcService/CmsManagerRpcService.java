/*
 * Wraps three CmsManager remote calls that take no arguments: tip text, legal configuration and
 * protocol signing. Each one is an RpcCall handed to RpcManager.SINGLE.async with the caller's
 * callback, and the Disposable that comes back is returned. Every call gets a new proxy inside
 * doRpc, and the class keeps no state.
 */
package com.miratia.client.thrpcservice.api.cmsManagerRpcService;

import com.miratia.app.ifinance.CmsManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.TxtResponse;
import com.miratia.app.ifinance.share.resp.cms.LegalResp;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

/**
 * Unlike AuthManagerRpcService, this class does not extend BaseRpcService and never calls
 * addHeader.
 */
public class CmsManagerRpcService {

    public static Disposable getTipTxt(RpcCallback<TxtResponse> callback){
        return  RpcManager.SINGLE.async(new RpcCall<TxtResponse>() {
            @Override
            public TxtResponse doRpc() {
                CmsManager cmsManager = RpcManager.SINGLE.getRpcProxy(CmsManager.class);
                return cmsManager.getTipTxt();
            }
        }, callback);
    }

    public static Disposable getLegalConfig(RpcCallback<LegalResp> callback){
        return  RpcManager.SINGLE.async(new RpcCall<LegalResp>() {
            @Override
            public LegalResp doRpc() {
                CmsManager cmsManager = RpcManager.SINGLE.getRpcProxy(CmsManager.class);
                return cmsManager.getLegalConfig();
            }
        }, callback);
    }


    /**
     * Signing is the only method here whose result is the generic Response rather than a dedicated
     * response class.
     */
    public static Disposable signAgreeProtocol(RpcCallback<Response> callback) {
        return  RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                CmsManager cmsManager = RpcManager.SINGLE.getRpcProxy(CmsManager.class);
                return cmsManager.signAgreeProtocol();
            }
        }, callback);
    }
}
