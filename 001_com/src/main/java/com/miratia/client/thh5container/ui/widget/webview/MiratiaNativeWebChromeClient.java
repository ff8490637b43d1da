/*
 * Chrome client that passes page titles and load progress to optional listeners and holds the
 * page's file-chooser requests until the host answers them. A request is stored in
 * mFilePathCallback (from onShowFileChooser) or mUploadMessage (from the openFileChooser forms).
 * Any earlier pending request of the same kind is first answered with null, and then
 * fileChooserListener is told. The host ends the request with picImgLoad or cancelUpdateImg, both
 * of which answer the stored callback and clear it. release drops the listeners, and the Activity
 * is held only weakly.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.client.thutils.api.log.THLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MiratiaNativeWebChromeClient extends WebChromeClient {
    /**
     * Pending single-file callback from the openFileChooser forms; at most one is held, and it is
     * cleared once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; at most one is held, and it is cleared
     * once answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private WebFileChooserListener fileChooserListener;
    private WebTitleListener titleListener;
    private WebLoadListener loadListener;
    /**
     * Held weakly so the client does not keep the Activity alive; getActivity returns null if it
     * was never set or has been collected.
     */
    private WeakReference<Activity> activityRefrence;

    public interface WebFileChooserListener {
        void onReceivedFileChooser();
    }

    public interface WebTitleListener{
        void onReceivedTitle(String title);
    }

    public interface WebLoadListener{
        void onProgress(int progress);
    }


    public void setFileChooserListener(WebFileChooserListener listener){
        this.fileChooserListener = listener;
    }

    public void setTitleListener(WebTitleListener listener){
        this.titleListener = listener;
    }

    public void setLoadListener(WebLoadListener listener){
        this.loadListener = listener;
    }

    public void setActivity(Activity activity){
        activityRefrence = new WeakReference<>(activity);
    }

    public Activity getActivity(){
        return activityRefrence == null ? null : activityRefrence.get();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleListener != null){
            titleListener.onReceivedTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (loadListener != null){
            loadListener.onProgress(newProgress);
        }
        // Called on every progress update, after the listener has been notified.
        CrashReport.setJavascriptMonitor(view, true);
    }


    /**
     * 拍照和选择照片功能
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback){
        // None of the three openFileChooser forms overrides a method; the older WebView calls them
        // by name. The accept type and capture hint are ignored, and all three lead to the same
        // handling.
        fileChooserUnderLCommon(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String accept){
        fileChooserUnderLCommon(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback,String acceptType,String capture){
        fileChooserUnderLCommon(valueCallback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
        // The earlier request is answered with null so the page is not left waiting when a new
        // chooser replaces it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;

        fileChooserCommon();
        // Returning true tells the WebView that this client will call filePathCallback itself,
        // later, through picImgLoad or cancelUpdateImg.
        return true;
    }


    private void fileChooserUnderLCommon(ValueCallback<Uri> uploadMsg){
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = uploadMsg;

        fileChooserCommon();
    }


    private void fileChooserCommon(){
        // The host is expected to open a camera or picker here and later call picImgLoad or
        // cancelUpdateImg; until then the page's request stays pending.
        if(fileChooserListener != null){
            fileChooserListener.onReceivedFileChooser();
        }

    }

    /**
     * 创建图片文件
     * @return
     * @throws IOException
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile puts extra characters between the "JPEG_<yyyyMMdd_HHmmss>_" prefix and
        // ".jpg" so names stay unique. It throws IOException if the public Pictures directory
        // cannot be written.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * 图片更新操作
     * @param capture true:拍照  false:相册选择
     * @param url 拍照生成的图片路径(选择时为空)
     */
    public void picImgLoad(boolean capture, final String url){

        // If neither callback is pending, the call does nothing.
        if(mUploadMessage != null || mFilePathCallback != null){
            // For picking from the album (capture false), the result is null whatever url is. For
            // a capture, a null or empty url still yields a one-element array holding
            // Uri.parse("").
            final Uri[] finalResults = capture ? ((url == null || "".equals(url)) ? new Uri[]{Uri.parse("")} : new Uri[]{Uri.parse(url)}) : null;
            if(mFilePathCallback != null){
                final ValueCallback<Uri[]> callback = mFilePathCallback;
                // The field is cleared before the task runs, so a new chooser request made during
                // the wait is stored separately and not answered with this result.
                mFilePathCallback = null;

                /*
                 * 这里使用异步线程，确保文件大小更新，待延迟结束，才调用JS返回上传方法{@see onReceiveValue}
                 */
                AsyncTask asyncTask = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        // The wait applies only to file: URIs. Null results and other schemes skip
                        // it, and the result is delivered as soon as the background step returns.
                        if (finalResults != null && finalResults.length > 0  && "file".equals(finalResults[0].getScheme())) {
                            File file = new File(finalResults[0].getPath());
                            long maxTime = 10 * 1000;
                            long intervalTime = 100;
                            long size = 0;
                            // The size is checked at most 10000 / 100 + 1 = 101 times, stopping at
                            // the first non-zero size. An unreadable file is logged and retried,
                            // so the wait can reach about 10 seconds.
                            for (long i = maxTime / intervalTime; size <= 0 && i >= 0; i--) {
                                FileInputStream channel = null;
                                try {
                                    channel = new FileInputStream(file);
                                    FileChannel size1 = channel.getChannel();
                                    size = size1.size();
                                } catch (IOException e) {
                                    THLog.error("MiratiaNativeWebChromeClient",e.getLocalizedMessage());
                                } finally {
                                    if (channel != null) {
                                        try {
                                            channel.close();
                                        } catch (IOException e) {
                                            THLog.error("MiratiaNativeWebChromeClient",e.getLocalizedMessage());

                                        }
                                    }
                                }
                                if (size <= 0) {
                                    try {
                                        Thread.sleep(intervalTime);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        // Delivered on the UI thread to the callback taken when this task started;
                        // the field was already cleared, so the next chooser does not answer it again.
                        callback.onReceiveValue(finalResults);
                    }
                };
                asyncTask.execute();
            }else if(mUploadMessage != null){
                // The legacy path answers at once, without waiting for the file, using the first
                // URI or null.
                if(finalResults != null && finalResults.length > 0){
                    mUploadMessage.onReceiveValue(finalResults[0]);
                }else{
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = null;
            }
        }
    }


    /**
     * 取消图片更新操作
     */
    public void cancelUpdateImg(){
        // Both pending callbacks are answered with null here.
        if(mUploadMessage != null){
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = null;
        if(mFilePathCallback != null){
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = null;
    }

    /**
     * Only the listeners are dropped; pending upload callbacks and the Activity reference are left
     * as they are.
     */
    public void release(){
        loadListener = null;
        titleListener = null;
        fileChooserListener = null;
    }



}
