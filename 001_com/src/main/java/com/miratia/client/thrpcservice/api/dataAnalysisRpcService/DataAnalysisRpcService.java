/*
 * Sends analytics and user-context reports to the server through RPC proxies. Each call runs
 * inside an RpcAsyncTask whose doRpc gets the service from getRpcService, builds a proxy, adds
 * headers, then invokes one remote method. uploadAnalysisData forwards a caller-supplied JSON
 * string and hands the given listener to execute. The channel and device uploads pass listeners
 * with empty callbacks, so their results go nowhere. uploadJaqInfoAfterRegisterOrLogin chains two
 * requests: it first asks H5JsBridgeRpcService for a JAQ result and, on success, packs it into
 * JSON and hands it to uploadAnalysisData.
 */
package com.miratia.client.thrpcservice.api.dataAnalysisRpcService;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.MobilePages;
import com.miratia.app.ifinance.MsgCenterManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.device.DeviceInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.h5RpcService.H5JsBridgeRpcService;
import com.miratia.client.thutils.api.ConfigUtils;
import com.ut.device.UTDevice;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
* 数据分析
*/
public class DataAnalysisRpcService extends BaseRpcService {

    /**
     *上传分析数据
     *
     */
    public static void uploadAnalysisData( final String json, OnRpcListner onTradeServiceListner) {
        // doRpc performs the remote call and onTradeServiceListner is the object handed to
        // execute; uploadJaqInfoAfterRegisterOrLogin passes null here.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MsgCenterManager userManager = rpcService.getRpcProxy(MsgCenterManager.class);
                // Headers are attached to the proxy before its remote method is called; every
                // remote call in this class follows the same getRpcService, getRpcProxy, addHeader
                // sequence.
                addHeader(rpcService, userManager);
                return userManager.createData(json);
            }
        }.execute(onTradeServiceListner);
    }


    /**
     * 上送渠道信息
     *
     * @param userInfo
     */
    public static void uploadUserChannelInfoAfterLoginOrRegister(final WeakReference<Context> contextWeakReference,
                                                                 final UserInfo userInfo) {

        new RpcAsyncTask<OnRpcListner,Void,Response>(){

            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MobilePages mobilePages = rpcService.getRpcProxy(MobilePages.class);
                addHeader(rpcService,mobilePages);
                // contextWeakReference.get() is read only when doRpc runs, so a Context collected
                // by then reaches getChannelId as null; userInfo must be non-null here, since
                // getCustToken is called on it directly.
                return mobilePages.reportChannelInfo(userInfo.getCustToken(),
                        ConfigUtils.getInstance().getChannelId(contextWeakReference.get()));
            }
        }.execute(new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object obj) {

            }

            @Override
            public void onNetErrorListner() {

            }
        });

    }

    /**
     * 上送设备信息
     *
     * @param context
     * @param custToken
     */
    public static void uploadUserDeviceInfoAfterLoginOrRegister(final Context context,
                                                                final String custToken,
                                                                final String operType) {

        new RpcAsyncTask<OnRpcListner,Void,Response>(){

            @Override
            public Response doRpc() {
                // DeviceInfo is built inside doRpc, at call time; os and appName are fixed
                // strings, while model and OS release come from android.os.Build.
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setAppVersion(ConfigUtils.getInstance().getInnerVersionName(context));
                deviceInfo.setChanelId(ConfigUtils.getInstance().getChannelId(context));
                deviceInfo.setModel(Build.MODEL);
                deviceInfo.setDeviceId(UTDevice.getUtdid(context));
                deviceInfo.setOs("android");
                deviceInfo.setOsVersion(Build.VERSION.RELEASE);
                deviceInfo.setAppName("AILICAI");
                // operType is passed through as given and is neither checked nor mapped.
                deviceInfo.setOprationType(operType);
                RpcService rpcService = getRpcService();
                MobilePages mobilePages = rpcService.getRpcProxy(MobilePages.class);
                addHeader(rpcService,mobilePages);
                return mobilePages.reportDeviceInfo(custToken,deviceInfo);
            }
        }.execute(new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object obj) {

            }

            @Override
            public void onNetErrorListner() {

            }
        });

    }

    /**
     * 注册或登录后上送聚安全风险评估结果
     *
     * @param type 0 注册 1 登录
     */
    public static void uploadJaqInfoAfterRegisterOrLogin(final WeakReference<Context> contextWeakReference,
                                                         final UserInfo userInfo, final int type) {
        // The JAQ check runs first; only a successful result (encrypted token in retMsg) is
        // uploaded, as analysis data, and its outcome is not reported back.
        H5JsBridgeRpcService.requestJAQ(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Response response) {
                // Only retCode "000000" counts as success; a null response, any other code or a
                // null userInfo ends here without uploading anything.
                if (response == null || !"000000".equals(response.retCode) || userInfo == null) {
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("custToken", userInfo.getCustToken());
                    // type is the caller's int, 0 for register and 1 for login per the method doc,
                    // and is stored as a JSON number.
                    json.put("type", type);
                    // The JAQ result travels in retMsg of the success response and is copied into
                    // jaqData unchanged.
                    json.put("jaqData", response.retMsg);
                } catch (JSONException e) {
                    return;
                }
                // Passing null as the listener leaves the outcome of the analysis upload
                // unobserved.
                uploadAnalysisData(json.toString(), null);
            }

            @Override
            public void onNetErrorListner() {

            }
        });
    }
}
