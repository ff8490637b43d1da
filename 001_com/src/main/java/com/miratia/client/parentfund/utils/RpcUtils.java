/*
 * Sends a points update for a filial id through ParentFundRpcService, using a lazily created
 * shared RpcUtils instance. The request is fire-and-forget: the listener's start, finish and
 * network-error callbacks are empty, so neither the Response nor any failure reaches the caller.
 */
package com.miratia.client.parentfund.utils;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.StringUtils;

/***
 * 子基金相关rpc
 */
public class RpcUtils {

    private static RpcUtils instance = null;

    public static RpcUtils getInstance() {
        if (instance == null) {
            synchronized (RpcUtils.class) {
                instance = new RpcUtils();
            }
        }
        return instance;
    }

    /**
     * @desc 更新用户积分
     */
    public void updateFilialPoint(String filialId, int rate)
    {
        // If StringUtils.isEmpty rejects the id, no request is sent at all.
        if(!StringUtils.isEmpty(filialId)){

            ParentFundRpcService.updatePoints(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(Response response) {

                }

                @Override
                public void onNetErrorListner() {

                }
            }, filialId, rate);

        }

    }


}
