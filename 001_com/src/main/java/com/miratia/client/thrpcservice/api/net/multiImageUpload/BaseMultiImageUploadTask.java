/*
 * Uploads a list of local image files one at a time behind a progress dialog and reports the
 * results to a MultiImageUploadListener. start builds one ImageUploadTask per path into
 * mTaskQueue, shows the dialog and runs the head task. Each task's completion or error callback
 * reports any failure, posts a progress message to the main-thread handler and calls
 * checkFinishAllTasks, which starts the next queued task or, once the queue is empty, delivers the
 * collected images. Subclasses choose the request for each file and how a success response becomes
 * a T in mUploadedImages.
 */
package com.miratia.client.thrpcservice.api.net.multiImageUpload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thrpcservice.api.widget.OnAlertDialogClickListner;
import com.miratia.client.thrpcservice.api.widget.RpcProgressDialogHelper;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.ListUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * 图片上传task
 */

public abstract class BaseMultiImageUploadTask<T> {
    protected static final String TAG = BaseMultiImageUploadTask.class.getSimpleName();

    /**
     * 单张图片上传完成
     */
    protected static final int MSG_SINGLE_IMAGE_UPLOAD_FINISH = 1001;

    /**
     * 上传图片集的路径（list）
     */
    protected ArrayList<String> mImagePaths = new ArrayList<>();

    /**
     * 图片上传队列
     */
    protected LinkedBlockingQueue<ImageUploadTask> mTaskQueue = new LinkedBlockingQueue<>();

    /**
     * 已上传的图片（结构由具体图片信息类决定）
     */
    protected ArrayList<T> mUploadedImages = new ArrayList<>();

    /**
     * 图片上传是否已取消
     */
    protected AtomicBoolean mCanceled = new AtomicBoolean();

    /**
     * 文件总大小(在开始上传前计算)
     */
    protected long mTotalUploadSize;

    /**
     * 已上传文件大小(在每张图片上传完成后更新)
     */
    protected long mUploadedSize;

    /**
     * Created in start; cancel, checkFinishAllTasks and the handler all use it, so start must run
     * before any of them.
     */
    protected RpcProgressDialogHelper mProcessDialog;

    protected MultiImageUploadListener mMultiImageUploadListener;

    /**
     * Held weakly so the task does not keep the activity alive; start returns early if the
     * activity is gone, and the handler reads it again for every progress string.
     */
    protected WeakReference<BaseFragmentActivity> mContextRef;

    /**
     * Only stores the arguments; nothing is queued or uploaded until start, and the given list is
     * kept by reference in place of the default empty one.
     */
    protected BaseMultiImageUploadTask(BaseFragmentActivity context, ArrayList<String> imagePaths,
            MultiImageUploadListener multiImageUploadListener) {
        mContextRef = new WeakReference<>(context);
        mImagePaths = imagePaths;
        mMultiImageUploadListener = multiImageUploadListener;
    }

    /**
     * 开始
     */
    public void start() {
        initInternal();
        // An empty queue means no paths were given or queuing failed before the first task, so no
        // dialog appears and the listener is never called.
        if (mTaskQueue.isEmpty() || mContextRef.get() == null)
            return;
        try {
            mProcessDialog = RpcProgressDialogHelper.getInstance(
                    mContextRef.get(), mContextRef.get().getString(R.string.alert_image_upload_start), new OnAlertDialogClickListner() {
                        @Override
                        public void onClickConfirm() {
                            // 此处不提供
                        }

                        @Override
                        public void onClickCancle() {
                            // Cancel only sets the flag and closes the dialog; the upload in
                            // flight still finishes, and its callback does the cleanup.
                            BaseMultiImageUploadTask.this.cancel();
                        }
                    });
            mProcessDialog.setShowButton(true, false);
            mProcessDialog.show();
            // Initial text shows image 1 of the total at 0 percent.
            mProcessDialog.setContent(mContextRef.get().getString(R.string.alert_image_uploading, 1, 0, mImagePaths.size()));
            // take removes the head before running it, so the queue holds only waiting tasks; each
            // later task is started from checkFinishAllTasks after the previous one ends.
            mTaskQueue.take().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues one task per path in list order and sums the file sizes for progress; File.length
     * gives 0 for a file it cannot read. An exception stops the loop, keeps the tasks already
     * queued and leaves mTotalUploadSize unset.
     */
    private void initInternal() {
        if (!ListUtils.isEmpty(mImagePaths)) {
            long totalSize = 0;
            int size = mImagePaths.size();
            try {
                for (int i = 0; i < size; i++) {
                    // One tag per task (+ i): removeTask(tag) must not drop the next queued task.
                    long tag = SystemClock.elapsedRealtime() + i;
                    ImageUploadTask client = createUploadTask(mImagePaths.get(i), i);
                    if (client != null) {
                        client.setTag(tag);
                        mTaskQueue.put(client);
                    }
                    totalSize += new File(mImagePaths.get(i)).length();
                }
                mTotalUploadSize = totalSize;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pos is the path's index; it is passed to the listener on failure and to the handler for
     * progress.
     */
    private ImageUploadTask createUploadTask(final String imagePath, final int pos) {
        ImageUploadTask client = new ImageUploadTask();
        client.setPostDataStruct(createPostDataStruct(imagePath));
        client.setUploadFileSubscriber(new UploadFileTask().new UploadFileSubscriber() {
            @Override
            protected void onUploadCompleted(ResponseDao<String> responseDao) {
                // A null response does nothing: no failure is reported, no progress is posted and
                // the next task is not started.
                if (responseDao != null) {
                    int errorCode = responseDao.getState();
                    // Only state 200 counts as success; the body is then parsed by the subclass,
                    // and a JSONException there is reported as a failure for this position.
                    if (errorCode == 200) {
                        try {
                            doOnUploadSingleImageSuccess(imagePath, responseDao.getT());
                        } catch (JSONException e) {
                            if (mMultiImageUploadListener != null) {
                                mMultiImageUploadListener.onUploadFail(e, pos);
                            }
                            e.printStackTrace();
                        }
                    } else {
                        // Any other state is reported with its code, e.g. "error code = 500", and
                        // the batch carries on.
                        if (mMultiImageUploadListener != null) {
                            mMultiImageUploadListener.onUploadFail(new IllegalStateException("network error, error code = " + errorCode), pos);
                        }
                    }
                    // Progress counts the image whether it succeeded or failed, and the message is
                    // posted before the next upload starts.
                    Message msg = Message.obtain();
                    msg.what = MSG_SINGLE_IMAGE_UPLOAD_FINISH;
                    msg.arg1 = pos;
                    mMainHandler.sendMessage(msg);
                    checkFinishAllTasks(client.getTag());
                }
            }

            @Override
            protected void onUploadError() {
                // An error with no response is reported as "error code = none" and then advances
                // the batch like a completed upload.
                if (mMultiImageUploadListener != null) {
                    mMultiImageUploadListener.onUploadFail(new IllegalStateException("network error, error code = none"), pos);
                }
                Message msg = Message.obtain();
                msg.what = MSG_SINGLE_IMAGE_UPLOAD_FINISH;
                msg.arg1 = pos;
                mMainHandler.sendMessage(msg);
                checkFinishAllTasks(client.getTag());
            }
        });
        return client;
    }

    /**
     * 检查是否已经全部上传完成
     */
    private void checkFinishAllTasks(Object tag) {
        // 在用户主动取消的情况直接结束，关闭ProgressDialog并取消剩余任务
        if (mCanceled.get()) {
            // After cancel, the next callback ends the batch: waiting tasks are cancelled and
            // dropped and the collected images cleared, so onUploadSuccess is never called.
            mProcessDialog.dismiss();
            cancelAllPendingTasks();
            return;
        }
        // 正常情况下上传完成一张图片动态执行下一张
        removeTask(tag);
        // Uploads run one at a time, so an empty queue here means every image has had its
        // callback.
        if (mTaskQueue.isEmpty()) {
            mProcessDialog.dismiss();
            if (mMultiImageUploadListener != null) {
                // Success is judged by count: with 3 paths and 2 parsed images allUploaded is
                // false and the list holds only those 2.
                boolean isAllSucc = mUploadedImages.size() == mImagePaths.size();
                mMultiImageUploadListener.onUploadSuccess(mUploadedImages, isAllSucc);
            }
        } else {
            try {
                // take would block on an empty queue, but this branch runs only when a task is
                // waiting.
                mTaskQueue.take().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从任务队列中移除已完成的上传任务
     */
    private void removeTask(Object tag) {
        // Finds the first queued task whose tag equals the given one; tags are boxed Long values,
        // so equals compares their numbers. Nothing changes if no task matches.
        for (ImageUploadTask imageUploadTask : mTaskQueue) {
            Object objTag = imageUploadTask.getTag();
            if (tag.equals(objTag)) {
                mTaskQueue.remove(imageUploadTask);
                break;
            }
        }
    }

    /**
     * 取消上传任务
     */
    public void cancel() {
        // Atomic because it is read in the upload callbacks.
        mCanceled.set(true);
        mProcessDialog.dismiss();
    }

    private void cancelAllPendingTasks() {
        for (ImageUploadTask imageUploadTask : mTaskQueue) {
            // Asks the shared uploader to cancel each waiting request by its PostDataStruct before
            // the queue is cleared.
            UploadFileTask.getInstance().cancleTask(imageUploadTask.getPostDataStruct());
        }
        mTaskQueue.clear();
        mUploadedImages.clear();
        // Logged after clear, so the count shown is always 0.
        LoggerFactory.getTraceLogger().info(TAG, "cancel, remain task = " + mTaskQueue.size());
    }

    /**
     * 单个任务上传其一
     *
     * @param filePath 文件路径
     * @return 单个任务上传其一的参数
     */
    protected abstract UploadFileTask.PostDataStruct createPostDataStruct(String filePath);

    /**
     * 单张图片上传完成
     *
     * @param imagePath    图片的本地路径
     * @param responseData 上传的响应信息（例如{"sucFlag":"1","msgTip":"成功!","dealCode":"0","payload":"uploadPhotos/02.jpg"}）
     */
    protected abstract void doOnUploadSingleImageSuccess(String imagePath, String responseData) throws JSONException;


    /**
     * Bound to the main looper so the dialog's progress and text change on the UI thread, whatever
     * thread sends the message.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SINGLE_IMAGE_UPLOAD_FINISH:
                    int position = msg.arg1;
                    File file = new File(mImagePaths.get(position));
                    // Each finished file adds its size, failed or not: sizes 100, 200 and 100 give
                    // 25, 75 and 100 percent.
                    mUploadedSize += file.length();
                    int progress = (int) (((float) mUploadedSize / mTotalUploadSize) * 100);
                    int numberOfTasks = mImagePaths.size();
                    mProcessDialog.setProgress(progress);
                    // Before the last image the text names the next one as position + 2, counting
                    // from 1: after index 0 of 3 it shows image 2; after the last it shows the
                    // finish text.
                    if (position < numberOfTasks - 1) {
                        mProcessDialog.setContent(mContextRef.get().getString(R.string.alert_image_uploading, position + 2, progress, numberOfTasks));
                    } else {
                        mProcessDialog.setContent(mContextRef.get().getString(R.string.alert_image_upload_finish));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
