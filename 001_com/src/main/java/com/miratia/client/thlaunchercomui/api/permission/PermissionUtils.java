package com.miratia.client.thlaunchercomui.api.permission;

/**
 * The shared permission helper ({@link com.miratia.client.thcommonui.api.permission.PermissionUtils})
 * for the launcher screens: the methods it runs once a request is granted are the ones marked with
 * this package's {@link AfterPermissionGranted}.
 */
public class PermissionUtils extends com.miratia.client.thcommonui.api.permission.PermissionUtils {

    private PermissionUtils() {
    }

    public static void requestPermissions(Object host, Object callbacks, boolean showRationale,
                                          String rationale, int requestCode, String... perms) {
        requestPermissions(AfterPermissionGranted.class, host, callbacks, showRationale, rationale, requestCode, perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        onRequestPermissionsResult(AfterPermissionGranted.class, requestCode, permissions, grantResults, receivers);
    }
}
