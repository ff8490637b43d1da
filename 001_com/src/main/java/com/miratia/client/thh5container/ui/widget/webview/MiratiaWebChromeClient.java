/*
 * Handles the X5 web view's browser-chrome callbacks for the refresh web view. Page progress goes
 * to a load listener and also keeps a crash-report JavaScript monitor attached; received titles go
 * to a title listener; fullscreen video views are placed over the Activity's decor view.
 * File-chooser requests only store the page's result callback and notify a listener, and the host
 * later completes them with picImgLoad or cancels them with cancelFileChoose or cancelUpdateImg.
 * The Activity is held weakly, and each step that needs it returns early once it is gone.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.miratia.client.thutils.api.log.THLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MiratiaWebChromeClient extends WebChromeClient {
    private WebTitleListener titleListener;

    public void setFileChooserListener(WebFileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    public void setTitleListener(WebTitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setLoadListener(WebLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    private WebLoadListener loadListener;
    private WebFileChooserListener fileChooserListener;
    //传递图片选择结果到H5 -- Android5.0以上用此接口
    private ValueCallback<Uri[]> mFilePathCallback;
    //传递图片选择结果到H5-- Android5.0以下
    private ValueCallback<Uri> mFilePathCallbackPreL;

    private WebView mWebView;
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared layout params that make both the fullscreen container and the video fill their
     * parent.
     */
    private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout
            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Set through setActivity; until then getActivity returns null.
     */
    private WeakReference<Activity> activityRefrence;


    public void setActivity(Activity activity) {
        this.activityRefrence = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRefrence == null ? null : activityRefrence.get();
    }

    public MiratiaWebChromeClient(WebView webView) {
        this.mWebView = webView;
    }


    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The crash-report wrapper is built once, around the web view from the first progress
        // callback, and the monitor is registered again on every progress update.
        if (loadListener != null) {
            loadListener.onProgress(i);
        }
        if (reportWebViewInterface == null) {
            reportWebViewInterface = new CrashReportWebViewInterface(webView);
        }
        CrashReport.setJavascriptMonitor(reportWebViewInterface, true);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);

        if (titleListener != null) {
            titleListener.onReceivedTitle(s);
        }
    }


    @Override
    public View getVideoLoadingProgressView() {
        // An empty full-size frame is shown while video loads. Without a live Activity there is no
        // context to build it, so null is returned.
        if (getActivity() == null) {
            return null;
        }
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        this.showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        this.hideCustomView();
    }

    /**
     * 显示自定义控件
     *
     * @param view
     * @param callback
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (getActivity() == null) return;

        // Only one custom view is shown at a time. A second request is declined by telling its
        // callback that its view is already hidden.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decorView = (FrameLayout) getActivity().getWindow()
                .getDecorView();
        // The holder covers the whole window above the normal content, and hiding the status bar
        // makes the video fullscreen.
        this.fullscreenContainer = new FullscreenHolder(getActivity());
        this.fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        this.customView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can report the exit back to the player.
        this.customViewCallback = callback;
    }

    /**
     * 隐藏自定义控件
     */
    private void hideCustomView() {
        // Undoes showCustomView in order: restore the status bar, remove the holder from the decor
        // view, clear the state, then tell the player its view is gone.
        if (getActivity() == null || customView == null) return;
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getActivity().getWindow()
                .getDecorView();
        decorView.removeView(this.fullscreenContainer);
        this.fullscreenContainer = null;
        this.customView = null;
        this.customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }


    /**
     * 设置状态栏的可见性
     *
     * @param visible
     */
    private void setStatusBarVisibility(boolean visible) {
        if (getActivity() == null) return;
        // setFlags changes only the bits in its mask, so true clears FLAG_FULLSCREEN and false
        // sets it, and other window flags are left alone.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Consumes every touch, so taps on the fullscreen video do not fall through to the page
     * beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }


    /**
     * Older WebView file-chooser entry points. All three share one path, and the accept-type and
     * capture hints are ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        fileChooserPreLCommon(uploadMsg);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        fileChooserPreLCommon(uploadMsg);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        fileChooserPreLCommon(uploadMsg);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true takes ownership of the callback: the page waits until picImgLoad or
        // cancelFileChoose answers it. The chooser params are not used.
        mFilePathCallback = filePathCallback;

        fileChooserCommon();

        return true;
    }

    private void fileChooserPreLCommon(ValueCallback<Uri> uploadMsg) {
        mFilePathCallbackPreL = uploadMsg;
        fileChooserCommon();
    }

    /**
     * The listener only signals that a choice is wanted; the host shows its own picker and reports
     * the result back.
     */
    private void fileChooserCommon() {
        if (fileChooserListener != null) {
            fileChooserListener.onReceivedFileChooser();
        }
    }


    /**
     * Creates a new empty file in the public Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp, then a random part from createTempFile, then .jpg. The random part
     * keeps two calls made in the same second apart.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)      /* directory */
        );
    }

    /**
     * 取消选择图片
     */
    public void cancelFileChoose() {
        // Null tells the page the choice was cancelled. An IllegalStateException from either
        // callback is logged instead of thrown.
        try {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            if (mFilePathCallbackPreL != null) {
                mFilePathCallbackPreL.onReceiveValue(null);
            }
        } catch (IllegalStateException e) {
            THLog.error("MiratiaWebChromeClient", "cancelFileChoose : " + e.toString());
        }
    }

    /**
     * 图片选择成功
     */
    public void picImgLoad(String uri) {
        // A null or empty uri still produces a one-element array holding an empty Uri.
        Uri[] results = new Uri[0];
        if (uri != null && !"".equals(uri)) {
            results = new Uri[]{Uri.parse(uri)};
        } else {
            results = new Uri[]{Uri.parse("")};
        }
        final Uri[] finalResults = results;

        if (mFilePathCallback != null) {
            // The field is cleared before the task runs, so a second picImgLoad call cannot answer
            // the same request twice.
            final ValueCallback<Uri[]> callback = mFilePathCallback;
            mFilePathCallback = null;

            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {

                    // 等待本地文件写入完成（文件大小大于0）或超时
                    if (finalResults != null && finalResults.length > 0
                            && "file".equals(finalResults[0].getScheme())) {
                        File checkFile = new File(finalResults[0].getPath());
                        // Example: 10000 / 100 gives loopCount 100, and the loop runs while
                        // loopCount >= 0. The file size is therefore checked up to 101 times, with
                        // a 100 ms sleep after each empty check, about ten seconds in all.
                        long subTimeOutMs = 10000;
                        long subTimeMs = 100;
                        long loopCount = subTimeOutMs / subTimeMs;
                        long time = 0;
                        while (time <= 0 && loopCount >= 0) {
                            FileInputStream mFileInputStream = null;
                            try {
                                mFileInputStream = new FileInputStream(checkFile);
                                // A size of 0 or a failure to open means the file is not written
                                // yet, so the loop keeps waiting.
                                time = mFileInputStream.getChannel().size();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (mFileInputStream != null) {
                                    try {
                                        mFileInputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            if (time <= 0) {
                                try {
                                    Thread.sleep(subTimeMs);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            loopCount--;
                        }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    // onPostExecute runs on the main thread, so the page gets the result there
                    // whether or not the file ever became non-empty.
                    callback.onReceiveValue(finalResults);
                }
            }.execute();
        } else if (mFilePathCallbackPreL != null) {
            // The pre-5.0 callback takes a single Uri and is answered synchronously.
            mFilePathCallbackPreL.onReceiveValue(results[0]);
            mFilePathCallbackPreL = null;
        }
    }

    /**
     * 取消图片更换操作
     */
    public void cancelUpdateImg() {
        // Only the pre-5.0 callback is answered here; the newer one is left to cancelFileChoose or
        // picImgLoad.
        if (mFilePathCallbackPreL != null) {
            mFilePathCallbackPreL.onReceiveValue(null);
        }
        mFilePathCallbackPreL = null;
    }

    /**
     * Clears only the three listeners; pending file callbacks and the Activity reference stay as
     * they are.
     */
    public void release() {
        loadListener = null;
        titleListener = null;
        fileChooserListener = null;
    }


    /**
     * Adapter that lets the crash reporter read the URL, toggle JavaScript, load URLs and add its
     * own bridge on the X5 web view. Each call is forwarded unchanged.
     */
    private class CrashReportWebViewInterface implements CrashReport.WebViewInterface {
        private WebView webView;

        public CrashReportWebViewInterface(WebView webView) {
            this.webView = webView;
        }

        @Override
        public String getUrl() {
            return webView.getUrl();
        }

        @Override
        public void setJavaScriptEnabled(boolean b) {
            webView.getSettings().setJavaScriptEnabled(b);
        }

        @Override
        public void loadUrl(String tag) {
            webView.loadUrl(tag);
        }

        @Override
        public void addJavascriptInterface(H5JavaScriptInterface h5JavaScriptInterface, String name) {
            webView.addJavascriptInterface(h5JavaScriptInterface, name);
        }

        @Override
        public CharSequence getContentDescription() {
            return webView.getContentDescription();
        }
    }


    private CrashReportWebViewInterface reportWebViewInterface;


    /**
     * Receives the raw progress value from onProgressChanged.
     */
    public static interface WebLoadListener {
        void onProgress(int i);
    }

    public static interface WebTitleListener {
        void onReceivedTitle(String s);
    }

    public static interface WebFileChooserListener {
        void onReceivedFileChooser();
    }
}
