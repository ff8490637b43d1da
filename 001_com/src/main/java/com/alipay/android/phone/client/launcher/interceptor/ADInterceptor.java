/*
 * Shows a one-image notice popup as a step in an interceptor chain. LauncherBusinessManager
 * injects the notice through setADInfo from the popup pre-request, so it must be set before the
 * chain reaches this step. With no notice, isChecked returns true, which is the pass case, as
 * doAction needs a notice to read. Each dialog click logs an analytics event and dismisses the
 * dialog, and the ad click then navigates with the full notice.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thcommonui.api.dialog.miratiaAppNoticeDialog.MiratiaAppNoticeDialog;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.log.THLog;

public class ADInterceptor implements Interceptor {
    private MiratiaBaseActivity mActivity;
    private AppNotice mADInfo;

    public ADInterceptor(MiratiaBaseActivity activity) {
        mActivity = activity;
    }

    public void setADInfo(AppNotice adInfo) {
        mADInfo = adInfo;
    }

    @Override
    public boolean isChecked() {
        return isShown(mADInfo);
    }

    @Override
    public void doAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doAction");
        // The page-open event is logged before the dialog is built and shown.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "page_advertise_popup");

        final MiratiaAppNoticeDialog adDialog = new MiratiaAppNoticeDialog();
        adDialog.setImgUrl(mADInfo.getImgUrl());
        adDialog.setNoticeId(mADInfo.getNoticeId());

        adDialog.setOnClickBtnListner(new MiratiaAppNoticeDialog.OnClickBtnListner() {
            @Override
            public void onClickColseImg() {
                UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_advertise_popup_close");
                // dismissAllowingStateLoss avoids the exception a plain dismiss raises after the
                // activity has saved its state.
                adDialog.dismissAllowingStateLoss();

            }

            @Override
            public void onClickAd() {
                UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_advertise_popup_now");
                adDialog.dismissAllowingStateLoss();
                // Navigation runs after dismissal and receives the notice with the forward fields
                // copied from the banner.
                H5AndNativeSkipManager.getInstance().appNoticeDailogSkip(mADInfo);
            }
        });
        adDialog.show(mActivity.getSupportFragmentManager(), "MiratiaAppNoticeDialog");

    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1090);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

    /**
     * Returns true for a missing notice, otherwise the preference flag keyed by notice id. For
     * example, id 42 reads key_ad_dialog_with_id_shown42, so each notice id has its own flag.
     */
    private boolean isShown(AppNotice noticeInfo) {
        if (noticeInfo == null) {
            return true;
        }
        return PreferencesUtils.getBoolean(mActivity,
                "key_ad_dialog_with_id_shown" + noticeInfo.getNoticeId());
    }
}
