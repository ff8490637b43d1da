/*
 * Runs image work on a dedicated HandlerThread that owns an EGL context, and returns results on a
 * looper the caller chooses. The constructor starts the thread and queues an init message first,
 * so EGL setup and onInitialize run before any request queued later by process. Each request goes
 * through the subclass's processRequest on the worker thread, and its response is posted back
 * through onResult. release queues an exit message that runs onRelease, frees the EGL surface and
 * context, and quits the thread.
 */
package com.ant.imagefilter.process;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alipay.multimedia.gles.EglCore10;

import javax.microedition.khronos.egl.EGLSurface;

/**
 * <p>
 * 用于处理GPU相关任务的HandlerThread。场景：调用Filter处理图像。
 * </p>
 * 使用时继承GPUProcessor并实现相应的方法
 */
public abstract class GPUProcessor<Request, Response> {
    /**
     * Runs on the worker looper and owns the EGL objects, which are set by the init message and
     * used only on this thread.
     */
    private final class ProcessorHandler extends Handler {
        private EglCore10 eglCore;
        private Looper looper;
        private EGLSurface surface;

        ProcessorHandler(Looper looper) {
            super(looper);
            this.looper = looper;
        }

        @Override
        public final void handleMessage(Message msg) {
            // The cast is unchecked; obj is null for init and exit messages and carries a request
            // only for work messages.
            final Request req = (Request) msg.obj;
            switch (msg.what) {
                case MSG_EXIT:
                    // Drops work messages still queued behind the exit message, so processRequest
                    // never runs after onRelease and the EGL release.
                    removeMessages(MSG_WORK);
                    // Subclass cleanup runs while the context is still current, before the surface
                    // and context are released.
                    onRelease();
                    eglCore.releaseSurface(surface);
                    eglCore.release();
                    try {
                        // Quitting the looper ends the worker thread; messages sent after this are
                        // not handled.
                        this.looper.quit();
                    } catch (Exception e) {
                        Log.e("GPUProcessor", e.getMessage());
                    }
                    break;
                case MSG_INIT:
                    // A 1x1 offscreen surface is enough to make the context current on this
                    // thread, so GL calls work without any window.
                    eglCore = new EglCore10();
                    surface = eglCore.createOffscreenSurface(1, 1);
                    eglCore.makeCurrent(surface);
                    onInitialize();
                    notifyReady();
                    break;
                case MSG_WORK:
                    // Requests are processed in the order they were queued; only the result is
                    // handed to the callback looper.
                    final Response resp = processRequest(req);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(resp);
                        }
                    });
                    break;
            }
        }
    }

    // message
    private static final int MSG_EXIT = 0, MSG_INIT = 1, MSG_WORK = 2;
    // callback
    private final Callback<Request, Response> callback;
    // ui thread handler
    private final Handler mainHandler;
    // error occurs during initialization
    private Throwable error;
    // thread initialized
    private boolean initialized;
    // work thread
    private HandlerThread workerThread;
    // work handler
    private ProcessorHandler workHandler;

    /**
     * 构造一个GPUProcessor
     * 
     * @param callback 回调
     * @param looper 结果回调的looper
     */
    public GPUProcessor(Callback<Request, Response> callback, Looper looper) {
        this.callback = callback;
        this.mainHandler = new Handler(looper);
        workerThread = new HandlerThread("filter_thread" + this);
        workerThread.start();

        // initialize handler
        workHandler = new ProcessorHandler(workerThread.getLooper());

        // send init msg
        workHandler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * 处理请求
     * 
     * @param request 请求
     */
    public final void process(Request request) {
        // Can be called right after construction: the init message was queued first, so this
        // request waits until EGL setup is done.
        workHandler.sendMessage(workHandler.obtainMessage(MSG_WORK, request));
    }

    /**
     * 释放资源
     */
    public final void release() {
        // Requests queued before this are still processed; requests queued after it are dropped by
        // the exit handler.
        workHandler.sendEmptyMessage(MSG_EXIT);
    }

    /**
     * 初始化完成
     */
    private void notifyReady() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // These fields are written only on the callback looper's thread.
                initialized = true;
                error = null;
                callback.onReady();
            }
        });
    }

    /**
     * 子类实现初始化
     */
    protected void onInitialize() {}

    /**
     * 在任务工作线程调用子类处理请求
     * 
     * @param request 请求
     * @return 处理结果
     */
    protected abstract Response processRequest(Request request);
    
    /**
     * 子类实现资源释放
     */
    protected void onRelease() {}

    /**
     * 回调接口
     */
    public static interface Callback<Req, Resp> {
        /**
         * 初始化完毕
         */
        void onReady();

        /**
         * 回调结果
         */
        void onResult(Resp response);
    }
}
