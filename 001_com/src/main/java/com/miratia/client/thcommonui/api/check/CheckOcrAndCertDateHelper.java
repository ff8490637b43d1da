/*
 * Gates a trade on the user's OCR upload and review status and then on whether their certificate
 * date is still valid, using two chained asynchronous RPCs. Both trade entry points fetch the OCR
 * status and hand it to checkOcrAndCertWhenTradeInternal. That method either shows the OCR alert
 * or goes on to the certificate-date RPC. The caller's continue callback is invoked from one place
 * only: when that RPC reports the date as valid. The login alert is a separate path that never
 * reaches the certificate check.
 */
package com.miratia.client.thcommonui.api.check;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.OcrStatusRpcHelper;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.CrashReportUtils;

/**
 * 交易前检查OCR上传、审核状态及证件有效期
 * <p>
 * OCR未上传或审核不通过时弹窗提示；证件有效期未过期直接进行下一步操作，如果过期才提示
 */

public class CheckOcrAndCertDateHelper {
    /**
     * Implemented by the caller. Its single method runs only from checkCertDateValid, when the
     * certificate-date RPC returns true. That is the only route by which the trade goes ahead.
     */
    public interface CheckOcrAndCertDateContinueCallback {
        void continueWhenOcrAndCertDateValid();
    }

    /**
     * Plain pass-through to OcrStatusRpcHelper, for callers that want the raw OCR status without
     * any of the dialogs below.
     */
    public static void getOcrStatus(OcrStatusRpcHelper.OcrStatusCallback callback) {
        OcrStatusRpcHelper.getOcrStatus(callback);
    }

    /**
     * Activity variant. A null activity returns at once, with no RPC and no callback. Otherwise
     * the activity is used to build the OCR dialog, and its support fragment manager hosts the
     * certificate-date dialog.
     */
    public static void checkOcrAndCertDateWhenTrade(MiratiaBaseActivity activity, CheckOcrAndCertDateContinueCallback callback) {
        if (activity == null) {
            return;
        }
        OcrStatusRpcHelper.getOcrStatus(new OcrStatusRpcHelper.OcrStatusCallback() {
            @Override
            public void onSuccess(OcrStatusRpcHelper.OcrStatusBean ocrStatusBean) {
                checkOcrAndCertWhenTradeInternal(ocrStatusBean, activity, activity.getSupportFragmentManager(), callback);
            }

            // On RPC failure no dialog is shown and the continue callback is not called.
            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Variant for callers that hold only a fragment manager. The activity is passed as null, so
     * showOcrAlertTrade builds its dialog from the fragment manager.
     */
    public static void checkOcrAndCertDateWhenTrade(FragmentManager fragmentManager, CheckOcrAndCertDateContinueCallback callback) {
        OcrStatusRpcHelper.getOcrStatus(new OcrStatusRpcHelper.OcrStatusCallback() {
            @Override
            public void onSuccess(OcrStatusRpcHelper.OcrStatusBean ocrStatusBean) {
                checkOcrAndCertWhenTradeInternal(ocrStatusBean, null, fragmentManager, callback);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Upload status is tested before review status, so a record that was never uploaded gets the
     * not-uploaded text even if approveStatus is "3". Example: uploadStatus "0" and approveStatus
     * "3" gives showOcrAlertTrade with uploaded=false. A null uploadStatus also counts as not
     * uploaded, because the constant is the receiver of equals.
     */
    private static void checkOcrAndCertWhenTradeInternal(OcrStatusRpcHelper.OcrStatusBean ocrStatusBean, MiratiaBaseActivity activity, FragmentManager fragmentManager, CheckOcrAndCertDateContinueCallback callback) {
        if (!"1".equals(ocrStatusBean.uploadStatus)) {
            // 案子没上传
            showOcrAlertTrade(activity, fragmentManager, ocrStatusBean, false, callback);
        } else if ("3".equals(ocrStatusBean.approveStatus)) {
            // OCR审核不通过
            showOcrAlertTrade(activity, fragmentManager, ocrStatusBean, true, callback);
        } else {
            // Reached only when uploadStatus is exactly "1" and approveStatus is not "3". This is
            // the one path that skips the OCR dialog.
            checkCertDateValid(fragmentManager, callback);
        }
    }

    /**
     * 当进入登录页的时候，如果OCR非线上上传或者OCR审核不通过，进行的操作
     *
     * @param activity
     * @param uploaded
     */
    public static void showOcrAlertLogin(final MiratiaBaseActivity activity, final boolean uploaded) {
        // The uploaded flag picks between the review-failed texts and the not-uploaded texts. All
        // strings are read from the activity, so it must be non-null here.
        String title, content, confirmText;
        if (uploaded) {
            title = activity.getString(R.string.ocr_check_fail_alert);
            content = activity.getString(R.string.ocr_check_fail_content_Login);
            confirmText = activity.getString(R.string.upload_again);
        } else {
            title = activity.getString(R.string.warm_prompt);
            content = activity.getString(R.string.ocr_not_upload_content_Login);
            confirmText = activity.getString(R.string.upload_right_now);
        }
        String cancelText = activity.getString(R.string.remind_me_later);
        //埋点
        if (uploaded) {
            // A separate page-view event is logged for each case, so the rejected alert and the
            // not-uploaded alert are counted apart.
            UserEventAnalysis.onCommenEvent(activity, "openpage", "page_home_auth_uncheck_popup");
        } else {
            UserEventAnalysis.onCommenEvent(activity, "openpage", "page_home_auth_popup");
        }
        // Not cancelable, so the user must press one of the two buttons, and both buttons dismiss
        // the dialog. Unlike the trade alert, neither button leads on to a certificate check.
        ThAlertDialogHelper.build(activity)
                .cancelable(false)
                .title(title)
                .content(content)
                .cancelText(cancelText)
                .confirmText(confirmText).autoDismissOnCancel(true).autoDismissOnConfirm(true)
                .tag("OcrNotUploadAlertLogin")
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // 跳转至蚂蚁CRS填写页
                        //埋点
                        if (uploaded) {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_home_auth_uncheck_upload");
                        } else {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_home_auth_popup_upload");
                        }
                        // Opens the info-filling flow, passing the app id of the current top
                        // micro-application.
                        UserLoginSkipInterface.toCRSPersonalnfoTax(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
                    }

                    // After logging the click, posts 1105 on the business bus for whatever
                    // subscribes to the remind-later choice.
                    @Override
                    public void onClickCancel() {
                        //埋点
                        if (uploaded) {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_home_auth_uncheck_late");
                        } else {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_home_auth_popup_late");
                        }
                        // 代表点击了稍后提醒
                        THBusinessBus.getInstance().post(1105);
                    }

                })
                .create()
                .show();
    }

    /**
     * 交易的时候，如果OCR非线上上传或者OCR审核不通过，进行的操作
     *
     * @param activity
     * @param fragmentManager
     * @param ocrStatusBean
     * @param uploaded
     */
    private static void showOcrAlertTrade(MiratiaBaseActivity activity, final FragmentManager fragmentManager, final OcrStatusRpcHelper.OcrStatusBean ocrStatusBean, final boolean uploaded, final CheckOcrAndCertDateContinueCallback callback) {
        // The dialog needs a host. With neither an activity nor a fragment manager, the method
        // returns and the continue callback is never called.
        if (activity == null && fragmentManager == null) {
            return;
        }

        String title, content, confirmText;
        // Texts come from the application context rather than the activity, because the activity
        // is null in the fragment-manager variant.
        final Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (uploaded) {
            title = context.getString(R.string.ocr_check_fail_alert);
            content = context.getString(R.string.ocr_check_fail_content_trade);
            confirmText = context.getString(R.string.upload_again);
        } else {
            title = context.getString(R.string.warm_prompt);
            content = context.getString(R.string.ocr_not_upload_content_trade);
            confirmText = context.getString(R.string.upload_right_now);
        }
        String cancelText = context.getString(R.string.remind_me_later);
        ThAlertDialogHelper.Builder builder = null;
        // When both are given, the activity wins over the fragment manager.
        if (activity != null) {
            builder = ThAlertDialogHelper.build(activity);
        } else {
            builder = ThAlertDialogHelper.build(fragmentManager);
        }
        //埋点
        if (uploaded) {
            UserEventAnalysis.onCommenEvent(activity, "openpage", "page_fund_auth_uncheck_popup");
        } else {
            UserEventAnalysis.onCommenEvent(activity, "openpage", "page_fund_auth_popup");
        }
        // Unlike the login alert, this dialog is cancelable. Both buttons dismiss it
        // automatically.
        builder.cancelable(true).title(title).content(content).cancelText(cancelText).confirmText(confirmText).autoDismissOnCancel(true)
                .autoDismissOnConfirm(true)
                .tag("OcrNotUploadAlertTrade")
                .listener(new ThAlertDialogClickListener() {
                    // Confirm only opens the filling flow. The trade's continue callback is not
                    // called on this path.
                    @Override
                    public void onClickConfirm() {
                        //埋点
                        if (uploaded) {
                            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_auth_uncheck_upload");
                        } else {
                            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_auth_popup_upload");
                        }
                        // 跳转至蚂蚁CRS填写页
                        UserLoginSkipInterface.toCRSPersonalnfoTax(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
                    }

                    @Override
                    public void onClickCancel() {
                        //埋点
                        if (uploaded) {
                            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_auth_uncheck_late");
                        } else {
                            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_auth_popup_late");
                        }
                        // Remind-later goes on to the certificate check only when the application
                        // route is not online, or when it is online and approveStatus is "2".
                        // Example: approveOnlineStatus "1" with approveStatus "3" runs no check,
                        // so the trade stops. approveOnlineStatus "0" runs the check even after a
                        // rejection. A null approveOnlineStatus counts as not online.
                        if (!"1".equals(ocrStatusBean.approveOnlineStatus)) {
                            // 申请途径不是线上申请  点击稍后提示后检查证件有效期
                            checkCertDateValid(fragmentManager, callback);
                        } else if ("1".equals(ocrStatusBean.approveOnlineStatus) && "2".equals(ocrStatusBean.approveStatus)) {
                            // 审核成功  点击稍后提示后检查证件有效期
                            checkCertDateValid(fragmentManager, callback);
                        }
                    }
                }).create().show();
    }

    /**
     * 判断证件有效期
     *
     * @param fragmentManager
     * @param callback
     */
    private static void checkCertDateValid(final FragmentManager fragmentManager, final CheckOcrAndCertDateContinueCallback callback) {
        // Asynchronous. The callback is reached only through onRpcSuccess, so any other RPC
        // outcome leaves the trade waiting with no continuation.
        UserInfoManagerRpcService.isCertDateValid(new RpcCallbackAdapter<BooleanResponse>() {
            @Override
            public void onRpcSuccess(BooleanResponse response, boolean isTrueData) {
                super.onRpcSuccess(response, isTrueData);
                // True continues the trade. False shows the expiry dialog, and neither of its
                // buttons continues the trade afterwards.
                if (response.retValue) {
                    callback.continueWhenOcrAndCertDateValid();
                } else {
                    showCertDateDialog(fragmentManager);
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call. An IllegalStateException thrown while setting it up or
     * showing it is logged and reported instead of propagating to the RPC callback.
     */
    private static void showCertDateDialog(FragmentManager fragmentManager) {
        try {
            final MiratiaAlertDialog miratiaCertDateAlertDialog = new MiratiaAlertDialog();
            final Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            UserEventAnalysis.onCommenEvent(context, "openpage", "page_auth_indate_past");
            miratiaCertDateAlertDialog.setTitle(context.getString(R.string.warm_prompt));
            miratiaCertDateAlertDialog.setMsg(context.getString(R.string.certdate_dialog_tip));
            miratiaCertDateAlertDialog.setConfirmText(context.getString(R.string.update_now));
            miratiaCertDateAlertDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.primary));
            miratiaCertDateAlertDialog.setCancleTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            miratiaCertDateAlertDialog.setCancleText(context.getString(R.string.remind_me_later));
            miratiaCertDateAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    UserEventAnalysis.onCommenEvent(context, "click", "clk_auth_indate_upload");
                    // 跳转至蚂蚁CRS填写页
                    UserLoginSkipInterface.toCRSPersonalnfoTax(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved, as can happen after leaving for the filling flow.
                    miratiaCertDateAlertDialog.dismissAllowingStateLoss();
                }

                @Override
                public void onClickCancle() {
                    UserEventAnalysis.onCommenEvent(context, "click", "clk_auth_indate_late");
                    // 代表点击了稍后提醒  关闭弹窗
                    miratiaCertDateAlertDialog.dismissAllowingStateLoss();
                }
            });
            // Shown under a fixed tag, so the fragment manager can find it by that name.
            miratiaCertDateAlertDialog.show(fragmentManager, "miratiaCertDateAlertDialog");
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error(
                    "CheckPersonInfoAndTaxInfoHelper", "showDialog:" + e.toString());
            CrashReportUtils.postCatchedException(e);
        }
    }
}
