/*
 * Checks the cached user info before a trade and, if something is missing, shows a dialog asking
 * the user to complete the first missing item. checkPersonInfoAndTaxInfo returns at once: true
 * when both personal and tax info are present, false once a dialog has been shown. The class is
 * used as a shared instance. It keeps two lazily built dialogs and the application context across
 * calls, so each dialog's texts and listener are set only on its first build.
 */
package com.miratia.client.thcommonui.api.check;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 交易中检查个人信息和税收信息帮助类（检查是否为空，如果为空弹窗引导用户去填写）
 */
public class CheckPersonInfoAndTaxInfoHelper {

    /**
     * Created on first need and reused on every later call. The fragment manager therefore changes
     * per show, but the dialog object and its listener stay the same.
     */
    private MiratiaAlertDialog miratiaPresionInfoAlertDialog;// 完善信息弹窗
    private MiratiaAlertDialog miratiaTaxInfoAlertDialog;// 完善税收弹窗
    /**
     * Filled lazily with the application context by whichever dialog method runs first, then
     * shared by both dialogs and their click listeners.
     */
    private Context context;

    private static CheckPersonInfoAndTaxInfoHelper instance;
    /**
     * Returns the shared instance, creating it on the first call. The cached dialogs and context
     * live as long as that instance does.
     */
    public static CheckPersonInfoAndTaxInfoHelper getInstance(){
        if(instance==null){
            synchronized (CheckPersonInfoAndTaxInfoHelper.class){
                instance=new CheckPersonInfoAndTaxInfoHelper();
            }
        }
        return instance;
    }

    /**
     * 检查需要完善的信息：个人信息、税收信息
     *
     * @param fragmentManager
     * @return
     */
    public boolean checkPersonInfoAndTaxInfo(FragmentManager fragmentManager) {
        // Starts true and flips only when a dialog is shown, so false tells the caller to stop the
        // trade. Example: hasPersonalInfo true and isHasCRS() false shows the tax dialog and
        // returns false.
        boolean result = true;

        // Reads the locally held user info with no RPC, so the result reflects whatever was last
        // stored there.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Personal info is checked first, so the tax dialog appears only when personal info is
        // present. At most one dialog appears per call.
        if(!userInfo.hasPersonalInfo){
            // 需要补充个人信息
            showPersionInfoDialog(fragmentManager);
            result = false;
        } else if(!userInfo.isHasCRS()){
            // 需要补充税收信息
            showTaxInfoDialog(fragmentManager);
            result = false;
        }

        return result;
    }

    /**
     * 完善个人信息弹窗
     *
     * @param fragmentManager
     */
    private void showPersionInfoDialog(FragmentManager fragmentManager) {
        try {
            // Texts and listener are set only here, on the first build. Later calls skip straight
            // to show.
            if(miratiaPresionInfoAlertDialog==null){
                miratiaPresionInfoAlertDialog = new MiratiaAlertDialog();
                if (context == null) {
                    context = LauncherApplicationAgent.getInstance().getApplicationContext();
                }
                miratiaPresionInfoAlertDialog.setTitle(context.getString(R.string.personinfo_dialog_title));
                miratiaPresionInfoAlertDialog.setMsg(context.getString(R.string.personinfo_dialog_tip));
                miratiaPresionInfoAlertDialog.setConfirmText(context.getString(R.string.supplement_right_now));
                miratiaPresionInfoAlertDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.primary));
                miratiaPresionInfoAlertDialog.setCancleTextColor(ContextCompat.getColor(context, R.color.text_secondary));
                miratiaPresionInfoAlertDialog.setCancleText(context.getString(R.string.remind_me_later));
                miratiaPresionInfoAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                    @Override
                    public void onClickConfirm() {
                        // 跳转至蚂蚁填写页
                        UserLoginSkipInterface.toCRSPersonalnfoTax(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
                        // Dismissal runs before the analytics event, so the dialog closes even if
                        // event dispatch misbehaves.
                        miratiaPresionInfoAlertDialog.dismissAllowingStateLoss();

                        //点击去完善
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk_fund_details_mismatch_test_yes");
                    }

                    @Override
                    public void onClickCancle() {
                        miratiaPresionInfoAlertDialog.dismissAllowingStateLoss();

                        //点击稍后提醒
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk__fund_details_mismatch_test_no");
                    }
                });
            }
            // Shown under a fixed tag on each call. If show throws IllegalStateException, it is
            // logged and reported, and the caller still gets false.
            miratiaPresionInfoAlertDialog.show(fragmentManager, "miratiaPresionInfoAlertDialog");
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error(
                    "CheckPersonInfoAndTaxInfoHelper", "showDialog:" + e.toString());
            CrashReportUtils.postCatchedException(e);
        }

    }

    /**
     * 完善税收信息弹窗
     *
     * @param fragmentManager
     */
    private void showTaxInfoDialog(FragmentManager fragmentManager) {
        try {
            if (context == null) {
                context = LauncherApplicationAgent.getInstance().getApplicationContext();
            }
            //埋点
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "openpage", "page_tax_lack_popup");

            // Same build-once reuse as the personal-info dialog: texts and listener are fixed on
            // the first call.
            if(miratiaTaxInfoAlertDialog==null){
                miratiaTaxInfoAlertDialog = new MiratiaAlertDialog();
                miratiaTaxInfoAlertDialog.setTitle(context.getString(R.string.tax_info_alert_title));
                miratiaTaxInfoAlertDialog.setMsg(context.getString(R.string.taxinfo_dialog_tip));
                miratiaTaxInfoAlertDialog.setConfirmText(context.getString(R.string.supplement_right_now));
                miratiaTaxInfoAlertDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.primary));
                miratiaTaxInfoAlertDialog.setCancleTextColor(ContextCompat.getColor(context, R.color.text_secondary));
                miratiaTaxInfoAlertDialog.setCancleText(context.getString(R.string.remind_me_later));
                miratiaTaxInfoAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                    @Override
                    public void onClickConfirm() {
                        //点击去完善
                        // 跳转至蚂蚁填写页
                        UserLoginSkipInterface.toCRSPersonalnfoTax(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
                        miratiaTaxInfoAlertDialog.dismissAllowingStateLoss();

                        //埋点
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clikc_tax_lack_popup_y");
                    }

                    @Override
                    public void onClickCancle() {
                        //点击稍后提醒
                        miratiaTaxInfoAlertDialog.dismissAllowingStateLoss();

                        //埋点
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clikc_tax_lack_popup_n");
                    }
                });
            }
            // If show throws IllegalStateException, it is caught below and the method returns
            // normally.
            miratiaTaxInfoAlertDialog.show(fragmentManager, "miratiaTaxInfoAlertDialog");
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error(
                    "CheckPersonInfoAndTaxInfoHelper", "showDialog:" + e.toString());
            CrashReportUtils.postCatchedException(e);
        }

    }
}
