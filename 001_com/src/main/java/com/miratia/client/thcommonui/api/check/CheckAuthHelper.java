/*
 * Checks two flags on the current user from UserManager: identity authentication and whether a
 * trade password is set. Each counts as true only when the flag equals "1". Each check comes in
 * three forms: status only, status plus a jump to the matching page, and status plus a confirm
 * dialog on a given activity. When an activity is given, the dialog is shown and no direct jump
 * happens. Jumps go through UserLoginSkipInterface with the app id of the current top micro
 * application.
 */
package com.miratia.client.thcommonui.api.check;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 验证检查帮助类
 */

public class CheckAuthHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CheckAuthHelper  instance;

    public static CheckAuthHelper getInstance() {
        if(instance == null) {
            synchronized(CheckAuthHelper.class) {
                instance = new CheckAuthHelper();
            }
        }
        return instance;
    }

    public boolean isAuth(){
        // Any other flag value, including null, counts as not authenticated.
        return "1".equals(UserManager.getInstance().getUserInfo().getAuthFlag());
    }

    /**
     * 是否已做身份认证,并检查未认证跳转到认证首页
     * @param gotoIfNotAuth false 只返回状态，true 未认证跳转到个人认证首页
     * @return true 已经认证过  false 未认证
     */
    public boolean isAuth(boolean gotoIfNotAuth){
       return isAuth(gotoIfNotAuth, null);
    }

    /**
     * 是否已做身份认证,并检查未认证弹出提示
     * @param activity 宿主
     * @return true 已经认证过  false 未认证
     */
    public boolean isAuth(FragmentActivity activity){
        return isAuth(false, activity);
    }

    /**
     * An activity takes priority over the jump flag. With neither, the method only returns false.
     */
    private boolean isAuth(boolean gotoIfNotAuth, FragmentActivity activity){
        boolean isAuth = isAuth();
        if (isAuth){
            return true;
        }else if (activity != null){
            showAuthTipDialog(activity);
        } else if (gotoIfNotAuth){
            toAuth();
        }

        return false;
    }

    public boolean hasTraderPWD(){
        return "1".equals(UserManager.getInstance().getUserInfo().getTpwdFlag());
    }

    /**
     * 是否有交易密码，并检查无交易密码跳转到设置交易密码页面
     * @param gotoIfNotTraderPwd false 只返回状态，true 跳转到设置交易密码页面
     * @return true 有交易密码 false 没有交易密码
     */
    public boolean hasTraderPWD(boolean gotoIfNotTraderPwd){
        return hasTraderPWD(gotoIfNotTraderPwd, null);
    }

    /**
     * 是否有交易密码，并检查无交易密码弹出提示
     * @param activity 宿主
     * @return true 有交易密码 false 没有交易密码
     */
    public boolean hasTraderPWD(FragmentActivity activity){
        return hasTraderPWD(false, activity);
    }

    private boolean hasTraderPWD(boolean gotoIfNotTraderPwd, FragmentActivity activity){
        boolean hasTraderPWD = hasTraderPWD();
        if (hasTraderPWD){
            return true;
        }else if (activity != null){
            showTraderPWDTipDialog(activity);
        }else if(gotoIfNotTraderPwd){
            toTraderPWD();
        }

        return false;
    }

    public void showAuthTipDialog(final FragmentActivity activity){
        // A page-open event is logged before the dialog is built.
        UserEventAnalysis.onCommenEvent(activity, "openpage", "page_auth_buy_popup");

        UserManager.getInstance().hasNameAndIdCard();
        // The dialog cannot be cancelled, so the user must press a button. Confirm logs a click
        // and jumps to authentication, and cancel only logs a click.
        ThAlertDialogHelper.build(activity)
                .cancelable(false)
                .title(activity.getString(R.string.auth_tip_dialog_title))
                .content(activity.getString(R.string.auth_tip_dialog_content))
                .cancelText(activity.getString(R.string.auth_tip_dialog_cancel))
                .cancelBtnColor(ContextCompat.getColor(activity, R.color.text_secondary))
                .confirmText(activity.getString(R.string.auth_tip_dialog_submit))
                .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary))
                .listener(new ThAlertDialogClickListener() {

                    @Override
                    public void onClickConfirm() {
                        UserEventAnalysis.onCommenEvent(activity, "click", "clk_auth_buy_popup_bind");

                        toAuth();
                    }

                    @Override
                    public void onClickCancel() {
                        UserEventAnalysis.onCommenEvent(activity, "click", "clk_auth_buy_popup_close");
                    }
                })
                .create()
                .show();
    }

    private void toAuth() {
        UserLoginSkipInterface.toAuth(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
    }

    public void showTraderPWDTipDialog(final FragmentActivity activity){
        // A null activity shows nothing.
        if (activity == null){
            return;
        }
        ThAlertDialogHelper.build(activity)
                .cancelable(false)
                .title(activity.getString(R.string.set_trade_pwd_title))
                .content(activity.getString(R.string.set_trade_pwd_alert))
                .cancelText(activity.getString(R.string.remind_me_later))
                .confirmText(activity.getString(R.string.set_right_now))
                .contentGravity(Gravity.LEFT)
                .listener(new ThAlertDialogClickListener() {

                    // Confirm jumps to the trade-password page, and cancel does nothing.
                    @Override
                    public void onClickConfirm() {
                        toTraderPWD();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .create()
                .show();
    }

    private void toTraderPWD() {
        // Opens the login bundle with code 8 along with the top application's id.
        UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 8);
    }

}
