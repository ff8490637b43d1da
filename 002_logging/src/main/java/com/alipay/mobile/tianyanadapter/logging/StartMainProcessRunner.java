/*
 * Runs the boot manager's two steps in order, refreshing the upload config before the upload, with
 * both inside one catch.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tianyanadapter.logging.strategy.BootUploadManager;

/**
 * 主进程启动后的日志逻辑：读取冷启动日志上传配置，命中时上传或记录。由 MainProcessStartValve 放到独立线程中执行。
 */
public class StartMainProcessRunner implements Runnable {

    @Override
    public void run() {
        try {
            BootUploadManager bootUploadManager = BootUploadManager.getInstance();
            bootUploadManager.updateUploadConfig();
            bootUploadManager.uploadLog();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("StartMainProcessRunner", e);
        }
    }
}
