package com.miratia.client.thcommonui.api.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.miratia.client.thcommonui.api.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper: checks, requests (with an optional rationale first), hands the
 * answer to the receivers' PermissionCallbacks and reruns their @AfterPermissionGranted methods
 * once all asked permissions are granted; for permissions denied with "don't ask again" it offers
 * the app's system settings page. The launcher's PermissionUtils is this class run with its own
 * AfterPermissionGranted type.
 */
public class PermissionUtils {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * The two buttons of the dialog that sends the user to the settings page.
     */
    public interface NeverAskAgainDialogInterface {

        void onClickConfirm();

        void onClickCancel();
    }

    protected PermissionUtils() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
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
     * Asks host (an Activity or a Fragment) for perms. With showRationale set and a non-empty
     * rationale, a dialog with that text comes first when the system says one should be shown.
     * When every permission is already held, the callbacks (a PermissionCallbacks and/or an object
     * with @AfterPermissionGranted methods) hear of it at once.
     */
    public static void requestPermissions(Object host, Object callbacks, boolean showRationale,
                                          String rationale, int requestCode, String... perms) {
        requestPermissions(AfterPermissionGranted.class, host, callbacks, showRationale, rationale, requestCode, perms);
    }

    /**
     * {@link #requestPermissions(Object, Object, boolean, String, int, String...)} where the methods to
     * run are marked with the annotation type grantedType (one with an int value()).
     */
    protected static void requestPermissions(Class<? extends Annotation> grantedType, final Object host, final Object callbacks,
                                             boolean showRationale, String rationale, final int requestCode, final String... perms) {
        Activity activity = getActivity(host);
        if (activity == null) {
            throw new IllegalArgumentException("Host must be an Activity or a Fragment: " + host);
        }
        if (hasPermissions(activity, perms)) {
            int[] grantResults = new int[perms.length];
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            onRequestPermissionsResult(grantedType, requestCode, perms, grantResults, callbacks);
            return;
        }
        if (showRationale && !TextUtils.isEmpty(rationale) && shouldShowRationale(host, perms)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(host, perms, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> denied = new ArrayList<>();
                            for (String perm : perms) {
                                denied.add(perm);
                            }
                            if (callbacks instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) callbacks).onPermissionsDenied(requestCode, denied);
                            }
                        }
                    })
                    .show();
        } else {
            executePermissionsRequest(host, perms, requestCode);
        }
    }

    /**
     * Splits the answer into granted and denied permissions, tells each receiver that is a
     * PermissionCallbacks, and when nothing was denied runs the receivers' methods annotated
     * with @AfterPermissionGranted(requestCode).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        onRequestPermissionsResult(AfterPermissionGranted.class, requestCode, permissions, grantResults, receivers);
    }

    /**
     * {@link #onRequestPermissionsResult(int, String[], int[], Object...)} where the methods to run are
     * marked with the annotation type grantedType (one with an int value()).
     */
    protected static void onRequestPermissionsResult(Class<? extends Annotation> grantedType, int requestCode,
                                                     String[] permissions, int[] grantResults, Object... receivers) {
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
            if (!granted.isEmpty() && receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty() && receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(grantedType, receiver, requestCode);
            }
        }
    }

    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale, List<String> deniedPerms) {
        return checkDeniedPermissionsNeverAskAgain(object, false, rationale, deniedPerms, null);
    }

    /**
     * When one of deniedPerms was denied for good (the system would show no rationale any more),
     * shows rationale with a button to the app's settings page and returns true; else false.
     * finishOnCancel closes the activity when the user cancels.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, final boolean finishOnCancel, String rationale,
                                                              List<String> deniedPerms,
                                                              final NeverAskAgainDialogInterface dialogInterface) {
        final Activity activity = getActivity(object);
        if (activity == null || deniedPerms == null) {
            return false;
        }
        boolean neverAskAgain = false;
        for (String perm : deniedPerms) {
            if (!shouldShowRationale(object, perm)) {
                neverAskAgain = true;
                break;
            }
        }
        if (!neverAskAgain) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.go_permission_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        if (dialogInterface != null) {
                            dialogInterface.onClickConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogInterface != null) {
                            dialogInterface.onClickCancel();
                        }
                        if (finishOnCancel) {
                            activity.finish();
                        }
                    }
                })
                .show();
        return true;
    }

    private static boolean shouldShowRationale(Object host, String... perms) {
        for (String perm : perms) {
            boolean show;
            if (host instanceof Fragment) {
                show = ((Fragment) host).shouldShowRequestPermissionRationale(perm);
            } else if (host instanceof android.app.Fragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                show = ((android.app.Fragment) host).shouldShowRequestPermissionRationale(perm);
            } else {
                Activity activity = getActivity(host);
                show = activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
            }
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static void executePermissionsRequest(Object host, String[] perms, int requestCode) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof android.app.Fragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((android.app.Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(getActivity(host), perms, requestCode);
        }
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        }
        return null;
    }

    private static void runAnnotatedMethods(Class<? extends Annotation> grantedType, Object receiver, int requestCode) {
        Method valueMethod;
        try {
            valueMethod = grantedType.getMethod("value");
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(grantedType + " has no value()", e);
        }
        Class<?> clazz = receiver.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                Annotation ann = method.getAnnotation(grantedType);
                if (ann != null && method.getParameterTypes().length == 0) {
                    try {
                        if ((Integer) valueMethod.invoke(ann) != requestCode) {
                            continue;
                        }
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
