package com.valvoza.shop.webcore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Brings the X5 core up in the background when ValvoZaWeb.init asks for the X5 type, records the
 * outcome through ValvoZaWeb.isX5Inited and stops. Started as a foreground service from API 26,
 * so it shows its notification until X5 has answered.
 */
public class X5InitService extends Service {

    private static final String CHANNEL_ID = "valvoza_x5_init";
    private static final int NOTIFICATION_ID = 0x5E1;

    private boolean initStarted;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        if (!initStarted) {
            initStarted = true;
            final Context context = getApplicationContext();
            QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean isInited) {
                    ValvoZaWeb.isX5Inited(context, isInited);
                    stopSelf();
                }

                @Override
                public void onCoreInitFinished() {
                    // The view initialisation that follows decides; onViewInitFinished reports it.
                }
            });
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "X5",
                    NotificationManager.IMPORTANCE_MIN));
        }
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .build();
    }
}
