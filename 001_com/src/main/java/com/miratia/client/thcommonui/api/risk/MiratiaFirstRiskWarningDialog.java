/*
 * Shows an alert asking the user to take a first risk assessment, and logs a page-open event and
 * each button click. Touches outside the dialog do not close it. initViews sets the title, message
 * and button texts, hands off to the base dialog, then installs a click listener. Confirm opens
 * the risk test for the top micro application's app id. Cancel notifies any abandon-buy listener
 * held by the shared PropertyRiskAlertContinueBuyLisnterContainer. Both buttons then dismiss the
 * dialog.
 */
package com.miratia.client.thcommonui.api.risk;

import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

/**
 * 首次风险测评提醒Dialog
 */

public class MiratiaFirstRiskWarningDialog extends ThAlertDialog {

    public static MiratiaFirstRiskWarningDialog newInstance() {
        MiratiaFirstRiskWarningDialog fragment = new MiratiaFirstRiskWarningDialog();
        return fragment;
    }


    @Override
    protected void initViews(View view) {
        getDialog().setCanceledOnTouchOutside(false);
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_risk_popup");


        setTitle(getString(R.string.first_risktest_title));
        setMsg(getString(R.string.first_risktest_content));
        setConfirmText(getString(R.string.go_test));
        setCancelText(getString(R.string.give_up));
        super.initViews(view);
        setThAlertDialogClickListener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                //测试风险等级
                if (isAdded()) {
                    UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_test");
                }
                UserLoginSkipInterface.toRiskTest(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 20);
                dismiss();
            }

            @Override
            public void onClickCancel() {
                if (isAdded()) {
                    UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_next");
                }

                // Giving up is reported only if some caller has registered an abandon listener in
                // the container; with none registered the dialog just closes.
                PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abandonBuyLisnter = PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getAbondonBuyLisnter();
                if (abandonBuyLisnter != null) {
                    abandonBuyLisnter.onRiskAlertBuyAbondon();
                }
                dismiss();
            }
        });
    }
}
