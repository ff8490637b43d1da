package com.miratia.client.thutils.api.toast.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Whether the app may draw over other apps (the floating window permission).
 */
public class FloatWindowPermissionUtils {

    /**
     * From Marshmallow the user grants it in settings; before that it is read from the app ops
     * (op 24, SYSTEM_ALERT_WINDOW), and granted when it cannot be read.
     */
    public static boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                Object result = method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
                return result instanceof Integer && (Integer) result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }
}
