/*
 * Shows one investment help dialog through a caller-owned one-slot array, so the caller and the
 * dialog's button listener share the current instance. A call returns early when the dialog in the
 * slot is already showing. An automatic call (invokedByUser false) also stops once a preference
 * flag records an earlier automatic popup; user calls skip that check. Otherwise a new dialog is
 * stored in the slot, given a content layout chosen by investType, and shown, and both of its
 * buttons dismiss whatever dialog the slot holds at click time.
 */
package com.miratia.client.thcommonui.api.dialog.invest;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaCustomAlertDialog;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 投资帮助弹框
 * 使用方法：
 * {@link InvestHelpDialogHelper#showInvestHelpDialog(MiratiaBaseActivity, MiratiaCustomAlertDialog[], boolean, int)}
 * 参数1：{@link MiratiaBaseActivity} activity 弹框展示的载体
 * 参数2：{@link MiratiaCustomAlertDialog[]} investHelpDialogArr  一维数组，保存弹框实例的引用
 * 参数3：boolean invokedByUser = false ：代码主动调用  true ：用户主动调用
 * 参数4：int investType 为3时展示智能定投的帮助内容
 *
 */
public class InvestHelpDialogHelper {
    public InvestHelpDialogHelper() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MiratiaCustomAlertDialog showInvestHelpDialog(final MiratiaBaseActivity activity,
                                                               final MiratiaCustomAlertDialog[] investHelpDialogArr,
                                                               boolean invokedByUser,
                                                               @InvestType int investType) {
        // A null holder returns null; otherwise the array needs at least one slot.
        if (investHelpDialogArr == null) return null;
        MiratiaCustomAlertDialog investHelpDialog = investHelpDialogArr[0];
        if (investHelpDialog != null && investHelpDialog.isShow()) { // 正在显示时不再重复弹框
            return investHelpDialog;
        }
        // The flag is set the first time an automatic call gets here, before the dialog is built;
        // later automatic calls return the slot's current dialog, which may be null or already
        // dismissed.
        if (!invokedByUser) {
            // 记录是否已经自动弹出过
            boolean isPopped = PreferencesUtils.getBoolean(activity, "key_is_period_invest_help_shown");
            if (!isPopped) {
                PreferencesUtils.putBoolean(activity, "key_is_period_invest_help_shown", true);
            } else {
                return investHelpDialog;
            }
        }

        investHelpDialog = MiratiaCustomAlertDialog.newInstance();
        // Stores the new dialog in the slot so later calls and the button listener see this
        // instance.
        investHelpDialogArr[0] = investHelpDialog;
        investHelpDialog.setCancellable(true);
        investHelpDialog.setCanceledOnTouchOutside(true);
        // Only the confirm button is shown.
        investHelpDialog.setShowButton(false, true);
        // Any investType other than 3 gets the general plan help layout.
        if (investType == 3) {//智能定投的dialog
            investHelpDialog.setContentResId(R.layout.layout_profit_smart_invest_plan_help_content);
        } else {
            investHelpDialog.setContentResId(R.layout.layout_profit_invest_plan_help_content);
        }
        investHelpDialog.setBtn2ResId(R.layout.layout_invest_plan_help_ok);
        investHelpDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClickConfirm() {
                // Reads the slot at click time instead of capturing the local, so it dismisses
                // whatever dialog the slot holds then.
                if (investHelpDialogArr[0] != null) {
                    investHelpDialogArr[0].dismiss();
                }
            }

            @Override
            public void onClickCancle() {
                if (investHelpDialogArr[0] != null) {
                    investHelpDialogArr[0].dismiss();
                }
            }
        });
        investHelpDialog.show(activity.getSupportFragmentManager(), "MiratiaCustomAlertDialog::invest_help_dialog");
        return investHelpDialog;
    }

    /**
     * Source-only retention: the annotation marks the int parameter for tooling and is absent at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InvestType {
    }

}
