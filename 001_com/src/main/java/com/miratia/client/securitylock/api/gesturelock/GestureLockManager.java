/*
 * A process-wide singleton that stores the gesture-lock settings through SecurityUtils and opens
 * the lock screen. open, close and modify start GestureLockActivity in a new task with the
 * matching mode. The answer, hide-path flag, remaining tries and prompt-shown flag are read and
 * written directly through SecurityUtils, and the feature counts as on whenever the stored answer
 * is non-empty. The class also builds the dialogs for the first-use prompt, for running out of
 * tries and for a forgotten pattern. The last two branch on whether the user has a login password,
 * and their fallback is bindPhone, which chooses between a trade-password check, a set-password
 * prompt and phone entry.
 */
package com.miratia.client.securitylock.api.gesturelock;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.securitylock.api.R;
import com.miratia.client.securitylock.api.SecurityUtils;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 手势密码管理类
 * 开启、关闭、修改手势密码界面的入口，以及首次开启提示、超限与忘记手势密码的弹窗
 */
public class GestureLockManager {

    /**
     * These values are passed as the activity's "gesture_lock_type" extra; 1 is also the
     * activity's default.
     */
    public static final int GESTURE_LOCK_TYPE_OPEN = 1;
    public static final int GESTURE_LOCK_TYPE_CLOSE = 2;
    public static final int GESTURE_LOCK_TYPE_MODIFY = 3;
    /**
     * MAX_TIMES is the try count restored after a new pattern is saved and given to the lock view
     * as its total.
     */
    public static final int MAX_TIMES = 5;//最多错误次数5次

    /**
     * volatile makes a fully built instance visible to other threads once the double-checked lock
     * in getInstance has assigned it.
     */
    private static volatile GestureLockManager instance;

    /**
     * A cached copy only. getLeftTimes re-reads storage on every call and setLeftTimes writes
     * storage first, so the stored value is the one that counts.
     */
    private int leftTimes = MAX_TIMES;//剩余可尝试次数

    private SecurityUtils mSecurityUtils;

    private GestureLockManager() {
        mSecurityUtils = new SecurityUtils();
    }

    public static GestureLockManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (GestureLockManager.class) {
                if (instance == null) {
                    instance = new GestureLockManager();
                }
            }
        }
        return instance;
    }

    public void setAnswer(String answer) {
        mSecurityUtils.saveGestureLockAnswer(answer);
    }

    public String getAnswer() {
        return mSecurityUtils.getGestureLockAnswer();
    }

    public void setHidePath(boolean isHiddenPath) {
        mSecurityUtils.saveGestureLockIsHidePath(isHiddenPath);
    }

    public boolean isHidePath() {
        return mSecurityUtils.isHideGestureLockPath();
    }

    /**
     * 本地是否是首次提示相应操作,未开启状态
     */
    public boolean isFirst() {
        // True only when the user is logged in, the prompt has not yet been shown, and no answer
        // is stored. For example, a logged-in user who declined the prompt gets false from then
        // on.
        return UserManager.getInstance().getUserInfo().isHasLogin() && !mSecurityUtils.isShowedPromptGestureLock() && !isOpen();
    }

    public void setFirst(boolean isFirst) {
        // Inverted on purpose: setFirst(false) saves "prompt shown" as true.
        mSecurityUtils.saveGesturePromptIsShowed(!isFirst);
    }

    /**
     * 手势密码是否开启
     */
    public boolean isOpen() {
        return !StringUtils.isEmpty(mSecurityUtils.getGestureLockAnswer());
    }

    /**
     * 首次提示开启手势密码
     * 是否跳转到设置页面
     */
    public void first() {
        // Shows the dialog on whatever activity is currently on top, which must be a
        // FragmentActivity for this cast to succeed.
        final FragmentActivity activity = (FragmentActivity)
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        UserEventAnalysis.onCommenEvent(activity, "openpage", "page_home_gestures_popup");
        UserEventAnalysis.onCommenEvent(activity, "openpage", "page_setgestures_popup");

        // The dialog cannot be dismissed without choosing, and both buttons mark the prompt as
        // shown, so first() leads to at most one answered prompt per stored flag.
        ThAlertDialogHelper.build(activity)
                .cancelable(false)
                .contentGravity(Gravity.CENTER)
                .content(activity.getString(R.string.dialog_gesture_lock_msg))
                .cancelText(activity.getString(R.string.dialog_gesture_lock_cancel))
                .confirmText(activity.getString(R.string.dialog_gesture_lock_confirm))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        UserEventAnalysis.onCommenEvent(activity, "click", "clk_home_gestures_popup_now");
                        UserEventAnalysis.onCommenEvent(activity, "click", "clk_setgestures_popup_upload");
                        mSecurityUtils.saveGesturePromptIsShowed(true);
                        // Goes through getInstance, which is this same singleton.
                        GestureLockManager.getInstance().open();
                    }

                    @Override
                    public void onClickCancel() {
                        UserEventAnalysis.onCommenEvent(activity, "click", "clk_home_gestures_popup_later");
                        UserEventAnalysis.onCommenEvent(activity, "click", "clk_setgestures_popup_late");
                        mSecurityUtils.saveGesturePromptIsShowed(true);
                        // Posts 1095 only when the user declines; accepting opens the lock screen
                        // instead.
                        THBusinessBus.getInstance().post(1095);
                    }
                })
                .create()
                .show();
    }

    /**
     * 开启界面
     */
    public void open() {
        Intent intent = GestureLockActivity.newIntent(GestureLockManager.GESTURE_LOCK_TYPE_OPEN);
        // FLAG_ACTIVITY_NEW_TASK is required because the launch uses the application context, not
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()
                .startActivity(intent);
    }

    /**
     * 关闭界面
     */
    public void close() {
        Intent intent = GestureLockActivity.newIntent(GestureLockManager.GESTURE_LOCK_TYPE_CLOSE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()
                .startActivity(intent);
    }

    /**
     * 修改界面
     */
    public void modify() {
        Intent intent = GestureLockActivity.newIntent(GestureLockManager.GESTURE_LOCK_TYPE_MODIFY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()
                .startActivity(intent);
    }

    public int getLeftTimes() {
        // Refreshes the cache from storage on every call.
        leftTimes = mSecurityUtils.getGestureLockLeftTimes();
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        // Writes storage before the cache; the next getLeftTimes overwrites the cache from storage
        // in any case.
        mSecurityUtils.saveGestureLockLeftTimes(leftTimes);
        this.leftTimes = leftTimes;
    }

    /**
     * 获取手势超限弹窗
     *
     * @param isValidatePage 是否是在交易校验页面
     */
    public ThAlertDialogHelper getGestureLockTransBoundaryDialog(final MiratiaBaseActivity activity, final boolean isValidatePage) {

        // Read once when the dialog is built; both listeners use this captured value even if it
        // changes while the dialog is open.
        boolean hasLoginPwd = UserManager.getInstance().getUserInfo().hasLoginPwd;
        // The "without password" text and button appear only when there is no login password and
        // this is not a validation page. GestureLockActivity passes false, so there it depends
        // only on hasLoginPwd: false gives the without-password wording, true gives the
        // with-password wording.
        return ThAlertDialogHelper
                .build(activity)
                .content(activity.getString(
                        (!hasLoginPwd && !isValidatePage) ?
                                R.string.dialog_verify_trans_boundary_msg_gesture_lock_without_password :
                                R.string.dialog_verify_trans_boundary_msg_gesture_lock_with_password))
                .confirmText(activity.getString(
                        (!hasLoginPwd && !isValidatePage) ?
                                R.string.dialog_verify_trans_boundary_confirm_without_password :
                                R.string.dialog_verify_trans_boundary_confirm))
                .cancelText(activity.getString(R.string.dialog_verify_trans_boundary_cancel))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // The event name depends only on hasLoginPwd, not on isValidatePage.
                        UserEventAnalysis.onCommenEvent(activity, "click", hasLoginPwd ? "clk_gesture_popup_login" : "clk_gesture_check_popup_unlogin");
                        onGestureLockTransBoundaryDialogConfirm(activity, hasLoginPwd, isValidatePage);
                    }

                    @Override
                    public void onClickCancel() {
                        UserEventAnalysis.onCommenEvent(activity, "click", hasLoginPwd ? "clk_gesture_popup_later" : "clk_gesture_check_popup_unlater");
                    }
                })
                .create();

    }

    /**
     * @param hasLoginPwd    是否设置登录密码
     * @param isValidatePage 是否是在校验页面
     */
    private void onGestureLockTransBoundaryDialogConfirm(MiratiaBaseActivity activity, boolean hasLoginPwd, boolean isValidatePage) {

        // Uses the same condition as the dialog wording, so the action matches the text the user
        // confirmed.
        if (!hasLoginPwd && !isValidatePage) {
            //跳转绑定手机流程
            bindPhone(activity);
        }
        else {
            // This path opens the login bundle, clears the stored answer, posts 1052 so an open
            // GestureLockActivity finishes, and logs the user out.
            UserLoginSkipInterface.toUserLoginBundle("18706020",  0);
            //清除本地手势密码，退出登录并保留手机号
            GestureLockManager.getInstance().setAnswer("");
            EventBusUtils.post(1052);

            // The mobile number is read before LogoutUtils.logout and then saved in a fresh
            // UserInfo that carries only that number.
            String mobileNo = UserManager.getInstance().getUserInfo().getMobileNo();
            LogoutUtils.logout();

            UserInfo userInfo = new UserInfo();
            userInfo.setMobileNo(mobileNo);
            UserManager.getInstance().saveUserInfo(userInfo);

            // Finishes the activity that owned the dialog once the logout path has run.
            activity.finish();
        }
    }

    public void onForgetGestureLock(final MiratiaBaseActivity activity) {

        // With a login password, the user goes straight to the login-password check. Without one,
        // a dialog offers bindPhone, and cancelling it does nothing.
        boolean hasLoginPwd = UserManager.getInstance().getUserInfo().hasLoginPwd;
        //有登录密码时校验登录密码，否则弹窗提示绑定手机
        if (hasLoginPwd) {
            UserLoginSkipInterface.toLoginPwdCheck("18706020",  1);
        }
        else {

            ThAlertDialogHelper
                    .build(activity)
                    .content(activity.getString(R.string.dialog_forget_gesture_lock_bind_mobile_msg))
                    .confirmText(activity.getString(R.string.dialog_verify_trans_boundary_confirm_without_password))
                    .cancelText(activity.getString(R.string.dialog_verify_trans_boundary_cancel))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            bindPhone(activity);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    })
                    .create()
                    .show();
        }
    }

    public void bindPhone(FragmentActivity activity) {

        // bindPhone has three outcomes: an authenticated user with a trade password goes to the
        // trade-password check, an authenticated user without one gets a prompt to set one, and
        // anyone not authenticated goes to phone entry.
        if (CheckAuthHelper.getInstance().isAuth()) {
            if (CheckAuthHelper.getInstance().hasTraderPWD()) {
                UserLoginSkipInterface.toAccountCheckDealPsw("18706020");
            }
            else {
                showSetDealPswAlert(activity);
            }
        }
        else {
            UserLoginSkipInterface.toAccountInputPhone("18706020", "1");
        }

    }

    /**
     * Confirming opens the login bundle with argument 8; cancelling just closes the dialog.
     */
    private void showSetDealPswAlert(FragmentActivity activity) {

        ThAlertDialogHelper.build(activity)
                .content(activity.getString(R.string.please_set_deal_password))
                .confirmText(activity.getString(R.string.dialog_gesture_lock_confirm))
                .cancelText(activity.getString(R.string.dialog_gesture_lock_cancel))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        UserLoginSkipInterface.toUserLoginBundle("18706020",  8);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                })
                .create()
                .show();
    }


}
