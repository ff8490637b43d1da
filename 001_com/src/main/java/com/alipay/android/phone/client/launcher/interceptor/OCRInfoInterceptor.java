/*
 * Decides whether to show an OCR prompt at launch. It uses an OCR status record handed in through
 * setOCRInfo, plus a flag raised by a bus event. The constructor subscribes to the business bus,
 * tied to the activity and Lifecycle ON_RESUME, and bus event 1105 sets the flag. While the flag
 * is set, isChecked passes. doAction shows the OCR alert and passes whether the upload status is
 * "1".
 */
package com.alipay.android.phone.client.launcher.interceptor;

import android.arch.lifecycle.Lifecycle;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thrpcservice.api.userRpcService.OcrStatusRpcHelper;
import com.miratia.client.thutils.api.log.THLog;

public class OCRInfoInterceptor implements Interceptor {
    private MiratiaBaseActivity mActivity;
    private OcrStatusRpcHelper.OcrStatusBean mOCRInfo;
    /**
     * Set to true by event 1105 and never cleared in this class, so once raised it keeps isChecked
     * true for this instance's lifetime.
     */
    private boolean isChooseLater;

    public OCRInfoInterceptor(MiratiaBaseActivity activity) {
        mActivity = activity;
        THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>() {
                    @Override
                    public void onReceived(Event event) {
                        if (1105 == event.getId()) {
                            isChooseLater = true;
                        }
                    }
                }, Event.class, mActivity,
                Lifecycle.Event.ON_RESUME);
    }

    public void setOCRInfo(OcrStatusRpcHelper.OcrStatusBean OCRInfo) {
        mOCRInfo = OCRInfo;
    }

    @Override
    public boolean isChecked() {
        // Passes when there is no record, when uploadStatus is "1" and approveStatus is anything
        // but "3", or when the flag is set. For example, uploadStatus "1" with approveStatus "3"
        // fails unless the flag is set.
        return mOCRInfo == null || ("1".equals(mOCRInfo.uploadStatus) && !"3".equals(mOCRInfo.approveStatus))
                || isChooseLater;
    }

    @Override
    public void doAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doAction");
        // isChecked returns false only when mOCRInfo is non-null, which is the state this line
        // reads.
        CheckOcrAndCertDateHelper.showOcrAlertLogin(mActivity, "1".equals(mOCRInfo.uploadStatus));
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1092);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

}
