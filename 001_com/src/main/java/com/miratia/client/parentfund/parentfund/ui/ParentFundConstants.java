/*
 * Holds integer codes for the stages of loading an image: prepare, loading, failed and succeeded,
 * numbered 1 to 4.
 */
package com.miratia.client.parentfund.parentfund.ui;

public class ParentFundConstants {

    /**
     * 图片加载状态-准备加载
     */
    public static final int IMAGE_LOAD_STATUS_PREPARE = 1;
    /**
     * 图片加载状态-加载中...
     */
    public static final int IMAGE_LOAD_STATUS_LOADING = 2;
    /**
     * 图片加载状态-加载失败
     */
    public static final int IMAGE_LOAD_STATUS_FAIL = 3;
    /**
     * 图片加载状态-加载成功
     */
    public static final int IMAGE_LOAD_STATUS_SUCCESS = 4;

}
