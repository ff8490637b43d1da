/*
 * Gates actions on the signed-in user's state: the auth flag and the trade-password flag from
 * UserManager's UserInfo, each counted as set only when it equals "1". The check methods return
 * true when the required flags are set. Otherwise they redirect, either by jumping straight to the
 * auth or login flow of the top micro application through UserLoginSkipInterface, or by first
 * showing a dialog whose confirm button does the jump. The auth dialog also records open, confirm
 * and cancel events through UserEventAnalysis, with event names chosen by whether the user already
 * has a name and ID card on file.
 */
package com.miratia.client.thcommonui.api.auth;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.user.UserManager;

public class UserAuthManager2 {

    private static UserAuthManager2 instance;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static UserAuthManager2 getInstance() {
        if (instance == null) {
            synchronized (UserAuthManager2.class) {
                instance = new UserAuthManager2();
            }
        }
        return instance;
    }

    public UserAuthManager2() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * Checks only the auth flag and, when it is not "1", jumps to auth without asking; the caller
     * gets false in that case.
     */
    public boolean checkUserAuthOnly() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean authed = "1".equals(userInfo.getAuthFlag());
        if (!authed) {
            skipToAuth();
        }
        return authed;
    }


    /**
     * Checks auth before the trade password, so an unauthed user goes to auth even if no password
     * is set; returns true only when both flags are "1".
     */
    public boolean checkUserAuthNoAlert(Activity activity) {
        boolean result = false;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean authed = "1".equals(userInfo.getAuthFlag());
        boolean hasDealPsw = "1".equals(userInfo.getTpwdFlag());
        // Id of the top micro application, handed to the jump calls below.
        String bundleId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        if (!authed) {
            skipToAuth();
        } else if (!hasDealPsw) {
            // Code 8 is passed with the app id to the login bundle; the trade-password dialog's
            // confirm button uses the same pair.
            UserLoginSkipInterface.toUserLoginBundle(bundleId, 8);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Dialog counterpart of checkUserAuthNoAlert: it makes the same checks in the same order, but
     * each missing step shows a dialog instead of jumping, and the result is false until both
     * flags are set.
     */
    public boolean checkUserAuthWithDealPswAlert(
            final FragmentActivity activity) {
        boolean result = false;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean authed = "1".equals(userInfo.getAuthFlag());
        boolean hasDealPsw = "1".equals(userInfo.getTpwdFlag());
        if (!authed) {
            // Already known to be unauthed here, so this only shows the auth dialog and result
            // stays false.
            checkUserAuthWithAlert(activity);
        } else if (!hasDealPsw) {
            showSetDealPswTipDialog(activity);
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Returns the auth flag as it is and shows the auth dialog when the flag is not set; the
     * dialog's confirm button is what jumps to auth.
     */
    public boolean checkUserAuthWithAlert(
              final  FragmentActivity activity) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean authed = "1".equals(userInfo.getAuthFlag());
        if (!authed) {
            showAuthAlertDialog(activity);
        }
        return authed;
    }

    private void showSetDealPswTipDialog(final FragmentActivity activity) {
        // A null activity shows nothing.
        if (activity != null) {
            final ThAlertDialog dialog = ThAlertDialog.newInstance();
            dialog.setMsg(activity.getString(R.string.set_deal_psw_tips));
            dialog.setThAlertDialogClickListener(new ThAlertDialogClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClickConfirm() {
                    // Closes the dialog, then jumps to the login bundle with code 8, as
                    // checkUserAuthNoAlert does.
                    dialog.dismiss();
                    UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 8);
                }

                @Override
                public void onClickCancel() {
                    dialog.dismiss();
                }
            });
            // Shown through the support fragment manager, which is why a FragmentActivity is
            // required.
            dialog.show(activity.getSupportFragmentManager(), "MiratiaAlertDialog");
        }
    }

    private void showAuthAlertDialog(final FragmentActivity activity) {
        // Unlike showSetDealPswTipDialog, there is no null check here, so activity must be
        // non-null.
        String title = activity.getString(R.string.auth_alert_title);
        String confirm = activity.getString(R.string.auth_alert_confirm);
        // Read once when the dialog is built; the click handlers use this final copy for their
        // event names, so the text and the events stay matched.
        final boolean hasNameAndIdCard = UserManager.getInstance().hasNameAndIdCard();
        String content;
        if (hasNameAndIdCard) {
            content = activity.getString(R.string.auth_alert_two_step);
        } else {
            content = activity.getString(R.string.auth_alert_four_step);
        }
        ConfirmAlertDialogHelper helper =
                ConfirmAlertDialogHelper.getInstance(
                        activity,
                         title,
                        content,
                        confirm,
                        new OnAlertDialogClickListner() {
                            {
                                if (Boolean.FALSE) {
                                    Log.v("hackbyte ", ClassVerifier.class.toString());
                                }
                            }

                            @Override
                            public void onClickConfirm() {
                                // Confirm jumps to auth first, then logs the click; cancel only
                                // logs.
                                skipToAuth();
                                if (hasNameAndIdCard) {
                                    UserEventAnalysis.onCommenEvent(
                                            activity,
                                            "click",
                                            "page_2_auth_alert_confirm");
                                } else {
                                    UserEventAnalysis.onCommenEvent(
                                            activity,
                                            "click",
                                            "page_4_auth_alert_confirm");
                                }
                            }

                            @Override
                            public void onClickCancle() {
                                if (hasNameAndIdCard) {
                                    UserEventAnalysis.onCommenEvent(
                                            activity,
                                            "click",
                                            "page_2_auth_alert_cancel");
                                } else {
                                    UserEventAnalysis.onCommenEvent(
                                            activity,
                                            "click",
                                            "page_4_auth_alert_cancel");
                                }
                            }
                        });
        helper.setContentGravity(Gravity.LEFT);
        helper.show();
        // The open event is logged after show, with page_2 or page_4 matching the text chosen
        // above.
        if (hasNameAndIdCard) {
            UserEventAnalysis.onCommenEvent(
                    activity,
                    "openpage",
                    "page_2_auth_alert");
        } else {
            UserEventAnalysis.onCommenEvent(
                    activity,
                    "openpage",
                    "page_4_auth_alert");
        }
    }

    private void skipToAuth() {
        // Looks up the top micro application's id at call time and jumps to auth with it.
        String bundleId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        UserLoginSkipInterface.toAuth(bundleId);
    }

}
