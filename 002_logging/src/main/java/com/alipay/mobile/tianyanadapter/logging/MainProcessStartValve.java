/*
 * Starts StartMainProcessRunner on a new thread named MainProcessStartThread, so run returns
 * immediately.
 */
package com.alipay.mobile.tianyanadapter.logging;

/**
 * 在独立线程中触发主进程的启动逻辑
 */
public class MainProcessStartValve implements Runnable {

    @Override public void run() {
        Thread mainThread = new Thread(new StartMainProcessRunner());
        mainThread.setName("MainProcessStartThread");
        mainThread.start();
    }
}
