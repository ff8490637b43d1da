package com.valvoza.shop.webcore.uicontroller;

/**
 * 进度条的监听
 */
public interface ProgressListener {
    /*
        0 --> 加载开始，重置
        0 < percent <= 10 --> 加载开始
        10 < percent < 95 --> 展示进度
        其他 --> 展示进度，然后完成
     */
    void onProgressChanged(int newProgress);
}
