/*
 * Builds the launch interceptors for one activity and runs them as a chain on the business bus.
 * Pre-interceptors fetch data and call back into this manager, which forwards each result to the
 * matching display interceptor through its setter. Each pre step therefore has to precede its
 * display step in the array given to check. The manager itself is the listener for the update,
 * protocol, popup and OCR pre-requests, so all these callbacks land here.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.app.ifinance.share.resp.cms.LegalResp;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thrpcservice.api.userRpcService.OcrStatusRpcHelper;

import java.util.List;

public class LauncherBusinessManager implements CheckUpdatePreInterceptor.OnCheckUpdatePreListener, ProtocolPreInterceptor.OnProtocolPreListener, AppNoticePreInterceptor.OnBonusPreListener,OCRPreInterceptor.OnOCRPreListener {
    public CheckUpdatePreInterceptor mCheckUpdatePreInterceptor;

    public CheckUpdateInterceptor mCheckUpdateInterceptor;

    public BindPhoneInterceptor mBindPhoneInterceptor;

    public  ProtocolPreInterceptor mProtocolPreInterceptor;
    public ProtocolInterceptor mProtocolInterceptor;

    public  AppNoticePreInterceptor mAppNoticePreInterceptor;
    public BonusInterceptor mBonusInterceptor;
    public ADInterceptor mADInterceptor;

    public OCRPreInterceptor mOCRPreInterceptor;
    public OCRInfoInterceptor mOCRInfoInterceptor;

    public GestureInterceptor mGestureInterceptor;

    public NotificationInterceptor mNotificationInterceptor;

    private MiratiaBaseActivity mActivity;

    public LauncherBusinessManager(MiratiaBaseActivity activity) {
        mActivity = activity;

        // Passing this makes the pre-interceptor's result arrive in onCheckUpdatePreCompleted.
        mCheckUpdatePreInterceptor = new CheckUpdatePreInterceptor(mActivity, this);
        mCheckUpdateInterceptor = new CheckUpdateInterceptor(mActivity);

        // Not among checkAll's steps; it runs only when passed to check directly.
        mBindPhoneInterceptor = new BindPhoneInterceptor();

        mProtocolPreInterceptor = new ProtocolPreInterceptor(mActivity,this);
        mProtocolInterceptor = new ProtocolInterceptor(mActivity);

        mAppNoticePreInterceptor = new AppNoticePreInterceptor(this);
        mBonusInterceptor = new BonusInterceptor(mActivity);
        mADInterceptor = new ADInterceptor(mActivity);

        mOCRPreInterceptor = new OCRPreInterceptor(this);
        mOCRInfoInterceptor = new OCRInfoInterceptor(mActivity);

        mGestureInterceptor = new GestureInterceptor();

        mNotificationInterceptor = new NotificationInterceptor(mActivity);
    }

    public void checkAll() {
        // Order: update pre then update, protocol pre then protocol, popup pre then ad then bonus,
        // OCR pre then OCR info, then gesture and notification. The popup pre-request fills at
        // most one of ad and bonus per response.
        check(mCheckUpdatePreInterceptor, mCheckUpdateInterceptor, mProtocolPreInterceptor, mProtocolInterceptor, mAppNoticePreInterceptor,mADInterceptor, mBonusInterceptor, mOCRPreInterceptor, mOCRInfoInterceptor,mGestureInterceptor,mNotificationInterceptor);
    }

    public void check(Interceptor... interceptors) {
        // The first argument is null; the activity and the steps go to the bus in the order given.
        THBusinessBus.getInstance().interceptor(null, mActivity, interceptors);
    }

    @Override
    public void onCheckUpdatePreCompleted(ForceUpdateResp updateInfo) {
        mCheckUpdateInterceptor.setUpdateInfo(updateInfo);
    }

    @Override
    public void onProtocolCompleted(LegalResp legalResp) {
        mProtocolInterceptor.setLegalResp(legalResp);
    }

    @Override
    public void onAdPreCompleted(AppNotice applInfo) {
        mADInterceptor.setADInfo(applInfo);
    }

    @Override
    public void onBonusPreCompleted(List<LotteryCard> cardList) {
        mBonusInterceptor.setCardList(cardList);
    }

    @Override
    public void onOCRPreCompleted(OcrStatusRpcHelper.OcrStatusBean bean) {
        mOCRInfoInterceptor.setOCRInfo(bean);
    }
}
