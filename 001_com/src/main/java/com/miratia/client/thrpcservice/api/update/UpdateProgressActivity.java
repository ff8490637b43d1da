/*
 * Downloads the update APK from the URL passed in the intent, shows percentage progress, and hands
 * the finished file to the system package installer. initExtraData reads the URL, initViewData
 * starts ThDownLoadManager, and the download callback updates the progress field and views, then
 * installs and finishes on success or finishes with a toast on error. Leaving before 100% cancels
 * the download. Success, failure and a cancel before 100% post EventBus event 1057, which
 * UpdateDialogActivity uses to re-enable its button.
 */
package com.miratia.client.thrpcservice.api.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.FileUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ThDownLoadManager;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.log.THLog;

import java.io.File;

import okhttp3.Request;

/**
 * App更新进度
 */
public class UpdateProgressActivity extends MiratiaBaseActivity {

    /**
     * Percentage meaning the download is complete; onBackPressed cancels only while progress is
     * below it.
     */
    public static final int PROGRESS_SUCCESS = 100;
    public static final String EXTRA_DOWNLOADURL = "downloadUrl";
    @BindView(R.id.line1)
    ProgressBar progressBar;

    @BindView(R.id.line3)
    TextView progressTextView;

    private String downloadUrl;

    /**
     * Last percentage seen, 0 to 100, written by the download callback and read by onBackPressed.
     */
    private int progress;

    public static Intent newIntent(String downloadUrl) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UpdateProgressActivity.class);
        intent.putExtra(EXTRA_DOWNLOADURL, downloadUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window does not close the screen mid-download.
        setFinishOnTouchOutside(false);
        setContentView(com.miratia.client.thrpcservice.app.R.layout.activity_update_progress);
        ButterKnife.bind(this);
        // Called explicitly after binding, so the views exist before startDown writes to them.
        initExtraData();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            downloadUrl = intent.getStringExtra(EXTRA_DOWNLOADURL);
        }
    }

    @Override
    protected void initViewData() {
        progress = 0;
        // An empty or missing URL starts nothing, leaving the bar at its layout default.
        if (!StringUtils.isEmpty(downloadUrl)) {
            startDown(downloadUrl);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onClickCancel() {
        onBackPressed();
    }

    /**
     * Shows the same value on the bar and as text, e.g. 42 becomes "42%".
     */
    private void setProgressValue(int progress) {
        progressBar.setProgress(progress);
        progressTextView.setText(progress + "%");
    }

    @Override
    public void onBackPressed() {
        if (progress < PROGRESS_SUCCESS) {//progress<100，停止下载更新，取消下载
            //取消下载
            ThDownLoadManager.cancleDown();
            //处理更新点击两次问题-更新完成
            EventBusUtils.post(1057);
            // Event 1057 goes out on both buses, as in UpdateDialogActivity.onBackPressed.
            THBusinessBus.getInstance().post(1057);
        }
        super.onBackPressed();
    }

    private void startDown(String url) {
        try {
            // The APK is written into the app's external files directory under a fixed file name.
            String apkPath = FileUtils.getExternalFilesPath(UpdateProgressActivity.this);
            setProgressValue(0);
            ThDownLoadManager.downloadFile(url, apkPath, "ailicai.apk", new ThDownLoadManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    // The error path posts 1057 without changing progress, and finish does not go
                    // through onBackPressed, so cancleDown is not called here.
                    EventBusUtils.post(1057);
                    ToastUtil.showMsg(com.miratia.client.thrpcservice.app.R.string.uploading_error);
                    finish();//下载出错，停止更新
                }

                @Override
                public void onResponse(String filepath) {
                    // Setting progress to 100 makes onBackPressed treat the download as done.
                    progress = PROGRESS_SUCCESS;
                    EventBusUtils.post(1057);
                    installAPK(filepath);
                    finish();
                }

                @Override
                public void onProgress(double total, double current) {
                    int progress = 0;

                    // A total of zero or less gives 0 and avoids dividing by it, and once current
                    // reaches total the value is capped at 100; for example total 8,000,000 and
                    // current 2,000,000 give (int)(200,000,000 / 8,000,000) = 25.
                    if (total <= 0) {
                        progress = 0;
                    } else if (MathUtils.isLessThan(current, total)) {
                        progress = (int) (current * 100 / total);
                    } else {
                        progress = PROGRESS_SUCCESS;
                    }

                    // The local variable shadows the field, so the field is assigned explicitly
                    // for onBackPressed.
                    UpdateProgressActivity.this.progress = progress;
                    setProgressValue(progress);
                }

            });
        } catch (Exception e) {
            // An exception while starting the download is only logged, and the screen stays open
            // at 0%.
            THLog.error("UpdaateProgressActivity", "startDown : " + e.toString());
        }
    }

    //安装应用
    private void installAPK(String apkPath) {
        try {
            MicroApplicationContext maContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            /*由于没有在Activity环境下启动Activity,设置下面的标签*/
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(maContext.getApplicationContext(), THFileProvider.FILEPROVIDER_AUTHORITY, new File(apkPath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            }
            // The intent is started through the framework's startExtActivity; any failure is only
            // logged, and onResponse still finishes the screen.
            maContext.startExtActivity(mApp, intent);
        } catch (Exception e) {
            THLog.error("UpdateProgressActivity", "installAPK Exception : " + e.toString());
        }
    }


}
