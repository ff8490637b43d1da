/*
 * Groups the client's message-centre and CMS remote calls, written in two styles. The
 * listener-based methods build an RpcAsyncTask whose doRpc gets a proxy from getRpcService, passes
 * it to addHeader and calls the server, then delivers the Response to a raw OnRpcListner. The
 * callback-based methods give an RpcCall to RpcManager.SINGLE.async along with a typed RpcCallback
 * and take their proxies from RpcManager.SINGLE with no addHeader step. Two of the callback
 * methods return the Disposable from async so the caller can cancel. PUSHMSG_TYPE_* are four
 * public push-message type codes, "1" to "4".
 */
package com.miratia.client.thrpcservice.api.messageRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.CmsManager;
import com.miratia.app.ifinance.MsgCenterManager;
import com.miratia.app.ifinance.QueryMessageCenterInfo;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.Paging;
import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.app.ifinance.share.resp.cms.PopupWindowResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

public class MessageRpcService extends BaseRpcService {
    /**
     * Passed as the business-code argument of queryPopupWindow in queryHomeDialogListInfo.
     */
    public static final int BUSSNESS_CODE = 0;
    private static final String TAG = "message";
    public static final String PUSHMSG_TYPE_ACTIVITY = "1";
    public static final String PUSHMSG_TYPE_SYSNOTIFY = "2";
    public static final String PUSHMSG_TYPE_TRANSNOTIFY = "3";
    public static final String PUSHMSG_TYPE_INTERACT = "4";

    /**
     * Uses the QueryMessageCenterInfo proxy rather than MsgCenterManager, and forwards the
     * timestamp unchanged together with the token.
     */
    public static void requestMessageCenterInfo(OnRpcListner listener, String token, long timestamp) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask = new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                QueryMessageCenterInfo messageCenterManager = rpcService.getRpcProxy(QueryMessageCenterInfo.class);
                addHeader(rpcService, messageCenterManager);
                return messageCenterManager.queryMessageCenterInfo(token, timestamp);
            }
        };
        rpcTask.execute(listener);
    }


    /**
     * pageNo and pageSize go to queryMsgNotices exactly as given, with no range check here.
     */
    public static void requestLoveMsg(String token, int pageNo, int pageSize, OnRpcListner listener) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask = new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MsgCenterManager messageCenterManager = rpcService.getRpcProxy(MsgCenterManager.class);
                addHeader(rpcService, messageCenterManager);
                return messageCenterManager.queryMsgNotices(token, pageNo, pageSize);
            }
        };
        rpcTask.execute(listener);
    }

    /**
     * Fetches the total unread count for the token through getTotalUnRead.
     */
    public static void getLoveFundMsgUnReadNum(String token, OnRpcListner listener) {
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask = new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MsgCenterManager messageCenterManager = rpcService.getRpcProxy(MsgCenterManager.class);
                addHeader(rpcService, messageCenterManager);
                return messageCenterManager.getTotalUnRead(token);
            }
        };
        rpcTask.execute(listener);
    }

    /**
     * 查询首页数据
     */
    public static void queryHomePage(OnRpcListner listener, final String msgType) {
        // Unlike the other listener-based calls, this one sends no token, only msgType.
        RpcAsyncTask<OnRpcListner, Void, Response> rpcTask = new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MsgCenterManager messageCenterManager = rpcService.getRpcProxy(MsgCenterManager.class);
                addHeader(rpcService, messageCenterManager);
                return messageCenterManager.queryHomePage(msgType);
            }
        };
        rpcTask.execute(listener);
    }

    /**
     * Callback style with no Disposable returned, so once started the caller cannot cancel this
     * request.
     */
    public static void queryHomeDialogListInfo(RpcCallback<PopupWindowResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<PopupWindowResp>() {
            @Override
            public PopupWindowResp doRpc() {
                // Passes BUSSNESS_CODE, which is 0, as the only argument of queryPopupWindow.
                return RpcManager.SINGLE.getRpcProxy(CmsManager.class).queryPopupWindow(BUSSNESS_CODE);
            }
        }, callback);
    }

    /**
     * 获取假期配置
     */
    public static void getVocationConf(RpcCallback<KeyValueResp> callback) {
        // The result goes to the callback unchanged, and nothing is cached on the way.
        RpcManager.SINGLE.async(new RpcCall<KeyValueResp>() {
            @Override
            public KeyValueResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(CmsManager.class).getVocationConf();
            }
        }, callback);
    }

    /**
     * 消息提醒
     */
    public static void loadMessageRemind(RpcCallback<PushMessageResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<PushMessageResp>() {
            @Override
            public PushMessageResp doRpc() {
                // loadMessageRemind is called with a fixed empty-string argument, not a value from
                // the caller.
                return RpcManager.SINGLE.getRpcProxy(MsgCenterManager.class).loadMessageRemind("");
            }
        }, callback);
    }

    /**
     * 消息列表
     */
    public static Disposable listPushMessage(RpcCallback<PushMessageResp> callback, final String type, final Paging paging, final Long lastId) {
        // Returns the Disposable from RpcManager.async so a screen can stop waiting for this page.
        // type, paging and lastId are passed to the proxy unchanged.
        return RpcManager.SINGLE.async(new RpcCall<PushMessageResp>() {
            @Override
            public PushMessageResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(MsgCenterManager.class).listPushMessage(type, paging, lastId);
            }
        }, callback);
    }

    /**
     * 标记推送消息已读
     */
    public static Disposable updatePushMessageReadStatus(RpcCallback<Response> callback, final Long id) {
        // Returns a Disposable in the same way as listPushMessage, and passes id unchanged to
        // updatePushMessageReadStatus.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                return RpcManager.SINGLE.getRpcProxy(MsgCenterManager.class).updatePushMessageReadStatus(id);
            }
        }, callback);
    }
}
