/*
 * Device-level helpers read the telephony device id, scan installed packages, open the app's store
 * page and run two runtime guards. The root check probes a fixed list of su locations once and
 * caches the verdict in systemRootState, so later calls, including checkSystemRootStatus, answer
 * from the cache for the life of the process. The signature guard compares two signature strings.
 * On a mismatch it shows a message through ToastUtil and exits the framework after the same 4000
 * ms the toast is shown.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thfundndk.NdkLibs;

import java.io.File;
import java.util.List;


public class SystemUtils {
    private static final String TAG = SystemUtils.class.getSimpleName();
    /**
     * Package-name constants meant to be passed to isInstalledApp.
     */
    public static final String APP_WEIBO = "com.sina.weibo";
    public static final String APP_WEIXIN = "com.tencent.mm";
    public static final String APP_QQ = "com.tencent.mobileqq";


    /**
     * Returns "" for a null context. Any exception from the telephony service is logged, and the
     * method returns the initial "".
     */
    public static String getDeviceID(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = null;
            if (context == null) {
                return "";
            } else {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            imei = tm.getDeviceId();

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);

        }
        return imei;
    }

    /**
     * Scans every installed package linearly and compares names exactly. A null or empty package
     * list gives false.
     */
    public static boolean isInstalledApp(Context context,String packageName) {
        boolean isInstalled = false;
        List<PackageInfo> packageInfolist=context.getPackageManager().getInstalledPackages(0);
        if(packageInfolist!=null&&packageInfolist.size()>0) {
            for (int i=0;i<packageInfolist.size();i++) {
                String pn=packageInfolist.get(i).packageName;
                if(pn!=null&&pn.equals(packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }


    /**
     * systemRootState is a three-state cache. A value of 1 returns true at once, 0 returns false
     * at once, and only the initial -1 triggers the file probe.
     */
    public static boolean isRootSystem() {
        boolean root = false;
        if (systemRootState == kSystemRootStateEnable) {
            root = true;
        } else if (systemRootState == kSystemRootStateDisable) {
            // already checked: not rooted
        } else {
            File f = null;
            // The first directory that holds a file named su ends the search. If none does, or a
            // File call throws, the state is cached as 0 below.
            final String kSuSearchPaths[] = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
            try {
                for (int i = 0; i < kSuSearchPaths.length; i++) {
                    f = new File(kSuSearchPaths[i] + "su");
                    if (f != null && f.exists()) {
                        systemRootState = kSystemRootStateEnable;
                        root = true;
                        break;
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SystemUtils", "isRootSystem :" + e.toString());

            }
            // Once 0 is stored, an su added later is not seen until the process restarts.
            if (!root) {
                systemRootState = kSystemRootStateDisable;
            }
        }
        return root;
    }

    /**
     * Shows the warning only when the cached or fresh root check is positive. ToastUtil must
     * already track an activity, or nothing appears.
     */
    public static void checkSystemRootStatus() {
        if (SystemUtils.isRootSystem()) {
            ToastUtil.showMsg("检测到您的手机已经被root，请注意保护您的账户安全");
        }
    }


    public static void openAppMarket(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (activity instanceof BaseFragmentActivity) {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startActivity(((BaseFragmentActivity) activity).getActivityApplication(), intent);
        }
    }

    /**
     * Opens the same store page, but takes the package from the launcher's application context and
     * starts the intent from whatever application the framework reports as on top.
     */
    public static void openAppMarket() {
        Uri uri = Uri.parse("market://details?id=" + LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), intent);
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * looper. The exit is delayed 4000 ms to match the toast duration, so the message shows before
     * the framework exits.
     */
    public static void checkAppSign(final Activity activity) {
        String sign = ConfigUtils.getInstance().getSign(activity);
        NdkLibs ndkLibs = new NdkLibs();
        String sign2 = ndkLibs.getAppSign();
        if (!sign.equals(sign2)) {
            ToastUtil.showMsg("检测到您使用的为盗版应用，请到应用商店下载正版示例理财APP", 4000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().exit();
                }
            }, 4000);
        }
    }

    /**
     * Starts at -1 (unknown) and is written only by isRootSystem. The three constants below name
     * its states.
     */
    private static int systemRootState = -1;
    private static final int kSystemRootStateUnknow = -1;
    private static final int kSystemRootStateDisable = 0;
    private static final int kSystemRootStateEnable = 1;
}
