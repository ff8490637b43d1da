/*
 * Posts notifications that open a given intent, checks whether the app may post them, and opens
 * the app's system settings page. showNotification uses Notification.Builder with a channel from
 * Android O and NotificationCompat.Builder below it, setting the same icon, texts, default sound
 * and auto-cancel. isNotificationEnabled asks NotificationManager from Android N, and before that
 * reads the post-notification op through AppOpsManager by reflection.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtils {
    private static final String TAG = "NotificationUtils";
    public static final String EXYRA_KEY = "pushdata";
    public static final String CHANNEL_ID = "com.miratia.client";
    public static final String CHANNEL_NAME = "ExampleApp";

    /**
     * The long-to-int cast of the current time supplies the id, so successive calls usually get
     * distinct ids and do not replace each other.
     */
    public static void showNotification(Context context, String title, String content, Intent intent) {
        showNotification(context, intent, (int)System.currentTimeMillis(), title, content);
    }

    public static void showNotification(Context context, Intent intent, int notifyId, String title, String content) {
        Resources rs = context.getResources();
        // The icon is looked up by name in package "com.miratia.client". getIdentifier returns 0
        // when no such drawable exists.
        int iconId = rs.getIdentifier("launcher_icon", "drawable", "com.miratia.client");
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // notifyId doubles as request code, keeping each PendingIntent distinct;
        // FLAG_UPDATE_CURRENT replaces extras of one with the same code.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the service is missing, nothing is posted and no error is raised.
        if (null != notificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder mBuilder = new Notification.Builder(context, CHANNEL_ID)
                        .setSmallIcon(iconId)
                        .setContentTitle(content)
                        .setContentText(title)
                        .setSound(defaultSoundUri)
                        .setAutoCancel(true);
                mBuilder.setContentIntent(contentIntent);
                // Created before each post so the channel exists on O and later; recreating an
                // existing id does not reset its user settings.
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(mChannel);
                mBuilder.setChannelId(CHANNEL_ID);
                notificationManager.notify(notifyId, mBuilder.build());

            } else {
                // The builder without a channel id runs only below O, where channels do not exist.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context);
                mBuilder.setSmallIcon(iconId)
                        .setContentTitle(content)
                        .setContentText(title)
                        .setSound(defaultSoundUri)
                        .setAutoCancel(true);
                mBuilder.setContentIntent(contentIntent);
                notificationManager.notify(notifyId, mBuilder.build());
            }
        }
    }


    /**
     * 通知是否开启了
     *
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {
        // Starts true, so APIs below KitKat and any reflection failure report notifications as
        // enabled.
        boolean isOpened = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            isOpened = manager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // The field is static, so the argument to get is ignored; its int is the op code
                // passed to checkOpNoThrow.
                int value = (int) opPostNotificationValue.get(Integer.class);

                // Enabled only when the mode for this uid and package is MODE_ALLOWED; any other
                // mode reports disabled.
                isOpened = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
            }
        }
        return isOpened;
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 跳转到通知设置页面
     *
     * @param context
     */
    public static void gotoNotificationSetting(Activity context) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's name selects its details screen.
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);
    }
}
