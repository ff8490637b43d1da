/*
 * Downloads an update APK from a URL, shows its progress in a notification and then opens the
 * system installer for it. onStartCommand takes the URL extra and calls startDown, which starts
 * the download through ThDownLoadManager and then posts a progress notification under a fresh id.
 * The nested DownloadCallBack drives the rest. Progress updates rewrite that notification, and on
 * success or error the notification is removed, event 1057 is posted and the service stops itself;
 * success first launches the installer on the returned file path. mBuilder, mNotifyMgr and
 * notification_id are set by startDown and showNotificationProcess and read by the update and
 * cancel methods.
 */
package com.miratia.client.thcommonui.api.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.BaseService;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ThDownLoadManager;
import com.miratia.client.thutils.api.ToastUtil;

import okhttp3.Request;

public class UpdateService extends BaseService {
    public static final String EXTRA_UPDATEURL = "updateUrl";
    private String updateUrl;
    private int notification_id = 0;

    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyMgr;

    public UpdateService() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateUrl = intent.getStringExtra(EXTRA_UPDATEURL);
        // An empty or missing URL starts nothing, so no notification appears and no callback will
        // stop the service.
        if (!StringUtils.isEmpty(updateUrl)) {
            startDown(updateUrl);
            ToastUtil.showMsg(getString(R.string.uploading));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void installAPK(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The path from the download callback becomes a file URI tagged with the APK MIME
            // type, so the package installer handles it.
            i.setDataAndType(Uri.parse("file://" + url), "application/vnd.android.package-archive");
            // Needed because the intent is launched from outside an activity task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            microApplicationContext.startExtActivity(microApplicationContext.getTopApplication(), i);
        } catch (Exception e) {
            Log.e("UpdateService", "installAPK failed: " + url, e);
            ToastUtil.showMsg(getString(R.string.uploading_error));
        }
    }

    private void startDown(String url) {
        String file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String name = "ailicai.apk";
        ThDownLoadManager.downloadFile(url, file, name, new DownloadCallBack());
        // The cast keeps only the low 32 bits of the timestamp; the id just has to stay the same
        // for this download's show, update and cancel calls.
        notification_id = (int) System.currentTimeMillis();
        showNotificationProcess(this, notification_id, "", getString(R.string.uploading_apk));
    }


    public void showNotificationProcess(Context context, int notificatioinId, String content,
                                        String title) {
        int icon = context.getResources().getIdentifier("launcher_icon", "drawable", "com.miratia.client");
        int icn = context.getResources().getIdentifier("ic_notification", "drawable", "com.miratia.client");
        Uri
                notification = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap
                icon_res = BitmapFactory.decodeResource(context.getResources(),
                icon);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(icn).setLargeIcon(icon_res).setContentTitle(title).setContentText(content)
                .setSound(notification).setProgress(100, 0, false)
                .setAutoCancel(true);


        mBuilder.setVibrate(null);
        // Together these clear the sound set in the chain above, along with vibration, so the
        // progress notification is silent.
        mBuilder.setSound(null);
        mNotifyMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Posts the determinate 0-of-100 bar that setNotificationProcess later advances.
        mNotifyMgr.notify(notificatioinId, mBuilder.build());
    }

    /**
     * Requires showNotificationProcess to have run first, since it uses mBuilder and mNotifyMgr.
     */
    public void setNotificationProcess(int process) {
        mBuilder.setProgress(100, process, false);
        mBuilder.setVibrate(null);
        mNotifyMgr.notify(notification_id, mBuilder.build());
    }

    public void cancelNotification() {
        mNotifyMgr.cancel(notification_id);
    }

    class DownloadCallBack extends ThDownLoadManager.ResultCallback {

        DownloadCallBack() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            cancelNotification();
            EventBusUtils.post(1057);
            Intent i = new Intent(UpdateService.this, UpdateService.class);
            stopService(i);
        }

        @Override
        public void onResponse(Object response) {
            cancelNotification();
            // The response is the downloaded file's path, passed straight to installAPK.
            installAPK((String) response);
            EventBusUtils.post(1057);
            Intent i = new Intent(UpdateService.this, UpdateService.class);
            stopService(i);

        }

        @Override
        public void onProgress(double total, double sum) {
            int tempresult = 0;
            // only compute a percentage when total is not (almost) zero
            if (!(total <= 0.0001) || !(total >= -0.0001)) {
                // The cast truncates toward zero: sum 999 of total 1000 gives 99.9, shown as 99,
                // and sum 500 of 2000 gives 25.
                tempresult = (int) (100 * sum / total);
            }
            setNotificationProcess(tempresult);

        }
    }


}
