/*
 * Process-wide singleton for the fingerprint unlock setting. It checks for fingerprint hardware
 * and enrolled fingerprints by creating a fresh FingerPrintIdentify for each query. It reads and
 * writes the open flag and the failed-open time through SecurityUtils. It also launches the
 * opening screen, turns the feature off, and builds two alert dialogs. Confirming the change
 * dialog sends the user to the login bundle and logs out, keeping only the mobile number.
 */
package com.miratia.client.securitylock.api.fingerprint;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.securitylock.api.R;
import com.miratia.client.securitylock.api.SecurityUtils;
import com.miratia.client.securitylock.api.fingerprint.base.BaseFingerprint;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

public class FingerPrintManager {

    public static final int MAX_TIMES = 5;

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * reference to a partly constructed instance.
     */
    private static volatile FingerPrintManager instance;

    private Context mContext;

    private SecurityUtils mSecurityUtils;

    private FingerPrintManager() {
        // Keeps the application context rather than an activity, so the long-lived singleton does
        // not hold on to a screen.
        mContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        mSecurityUtils = new SecurityUtils();
    }

    public static FingerPrintManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (FingerPrintManager.class) {
                if (instance == null) {
                    instance = new FingerPrintManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否拥有指纹硬件设备
     */
    public boolean enabled() {
        // Creates a throwaway identifier whose listener discards exceptions, so a failure during
        // the check is swallowed rather than reported.
        FingerPrintIdentify fingerPrintIdentify = new FingerPrintIdentify(mContext, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        });
        return fingerPrintIdentify.isHardwareEnable();
    }

    /**
     * 是否已经注册有指纹
     */
    public boolean isRegistered() {
        // Same throwaway pattern as enabled(); any exception raised during the check is discarded.
        FingerPrintIdentify fingerPrintIdentify = new FingerPrintIdentify(mContext, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        });
        return fingerPrintIdentify.isRegisteredFingerprint();
    }

    /**
     * 是否开通指纹
     */
    public boolean isOpen() {
        // Reads the stored flag on every call instead of caching it in this object.
        return mSecurityUtils.isFingerPrint();
    }

    public void setOpen(boolean isOpen) {
        mSecurityUtils.saveFingerPrint(isOpen);
    }

    public void recordOpenFailedTime(long time) {
        mSecurityUtils.saveFingerOpenFailedTime(time);
    }

    /**
     * 指纹开启时间限制
     */
    public boolean isFingerOpenEnableByTime() {
        return mSecurityUtils.isFingerOpenEnableByTime();
    }

    /**
     * 开启指纹
     */
    public void open() {
        Intent intent = FingerPrintActivity.newIntent();
        // Required because the activity is started from an application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().startActivity(intent);
    }

    /**
     * 关闭指纹
     */
    public void close() {
        // Unlike opening, closing needs no fingerprint check: the flag is cleared directly, and
        // the same event 1059 as a successful open is posted.
        FingerPrintManager.getInstance().setOpen(false);
        ToastUtil.showMsg(R.string.finger_print_close_succeed);
        EventBusUtils.post(1059);
    }

    /**
     * 指纹角标穿透弹窗
     */
    public ThAlertDialogHelper getFingerPrintTransBoundaryDialog(final MiratiaBaseActivity activity){
        // No listener is set and cancel is hidden, so this dialog shows only a confirm button with
        // no action attached here.
        ThAlertDialogHelper alerDialog = ThAlertDialogHelper
                .build(activity)
                .content(activity.getString(R.string.dialog_verify_trans_boundary_msg_finger_print))
                .confirmText(activity.getString(R.string.dialog_verify_trans_boundary_confirm_finger_print))
                .showCancel(false)
                .create();

        return alerDialog;
    }

    /**
     * 指纹变更弹窗
     */
    public ThAlertDialogHelper getFingerPrintChangeDialog(final MiratiaBaseActivity activity) {
        // Confirming leads to the login flow and a logout, while cancelling does nothing.
        ThAlertDialogHelper alerDialog = ThAlertDialogHelper
                .build(activity)
                .content(activity.getString(R.string.dialog_finger_print_change_msg))
                .confirmText(activity.getString(R.string.dialog_verify_trans_boundary_confirm))
                .cancelText(activity.getString(R.string.dialog_verify_trans_boundary_cancel))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        onFingerPrintTransBoundaryDialogConfirm(activity);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).create();

        return alerDialog;
    }

    private void onFingerPrintTransBoundaryDialogConfirm(final MiratiaBaseActivity activity) {
        UserLoginSkipInterface.toUserLoginBundle("18706001", 0);
        // The mobile number is read before logout and saved afterwards in a fresh UserInfo. The
        // number therefore carries across the logout, but no other user field is copied.
        String mobile = UserManager.getInstance().getUserInfo().getMobileNo();
        LogoutUtils.logout();
        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNo(mobile);
        UserManager.getInstance().saveUserInfo(userInfo);
        // Closes the activity that showed the dialog after the login navigation has been
        // requested.
        activity.finish();
    }
}
