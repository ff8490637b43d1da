/*
 * Reports whether an AppOps operation is allowed for this app. On KitKat and later it calls
 * AppOpsManager.checkOp through reflection. Below KitKat, only Xiaomi devices are checked, through
 * a bit of the application-info flags. Every other device defaults to permitted.
 */
package com.valvoza.shop.webcore.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

public class PermissionChecker {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasOpPermission(Context context, int op) {
        boolean isPermitted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // checkOp is looked up by its (int, int, String) signature. Any failure, including
                // a missing method or a failed invoke, is logged and treated as denied.
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Any mode other than 1 counts as permitted.
                isPermitted = (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName()) != 1;
            } catch (Exception e) {
                e.printStackTrace();
                isPermitted = false;
            }

        } else if (isXiaomi()) {
            // On pre-KitKat Xiaomi devices, permission is granted exactly when bit 27 of the
            // application flags is set.
            if ((context.getApplicationInfo().flags & 1 << 27) == 1 << 27) {
                isPermitted = true;
            } else {
                isPermitted = false;
            }
        }
        return isPermitted;
    }

    public static boolean isXiaomi() {
        return android.os.Build.MANUFACTURER.equals("Xiaomi");
    }
}
