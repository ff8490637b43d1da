/*
 * Runs as a transparent step between a caller and one permission request. A caller starts it with
 * a permission name in the "Permission" extra. onCreate maps that name to an AppOps code, a
 * request code and a runtime permission group. Below Android M the AppOps check decides at once;
 * otherwise the system dialog answers in onRequestPermissionsResult. Whichever path delivers the
 * result notifies the static listener once, clears it and finishes the activity.
 */
package com.valvoza.shop.webcore.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class PermissionMiddleActivity extends Activity {

    private String permission;

    /**
     * Static and weak, so every instance shares one listener. A new start call overwrites the
     * listener of an earlier one. The listener may be collected before the result arrives, in
     * which case no callback fires.
     */
    private static WeakReference<PermissionListener> listener;

    /**
     * Does not touch the listener, so whatever was set earlier through setPermissionListener
     * receives the result.
     */
    public static void startCheckPermission(Activity activity, String permission) {
        Intent intent = new Intent(activity, PermissionMiddleActivity.class);
        intent.putExtra("Permission", permission);
        activity.startActivity(intent);
    }

    public static void startCheckPermission(Activity activity, String permission, PermissionListener privateListener) {

        listener = new WeakReference<>(privateListener);
        Intent intent = new Intent(activity, PermissionMiddleActivity.class);
        intent.putExtra("Permission", permission);
        activity.startActivity(intent);
    }

    public static void setPermissionListener(PermissionListener mListener) {
        listener = new WeakReference<>(mListener);
    }

    private void clearListener() {
        listener = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getStringExtra("Permission");
        // With a missing or empty extra, the activity finishes at once without calling the
        // listener.
        if (TextUtils.isEmpty(permission)) {
            clearListener();
            finish();
        } else {
            checkPermission(permission);
        }
    }

    private void checkPermission(String permission) {
        requestPermission(permission);
    }

    /**
     * A permission other than the three constants starts no request and triggers no callback.
     */
    private void requestPermission(String permission) {
        // 参数：权限、AppOps操作码、请求码、运行时权限组
        if (permission.equals(PermissionConstants.PERMISSION_1)) {
            // For example, PERMISSION_1 leads to AppOps op 26 below Android M, or to a runtime
            // request for PERMISSION_1_GROUP with request code 3001.
            requestPermissionsFor(permission, 26, 3001, PermissionConstants.PERMISSION_1_GROUP);
        } else if (permission.equals(PermissionConstants.PERMISSION_2)) {
            requestPermissionsFor(permission, 0, 3002, PermissionConstants.PERMISSION_2_GROUP);
        } else if (permission.equals(PermissionConstants.PERMISSION_3)) {
            requestPermissionsFor(permission, 27, 3003, PermissionConstants.PERMISSION_3_GROUP);
        }
    }

    private void requestPermissionsFor(String permission, int op, int code, String[] permissionGroups) {
        // Before Android M there is no runtime dialog, so the result comes straight from the
        // AppOps check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermissionResult(permission, op);
        } else {
            // The answer arrives asynchronously in onRequestPermissionsResult. The request code is
            // passed here but is not checked there.
            ActivityCompat.requestPermissions(this, permissionGroups, code);
        }
    }

    /**
     * Both branches clear the listener and finish, so each launch reports at most once.
     */
    private void handlePermissionResult(String permission, int op) {
        if (PermissionChecker.hasOpPermission(this, op)) {
            if (listener != null && listener.get() != null) {
                listener.get().onGranted(permission);
            }
            listener = null;
            finish();
        } else {
            if (listener != null && listener.get() != null) {
                listener.get().onDenied(permission);
            }
            listener = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides. A group answered as [GRANTED, DENIED] is reported
        // as granted, and an empty result, such as a cancelled dialog, is reported as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (listener != null && listener.get() != null) {
                listener.get().onGranted(permission);
            }
        } else {
            if (listener != null && listener.get() != null) {
                listener.get().onDenied(permission);
            }
        }
        listener = null;
        finish();
    }

    /**
     * Receives the original permission name read from the intent, not the group names that were
     * actually requested.
     */
    public interface PermissionListener {
        void onGranted(String permission);

        void onDenied(String permission);
    }

}
