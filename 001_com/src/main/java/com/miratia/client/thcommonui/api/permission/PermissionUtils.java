package com.miratia.client.thcommonui.api.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests for an Activity or a support Fragment. Results are passed on to
 * PermissionCallbacks, and once every permission of a request is granted the receiver's method
 * annotated with {@link AfterPermissionGranted} for that request code runs.
 */
public class PermissionUtils {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private PermissionUtils() {
    }

    /**
     * Whether every given permission is granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions. With showRationale, and when the system says an explanation is
     * due, the rationale is shown first and the request follows its confirmation; a cancel reports
     * the permissions as denied.
     */
    public static void requestPermissions(final Object object, final PermissionCallbacks callbacks, boolean showRationale,
                                          String rationale, final int requestCode, final String... perms) {
        if (showRationale && shouldShowRationale(object, perms)) {
            FragmentActivity activity = getFragmentActivity(object);
            if (activity != null) {
                ThAlertDialogHelper.build(activity)
                        .content(rationale)
                        .confirmText(activity.getString(R.string.ok))
                        .cancelText(activity.getString(R.string.cancel))
                        .listener(new ThAlertDialogClickListener() {
                            @Override
                            public void onClickConfirm() {
                                executeRequest(object, requestCode, perms);
                            }

                            @Override
                            public void onClickCancel() {
                                if (callbacks != null) {
                                    List<String> denied = new ArrayList<>();
                                    for (String perm : perms) {
                                        denied.add(perm);
                                    }
                                    callbacks.onPermissionsDenied(requestCode, denied);
                                }
                            }
                        })
                        .create()
                        .show();
                return;
            }
        }
        executeRequest(object, requestCode, perms);
    }

    /**
     * Sorts the result into granted and denied permissions for each receiver that implements
     * PermissionCallbacks, and runs the receiver's annotated method when all were granted.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * When one of the denied permissions can no longer be asked for (the user chose "don't ask
     * again"), shows the rationale with a button that opens the app's system settings.
     *
     * @return whether the dialog was shown
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale, List<String> deniedPerms) {
        boolean neverAskAgain = false;
        if (deniedPerms != null) {
            for (String perm : deniedPerms) {
                if (!shouldShowRationale(object, perm)) {
                    neverAskAgain = true;
                    break;
                }
            }
        }
        final FragmentActivity activity = getFragmentActivity(object);
        if (!neverAskAgain || activity == null) {
            return false;
        }
        ThAlertDialogHelper.build(activity)
                .content(rationale)
                .confirmText(activity.getString(R.string.go_permission_setting))
                .cancelText(activity.getString(R.string.cancel))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .create()
                .show();
        return true;
    }

    private static void executeRequest(Object object, int requestCode, String... perms) {
        if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(perms, requestCode);
        }
    }

    private static boolean shouldShowRationale(Object object, String... perms) {
        for (String perm : perms) {
            boolean show = false;
            if (object instanceof Fragment) {
                show = ((Fragment) object).shouldShowRequestPermissionRationale(perm);
            } else if (object instanceof Activity) {
                show = ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
            } else if (object instanceof android.app.Fragment) {
                show = ((android.app.Fragment) object).shouldShowRequestPermissionRationale(perm);
            }
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static FragmentActivity getFragmentActivity(Object object) {
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof FragmentActivity) {
            return (FragmentActivity) object;
        } else if (object instanceof android.app.Fragment && ((android.app.Fragment) object).getActivity() instanceof FragmentActivity) {
            return (FragmentActivity) ((android.app.Fragment) object).getActivity();
        }
        return null;
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Class<?> clazz = receiver.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException("cannot run " + method.getName(), e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
