/*
 * Decides whether the current user passes the high-end user checks. It runs them in a fixed order
 * against the top activity: login, real-name authentication, personal and tax information, then
 * risk test. It returns true only when every check passes and stops at the first failure. The only
 * dialog shown from this class is for a missing login.
 */
package com.miratia.client.fund.app.heightend;

import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 高端用户校验工具类
 */

public class HeightEndCheckUtils {

    public static boolean check() {

        // The top activity comes from a reference whose get() may return null; in that case no
        // check runs and the result is false.
        FragmentActivity activity = (FragmentActivity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (null == activity) {
            return false;
        }

        // 用户登陆
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            showLoginDialog(activity);
            return false;
        }

        // 用户完成实名认证
        if (!CheckAuthHelper.getInstance().isAuth(activity)) {
            return false;
        }

        // 是否完善个人信息和税务信息
        if (!CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(activity.getSupportFragmentManager())) {
            return false;
        }

        // 是否风测
        if (!CheckRiskHelper.getInstance().checkRiskTestValidOnly(activity.getSupportFragmentManager())) {
            return false;
        }

        return true;
    }

    private static void showLoginDialog(FragmentActivity activity) {
        // The title is empty. Confirming opens the login bundle with the arguments shown, and
        // cancel does nothing here.
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(activity, "", activity.getString(R.string.fundprivate_logintip), activity.getString(R.string.fundprivate_gologin), new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
            }

            @Override
            public void onClickCancle() {

            }
        });
        helper.setShowButton(true, true);
        helper.show();
    }
}
