/*
 * Gates a user action on profile completeness. It checks the logged-in user's record in a fixed
 * order and, at the first gap, shows one confirm/cancel alert whose confirm button routes to the
 * page for that gap. A shared instance caches one dialog of each kind plus a context, so each
 * dialog is built on its first show and reused afterward with the same texts and listeners. Click
 * events, and page-open events for two of the dialogs, go to the analytics manager. Failures to
 * show a dialog are logged and reported rather than thrown.
 */
package com.miratia.client.thcommonui.api.risk;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class CheckPersonInfoAndTaxInfoHelper {
    /**
     * Filled with the application context the first time any dialog is built, then shared by all
     * three dialogs and their listeners.
     */
    private Context context;
    /**
     * Each dialog field stays null until its show method first runs; later calls only show the
     * cached instance again.
     */
    private MiratiaAlertDialog miratiaTaxInfoAlertDialog;
    private MiratiaAlertDialog miratiaPresionInfoAlertDialog;
    private MiratiaAlertDialog miratiaCertDateAlertDialog;

    private static CheckPersonInfoAndTaxInfoHelper instance;

    public CheckPersonInfoAndTaxInfoHelper() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Creates the shared instance on the first call and returns it afterward, so the cached
     * dialogs and context are held in a static field.
     */
    public static CheckPersonInfoAndTaxInfoHelper getInstance() {
        if (instance == null) {
            synchronized (CheckPersonInfoAndTaxInfoHelper.class) {
                instance = new CheckPersonInfoAndTaxInfoHelper();
            }
        }
        return instance;
    }


    public boolean checkPersonInfoAndTaxInfo(FragmentManager fragmentManager) {
        boolean bCanContinue = false;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        UserInfoManagerRpcService.isCertDateValid();
        // Order matters: missing personal info is reported before an invalid certificate date,
        // which is reported before a missing CRS flag, and only the first failing check shows a
        // dialog. For example, a user lacking both personal info and CRS sees only the
        // personal-info dialog.
        if (!userInfo.hasPersonalInfo) {
            showPersionInfoDialog(fragmentManager);
        } else if (!userInfo.isCertDateValid()) {
            showCertDateDialog(fragmentManager);
        } else if (!userInfo.isHasCRS()) {
            showTaxInfoDialog(fragmentManager);
        } else {
            // Only reached when all three checks pass; every other path returns false, even when
            // the dialog failed to show.
            bCanContinue = true;
        }
        return bCanContinue;
    }

    private void showTaxInfoDialog(FragmentManager fragmentManager) {
        try {

            // The page-open event is sent on every call, before the cached dialog is reused or
            // built.
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "openpage", "page_tax_lack_popup");

            if (miratiaTaxInfoAlertDialog == null) {
                miratiaTaxInfoAlertDialog = new MiratiaAlertDialog();
                if (context == null) {
                    context = LauncherApplicationAgent.getInstance().getApplicationContext();
                }
                miratiaTaxInfoAlertDialog.setTitle(context.getString(R.string.remind));
                miratiaTaxInfoAlertDialog.setMsg(context.getString(R.string.taxinfo_dialog_tip));
                miratiaTaxInfoAlertDialog.setConfirmText(context.getString(R.string.personinfo_dialog_confirm));
                miratiaTaxInfoAlertDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.primary_blue));
                miratiaTaxInfoAlertDialog.setCancleText(context.getString(R.string.personinfo_dialog_cancle));
                miratiaTaxInfoAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        // The top micro application's id is read at click time, so the tax page is
                        // opened for whatever app is on top at that moment.
                        String currentBundleId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
                        UserLoginSkipInterface.toCRSPersonalnfoTax(currentBundleId);
                        // Dismissing with state loss allowed avoids an exception if the hosting
                        // screen has already saved its state.
                        miratiaTaxInfoAlertDialog.dismissAllowingStateLoss();
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clikc_tax_lack_popup_y");
                    }

                    @Override
                    public void onClickCancle() {
                        miratiaTaxInfoAlertDialog.dismissAllowingStateLoss();
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clikc_tax_lack_popup_n");
                    }
                });
            }
            // Showing commits a fragment transaction under this fixed tag. If the manager has
            // already saved its state, this throws IllegalStateException, which is handled below.
            miratiaTaxInfoAlertDialog.show(fragmentManager, "miratiaTaxInfoAlertDialog");

        } catch (IllegalStateException e) {
            // The exception is logged and reported but not rethrown, so the caller simply receives
            // false from the check.
            LoggerFactory.getTraceLogger().error("CheckPersonInfoAndTaxInfoHelper", "showDialog:" + e.toString());
            CrashReportUtils.postCatchedException(e);
        }

    }


    private void showPersionInfoDialog(FragmentManager fragmentManager) {
        try {
            // Unlike the tax and certificate dialogs, this one sends no page-open event.
            if (miratiaPresionInfoAlertDialog == null) {
                miratiaPresionInfoAlertDialog = new MiratiaAlertDialog();

                if (context == null) {
                    context = LauncherApplicationAgent.getInstance().getApplicationContext();
                }
                miratiaPresionInfoAlertDialog.setTitle(context.getString(R.string.remind));
                miratiaPresionInfoAlertDialog.setMsg(context.getString(R.string.personinfo_dialog_tip));
                miratiaPresionInfoAlertDialog.setConfirmText(context.getString(R.string.personinfo_dialog_confirm));
                miratiaPresionInfoAlertDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.primary_blue));
                miratiaPresionInfoAlertDialog.setCancleText(context.getString(R.string.personinfo_dialog_cancle));
                miratiaPresionInfoAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        // Confirm opens the personal-info page for the top app with the flag true;
                        // the certificate dialog uses this same route.
                        UserLoginSkipInterface.toCRSPersonalnfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), true);
                        miratiaPresionInfoAlertDialog.dismissAllowingStateLoss();
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk_fund_details_mismatch_test_yes");

                    }

                    @Override
                    public void onClickCancle() {
                        miratiaPresionInfoAlertDialog.dismissAllowingStateLoss();
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk__fund_details_mismatch_test_no");
                    }
                });
            }
            miratiaPresionInfoAlertDialog.show(fragmentManager, "miratiaPresionInfoAlertDialog");
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error("CheckPersonInfoAndTaxInfoHelper", "showDialog:" + e.toString());
            CrashReportUtils.postCatchedException(e);

        }


    }

    private void showCertDateDialog(FragmentManager fragmentManager) {
        try {
            // Sent on every call, before the cached certificate dialog is reused or built.
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "openpage", "page_id_expire_popup");
            if (miratiaCertDateAlertDialog == null) {
                miratiaCertDateAlertDialog = new MiratiaAlertDialog();
                if (context == null) {
                    context = LauncherApplicationAgent.getInstance().getApplicationContext();
                }
                miratiaCertDateAlertDialog.setTitle(context.getString(R.string.remind));
                miratiaCertDateAlertDialog.setMsg(context.getString(R.string.certdate_dialog_tip));
                miratiaCertDateAlertDialog.setConfirmText(context.getString(R.string.update_now));
                miratiaCertDateAlertDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.primary_blue));
                miratiaCertDateAlertDialog.setCancleText(context.getString(R.string.personinfo_dialog_cancle));
                miratiaCertDateAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        // Routes to the same personal-info page, with the same true flag, as the
                        // personal-info dialog.
                        UserLoginSkipInterface.toCRSPersonalnfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), true);
                        miratiaCertDateAlertDialog.dismissAllowingStateLoss();
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clikc_id_expire_popup_Y");

                    }

                    @Override
                    public void onClickCancle() {
                        miratiaCertDateAlertDialog.dismissAllowingStateLoss();
                        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clikc_id_expire_popup_n");
                    }
                });
            }
            // Shown under its own tag, distinct from the tags of the other two dialogs.
            miratiaCertDateAlertDialog.show(fragmentManager, "miratiaCertDateAlertDialog");
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error("CheckPersonInfoAndTaxInfoHelper", "showDialog:" + e.toString());
            CrashReportUtils.postCatchedException(e);

        }


    }


}
