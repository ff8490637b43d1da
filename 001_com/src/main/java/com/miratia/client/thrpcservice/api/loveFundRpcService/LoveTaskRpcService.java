/*
 * Wraps four remote calls on the LoveTask interface as static requests, each taking a token and an
 * OnRpcListner. Every method builds an anonymous RpcAsyncTask whose doRpc gets the shared
 * RpcService from BaseRpcService, asks it for a LoveTask proxy, passes that proxy to addHeader and
 * then invokes one remote method. execute(listener) runs the task and hands the returned Response
 * to the listener. The proxy is created and given headers again inside every doRpc, so no proxy
 * state is kept between calls.
 */
package com.miratia.client.thrpcservice.api.loveFundRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.LoveTask;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.CheckNewTaskResp;
import com.miratia.app.ifinance.share.resp.GetUserLoveHomeResp;
import com.miratia.app.ifinance.share.resp.GetUserTaskHomeResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;

public class LoveTaskRpcService extends BaseRpcService {

    /**
     * Asks the server about new tasks for the token. The listener is typed for CheckNewTaskResp,
     * but the task itself is declared over the base Response.
     */
    public static void checkNewTask(OnRpcListner<CheckNewTaskResp> listener, String token) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask =
                new RpcAsyncTask<OnRpcListner, Void, Response>() {
                    @Override
                    public Response doRpc() {
                        RpcService rpcService = getRpcService();
                        LoveTask loveTaskManager =
                                rpcService.getRpcProxy(LoveTask.class);
                        // addHeader receives this proxy, so it has to run after the proxy is
                        // created and before the remote call that the proxy makes.
                        addHeader(rpcService, loveTaskManager);
                        return loveTaskManager.checkNewTask(token);
                    }
                };
        rpcTask.execute(listener);
    }

    /**
     * Calls the server's getUserLoveHome, and the listener expects a GetUserLoveHomeResp back.
     */
    public static void getUserHomeGift(OnRpcListner<GetUserLoveHomeResp> listener, String token) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask =
                new RpcAsyncTask<OnRpcListner, Void, Response>() {
                    @Override
                    public Response doRpc() {
                        RpcService rpcService = getRpcService();
                        LoveTask loveTaskManager =
                                rpcService.getRpcProxy(LoveTask.class);
                        addHeader(rpcService, loveTaskManager);
                        return loveTaskManager.getUserLoveHome(token);
                    }
                };
        rpcTask.execute(listener);
    }

    /**
     * Calls getUserTaskHome, and the listener expects a GetUserTaskHomeResp back.
     */
    public static void getLoveFundHomeGift(OnRpcListner<GetUserTaskHomeResp> listener, String token) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask =
                new RpcAsyncTask<OnRpcListner, Void, Response>() {
                    @Override
                    public Response doRpc() {
                        RpcService rpcService = getRpcService();
                        LoveTask loveTaskManager =
                                rpcService.getRpcProxy(LoveTask.class);
                        addHeader(rpcService, loveTaskManager);
                        return loveTaskManager.getUserTaskHome(token);
                    }
                };
        rpcTask.execute(listener);
    }

    /**
     * Sends confirmTaskHome for the token. The listener is a raw type, so whatever Response comes
     * back reaches it without a type check.
     */
    public static void markLoveFundGiftAsRead(OnRpcListner listener, String token) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask =
                new RpcAsyncTask<OnRpcListner, Void, Response>() {
                    @Override
                    public Response doRpc() {
                        RpcService rpcService = getRpcService();
                        LoveTask loveTaskManager =
                                rpcService.getRpcProxy(LoveTask.class);
                        addHeader(rpcService, loveTaskManager);
                        return loveTaskManager.confirmTaskHome(token);
                    }
                };
        rpcTask.execute(listener);
    }
}
