/*
 * Shared base for the RPC service classes: static helpers that check connectivity, look up the
 * framework RpcService, and stamp a request with the gateway URL, a timeout and a header map
 * describing app, user and device, plus string result codes. addHeader needs the RpcService
 * returned by getRpcService and the request object whose invoke context it configures. checkNet
 * reports a missing network both through a toast and through the listener.
 */
package com.miratia.client.thrpcservice.api;

import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.transport.http.HttpContextExtend;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.client.thrpcservice.api.rpcenv.RpcEnvManager;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.NetWorkUtils;
import com.miratia.client.thutils.api.SystemUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.configurate.ConfigurationManager;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.user.UserManager;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BaseRpcService {

    /**
     * Created when the class is initialized; a no-argument Handler binds to the looper of that
     * thread, so posts reach the main thread only if the class is first loaded there.
     */
    public static Handler handler = new Handler(); // 用于将rpc错误提交到主线程

    /**
     * Returns true when the network is available; otherwise it shows the shared net_error toast,
     * calls onNetErrorListner if a listener was given, and returns false, so a null listener still
     * gets the toast.
     */
    protected static boolean checkNet(OnRpcListner<?> onRpcListner) {
        if (!NetWorkUtils.isNetworkAvailable(LauncherApplicationAgent.getInstance().getApplicationContext())) {
            // 网络异常时显示统一文案
            ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.net_error));
            if (onRpcListner != null) {
                onRpcListner.onNetErrorListner();
            }
            return false;
        }
        return true;
    }

    public static RpcService getRpcService() {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        // Below API 21 (Lollipop), HttpContextExtend is also created from the application context
        // before the service is returned; on newer versions only the lookup is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HttpContextExtend.createInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return rpcService;
    }

    public static void addHeader(RpcService rpcService, Object request) {
        // The invoke context is tied to this request object, and the gateway URL, timeout and
        // headers are all set on it.
        RpcInvokeContext

                rpcInvokeContext = rpcService.getRpcInvokeContext(request);
        rpcInvokeContext.setGwUrl(MiratiaUrl.RPCGW());
        // 30 * 1000 gives 30000; the long literal makes the product a long.
        rpcInvokeContext.setTimeout(30 * 1000l);
        Map<String, String> requestHeaders = new HashMap<>();
        Application

                applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        requestHeaders.put("thversion", ConfigUtils.getInstance().getInnerVersionName(applicationContext));
        requestHeaders.put("app_token", UserManager.getInstance().getUserInfo().getCustToken());
        requestHeaders.put("os", "android");
        requestHeaders.put("chanelId", ConfigUtils.getInstance().getChannelId(applicationContext));
        // The grey-release flag is sent as the string "1" or "0", not as a boolean.
        requestHeaders.put("gray_release", ConfigUtils.getInstance().isGreyTest(applicationContext) ? "1" : "0");
        requestHeaders.put("mobileutdid", UTDevice.getUtdid(applicationContext));
        requestHeaders.put("imei", SystemUtils.getDeviceID(applicationContext));
        requestHeaders.put("phonemodle", Build.MODEL);
        requestHeaders.put("phonebrand", Build.BRAND);
        requestHeaders.put("androidosversion", Build.VERSION.RELEASE);
        // A new random UUID on each call, so two requests from the same device and user still
        // carry different uuid values.
        requestHeaders.put("uuid", UUID.randomUUID().toString());
        // WorkspaceId is added only in debug builds or when dev mode is on, so release traffic
        // without dev mode carries no workspace header.
        if (ConfigUtils.isDebug() || ConfigurationManager.getInstance().isDevMode()) {
            requestHeaders.put("WorkspaceId", RpcEnvManager.getCurrentWorkSpaceId());
        }
        rpcInvokeContext.setRequestHeaders(requestHeaders);

    }

    /**
     * Result codes are strings, some with leading zeros (SUCCESS is "000000"), so comparing them
     * as parsed numbers would make "000000" and "0" look the same.
     */
    public static final String ERROR_ALILOGIN_NEWUSER = "888888";
    public static final String ERROR_BIND_CARD = "13018";
    public static final String ERROR_COIN_DEDUCT = "600002";
    public static final String TOKEN_OUTOFDATE = "99998";
    public static final String NO_YUEBAO_RETCODE = "300002";
    public static final String SUCCESS = "000000";
    public static final String NEED_SHOW_DIALOG = "99997"; //需要前端直接展示弹窗的错误码


}
