/*
 * Runs authorization with the Alipay SDK and reports the outcome to an OnAlipayAuthorListner. auth
 * reads PID, APP_ID and RSA2_PRIVATE from NdkLibs using the app sign. syncSystemTime then fetches
 * the server time over RPC and stores it in the static signTime. On success, startAuth builds and
 * signs the auth string and runs AuthTask.authV2 on a new thread. SDK results and RPC failures
 * return as messages to mHandler, which calls onAuthorSuccess or onAuthorFail on the stored
 * listner. State lives in instance fields, so auth must run before syncSystemTime, and a second
 * auth replaces the first one's listener and dialog.
 */
package com.miratia.client.thrpcservice.api.alipayAuthor;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.sdk.app.AuthTask;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.UserInfoManager;
import com.miratia.app.ifinance.share.resp.ServerTimeResp;
import com.miratia.client.thfundndk.NdkLibs;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thrpcservice.api.widget.RpcLoadingDialog;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.Map;

public class AlipayAuthorUtils {
    /**
     * Created lazily by getInstance; every caller shares this one object, including its listner,
     * dialog and key fields.
     */
    private static AlipayAuthorUtils instance;

    private static final int SDK_AUTH_FLAG = 1;
    private static final int SDK_AUTH_FAIL = 2;

    private String PID;
    private String APP_ID;
    private String RSA2_PRIVATE;

    private OnAlipayAuthorListner listner;
    /**
     * Public and static, so the last fetched server time stays readable outside this class until
     * the next sync overwrites it.
     */
    public static String signTime;

    private RpcLoadingDialog loadingDialog;

    private NdkLibs mNdkLibs;

    public static AlipayAuthorUtils getInstance() {
        if (instance == null) {
            synchronized (AlipayAuthorUtils.class) {
                instance = new AlipayAuthorUtils();
            }
        }
        return instance;
    }

    /**
     * A fresh RpcLoadingDialog and NdkLibs are created on each call, replacing any left from an
     * earlier auth.
     */
    public void auth(Activity context, final OnAlipayAuthorListner listner) {
        this.listner = listner;
        loadingDialog = new RpcLoadingDialog(context, true);
        mNdkLibs = new NdkLibs();
        // This sign is the only input passed to all three native lookups below.
        String sgin = ConfigUtils.getInstance().getSign(context);
        try {
            RSA2_PRIVATE = mNdkLibs.getAlipayAuthRSA2(sgin);
            APP_ID = mNdkLibs.getAlipayAuthAPPID(sgin);
            PID = mNdkLibs.getAlipayAuthPID(sgin);
        } catch (UnsatisfiedLinkError e) {
            CrashReport.postCatchedException(new UnsatisfiedLinkError("AlipayAuthorUtils getAlipayAuthRSA2 or getAlipayAuthAPPID or getAlipayAuthPID error"));
        }
        // Authorization continues only from the RPC callback; auth returns right after starting
        // the time request.
        syncSystemTime(context, listner);
    }

    /**
     * 同步系统时间
     */
    public void syncSystemTime(final Activity context, final OnAlipayAuthorListner listner) {
        RpcCallbackAdapter<ServerTimeResp> callback = new RpcCallbackAdapter<ServerTimeResp>() {
            /**
             * 开始之前可以在这里做一些操作
             */
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // The dialog created in auth is shown while the time request runs and dismissed on
                // both success and failure.
                loadingDialog.show();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                loadingDialog.dismiss();
                // Failure is routed through mHandler rather than calling the listener here, so the
                // toast and onAuthorFail run on the handler's thread.
                mHandler.sendEmptyMessage(SDK_AUTH_FAIL);
            }

            /**
             * Rpc成功之后,实现这个接口的具体业务逻辑，具体见调用方法
             *  @param serverTimeResp
             * @param isShowNotification
             */
            @Override
            public void onRpcSuccess(ServerTimeResp serverTimeResp, boolean isShowNotification) {
                super.onRpcSuccess(serverTimeResp, isShowNotification);
                loadingDialog.dismiss();

                /**
                 * 开始支付宝验证
                 */
                signTime = serverTimeResp.serverTime;
                // startAuth reads the static signTime, so the assignment above must come first.
                startAuth(context, listner);
            }
        };

        RpcManager.SINGLE.<ServerTimeResp>async(new RpcCall<ServerTimeResp>() {
            @Override
            public ServerTimeResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(UserInfoManager.class).syncTime();
            }
        }, callback);
    }

    private void startAuth(final Activity context, final OnAlipayAuthorListner listner) {
        // An empty PID, APP_ID or RSA2_PRIVATE fails at once and is reported to the crash service
        // rather than reaching the SDK.
        if (TextUtils.isEmpty(PID)
                || TextUtils.isEmpty(APP_ID)
                || TextUtils.isEmpty(RSA2_PRIVATE)
                ) {
            listner.onAuthorFail();
            CrashReport.postCatchedException(new IllegalStateException("需要配置PID |APP_ID| RSA2_PRIVATE"));
            return;
        }

        // Always true here, since an empty RSA2_PRIVATE has already returned above.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> authInfoMap =
                OrderInfoUtil2_0.buildAuthInfoMap(PID, APP_ID, signTime, rsa2);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

        String privateKey = RSA2_PRIVATE;
        String sign;
        try {
            // A signing failure surfaces as IllegalStateException, which is reported and turned
            // into onAuthorFail.
            sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, rsa2);
        } catch (IllegalStateException e) {
            listner.onAuthorFail();
            CrashReport.postCatchedException(e);
            return;
        }
        // The signature is appended after an ampersand to the unsigned parameter string to form
        // the full auth request.
        final String authInfo = info + "&" + sign;
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(context);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // authV2 blocks until the user finishes, so it runs on its own thread, and its result map
        // returns through mHandler with SDK_AUTH_FLAG.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this instance; both message types are handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Uses the listner field set by auth, not the parameter passed to
                        // startAuth.
                        listner.onAuthorSuccess(authResult);
                    } else {
                        // 其他状态值则为授权失败
                        listner.onAuthorFail();
                    }
                    break;
                }
                case SDK_AUTH_FAIL: {
                    // The failure toast reads R.string.auth_fail through the application context
                    // rather than the activity.
                    ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.auth_fail));
                    listner.onAuthorFail();
                    break;
                }
                default:
                    break;
            }
        }
    };
}
