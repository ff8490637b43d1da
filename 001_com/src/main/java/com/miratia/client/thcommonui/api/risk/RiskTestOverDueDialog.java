/*
 * Shows an alert when the risk test has expired. It uses fixed title, message and button texts,
 * cannot be closed by tapping outside, and logs a page-open event. Confirm logs a click, opens the
 * risk test from the top application and dismisses. Cancel logs a click, tells the abandon
 * listener registered in PropertyRiskAlertContinueBuyLisnterContainer, if there is one, and
 * dismisses.
 */
package com.miratia.client.thcommonui.api.risk;

import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class RiskTestOverDueDialog extends ThAlertDialog {

    public static RiskTestOverDueDialog newInstance() {
        RiskTestOverDueDialog dialog = new RiskTestOverDueDialog();
        return dialog;
    }

    @Override
    protected void initViews(View rootV) {
        // Tapping outside cannot close the dialog, so the choice is made through the buttons.
        getDialog().setCanceledOnTouchOutside(false);
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_risk_expire_popup");
        this.setTitle(getString(R.string.risktest_overdue_title));
        this.setMsg(getString(R.string.risktest_overdue_content));
        this.setConfirmText(getString(R.string.review_again));
        this.setCancelText(getString(R.string.give_up));
        super.initViews(rootV);
        this.setThAlertDialogClickListener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_expire_now");
                String currentBundleId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
                // The top application's id is passed as the source bundle; 20 is passed along as
                // given.
                UserLoginSkipInterface.toRiskTest(currentBundleId, 20);
                dismiss();
            }

            @Override
            public void onClickCancel() {
                UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_expire_next");
                // The listener is read at click time, so whichever was registered last is told. If
                // none is set, the dialog only dismisses.
                PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter = PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getAbondonBuyLisnter();
                if (abondonBuyLisnter != null) {
                    abondonBuyLisnter.onRiskAlertBuyAbondon();
                }
                dismiss();
            }
        });
    }
}
