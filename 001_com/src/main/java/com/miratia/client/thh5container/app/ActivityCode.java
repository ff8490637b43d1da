/*
 * Defines two distinct int request codes, 5 and 6, that let one activity-result handler tell its
 * two launch sources apart; the constructor does nothing at run time.
 */
package com.miratia.client.thh5container.app;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Description
 * 存放Activity的requestCode
 */
public class ActivityCode {
    public ActivityCode() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    //拍照返回
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5;
    //选择相册
    public static final int PHOTO_REQUEST_GALLERY = 6;
}
