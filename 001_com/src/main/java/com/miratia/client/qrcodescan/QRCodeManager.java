package com.miratia.client.qrcodescan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.miratia.client.qrcodescan.utils.CodeUtils;
import com.miratia.client.qrcodescan.utils.ImageUtil;
import com.miratia.client.qrcodescan.view.CreateQRCodeActivity;
import com.miratia.client.qrcodescan.view.GuideScanActivity;
import com.miratia.client.qrcodescan.view.QRScanActivity;
import com.miratia.client.thutils.api.PreferencesUtils;

/**
 * 对外的接口
 */
public class QRCodeManager {
    /**
     * Request code for the gallery pick. handleResult decodes only results that carry this code.
     */
    public static final int REQUEST_SELECT_IMAGE = 112;

    //标识是否第一次扫描
    public static String SP_KEY_IS_NOT_FIRST_SCAN = "is_not_first_scan";

    /**
     * 单例实现
     */
    public static QRCodeManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call, when the JVM first loads SingletonHolder.
         */
        private static QRCodeManager instance = new QRCodeManager();
    }

    /**
     * These fields hold what the latest start call passed in, until it is no longer needed. Each
     * call overwrites them, so only the newest listener and parser are ever used.
     */
    private Activity mContext;
    private Context mAppContext;
    private OnScanResultListener onScanResultListener;
    private BaseQRCodeParser parser;

    /**
     * 带回调的开启二维码扫描
     *
     * @param context  Activity
     * @param listener OnScanResultListener
     */
    public void startQRCodeScan(Activity context, OnScanResultListener listener) {
        startQRCodeScan(context, listener, null);
    }

    /**
     * 带结果解析的色带回调的开启二维码扫描
     *
     * @param context  Activity
     * @param listener OnScanResultListener
     * @param parser   BaseQRCodeParser(结果解析类)
     */
    public void startQRCodeScan(Activity context, OnScanResultListener listener, BaseQRCodeParser parser) {
        this.mContext = context;
        this.onScanResultListener = listener;
        // With a null parser, scanFinish hands the raw scan text to the listener unchanged.
        this.parser = parser;
        ZXingLibrary.initDisplayOpinion(mContext.getApplicationContext());

        // Unless this flag reads true, the guide screen opens instead of the scanner.
        boolean isNotFirstScan = PreferencesUtils.getBoolean(mContext, SP_KEY_IS_NOT_FIRST_SCAN);
        if (!isNotFirstScan) {
            Intent intent = new Intent(mContext.getApplicationContext(), GuideScanActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext.getApplicationContext(), QRScanActivity.class);
            mContext.startActivity(intent);
        }
        mAppContext = mContext.getApplicationContext();
        mContext = null;
    }

    /**
     * 从相册选择二维码图片进行识别
     *
     * @param context Activity
     */
    public void startDroidQRCode(Activity context) {//选择二维码
        this.mContext = context;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The pick is returned to the caller's onActivityResult, which must forward it to
        // handleResult.
        mContext.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
        mAppContext = mContext.getApplicationContext();
        mContext = null;
    }

    /**
     * 创建二维码
     *
     * @param context Activity
     */
    public void startCreateQRCode(Activity context) {
        this.mContext = context;
        Intent intent = new Intent(mContext.getApplicationContext(), CreateQRCodeActivity.class);
        mContext.startActivity(intent);
        mAppContext = mContext.getApplicationContext();
        mContext = null;
    }

    /**
     * 三方或选择二维码回来的数据处理
     *
     * @param requestCode onActivityResult(int requestCode, int resultCode, Intent result)的requestCode
     * @param resultCode  onActivityResult(int requestCode, int resultCode, Intent result)的resultCode
     * @param result      onActivityResult(int requestCode, int resultCode, Intent result)的result
     * @return 识别出的二维码内容，失败时为空字符串
     */
    public String handleResult(int requestCode, int resultCode, Intent result) {
        String resultStr = "";
        // A cancelled pick, another request code, a null intent and any exception all give an
        // empty string.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SELECT_IMAGE: {
                    if (null == result) {
                        resultStr = "";
                    } else {
                        Uri selectedImage = result.getData();
                        try {
                            // Uses the application context stored by the most recent start call.
                            String path = ImageUtil.getImageAbsolutePath(mAppContext, selectedImage);
                            resultStr = CodeUtils.analyzeBitmap(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultStr = "";
                        }
                    }
                }
                break;
                default: {
                    resultStr = "";
                }
                break;
            }
        } else {
            resultStr = "";
        }
        return resultStr;
    }

    /**
     * 扫描完成后回调处理扫描结果或处理解析数据
     *
     * @param result 扫描结果
     */
    public void scanFinish(String result) {
        // The parser runs first, so the listener gets the parsed value.
        if (null != parser) {
            result = parser.parser(result);
        }
        if (null != onScanResultListener) {
            onScanResultListener.onScanResult(result);
        }
        onScanResultListener = null;
        parser = null;
    }

    /**
     * 扫描结果回调
     *
     * @see BaseQRCodeParser
     * @see QRCodeManager#startQRCodeScan(Activity, OnScanResultListener, BaseQRCodeParser)
     */
    public interface OnScanResultListener {
        void onScanResult(String result);
    }
}
