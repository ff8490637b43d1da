/*
 * Builds and shows a confirmation dialog for modifying, pausing, stopping or resuming a directed
 * investment plan, and routes its button taps to a listener. Each show method fills an extras list
 * with the main text, an optional summary and a state tag. It passes that list, a title and two
 * button labels to setBundleDatas, then shows the dialog under TAG. bindContainerExtras renders
 * the first two extras into the inflated layout, and onClickButton reads the third to decide which
 * listener call, risk-test jump or analytics event to fire. The activity must be set before any
 * show method runs, because every show method reads strings and the fragment manager from it.
 */
package com.miratia.client.directedinvest.normalfundInvest.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThCustomAlertDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;

public class InvestConfirmTipsDialog extends ThCustomAlertDialog implements ThCustomAlertDialog.ContentViewProvider {

    /**
     * Used as the fragment tag in every show call and as the key rebindClickListener looks up.
     */
    private final static String TAG = "InvestConfirmTipsDialog";

    /**
     * State tags go in as the third extra; onClickButton compares against them to pick the action
     * for each button.
     */
    private final static String STATE_MODIFY = "modify_tips";
    private final static String STATE_PAUSE = "pause_tips";
    private final static String STATE_STOP = "stop_tips";
    private final static String STATE_RESUME_C0 = "resume_c0_tips";
    private final static String STATE_RESUME = "resume_tips";

    /**
     * The listener and activity are plain fields, not arguments, so a fragment recreated by the
     * system has both null until rebindClickListener sets them again.
     */
    private ConfirmTipsClickListener clickListener;

    private MiratiaBaseActivity activity;

    public void setActivity(MiratiaBaseActivity activity) {
        this.activity = activity;
    }

    public void setClickListener(ConfirmTipsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Reuses a dialog already in the fragment manager under TAG, for example one restored after
     * recreation, otherwise creates a new one. Either way the returned instance has the activity
     * and listener attached.
     */
    public static InvestConfirmTipsDialog rebindClickListener(MiratiaBaseActivity activity, InvestConfirmTipsDialog.ConfirmTipsClickListener clickListener) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        InvestConfirmTipsDialog investConfirmTipsDialog = null;
        if (fragment instanceof InvestConfirmTipsDialog)
            investConfirmTipsDialog = (InvestConfirmTipsDialog) fragment;
        else
            investConfirmTipsDialog = newInstance(clickListener);

        investConfirmTipsDialog.setActivity(activity);
        investConfirmTipsDialog.setClickListener(clickListener);
        return investConfirmTipsDialog;
    }

    /**
     * Attaches an empty arguments bundle; the dialog's texts arrive later through setBundleDatas
     * in a show method.
     */
    public static InvestConfirmTipsDialog newInstance(InvestConfirmTipsDialog.ConfirmTipsClickListener clickListener) {
        Bundle bundle = new Bundle();
        InvestConfirmTipsDialog investConfirmTipsDialog = new InvestConfirmTipsDialog();
        investConfirmTipsDialog.setArguments(bundle);
        investConfirmTipsDialog.setClickListener(clickListener);
        return investConfirmTipsDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this dialog its own content provider so the base class inflates the body through
        // provide; onDestroy clears it again.
        setContentProvider(this);
    }

    @Override
    protected void bindContainerExtras(ViewGroup containerView, ArrayList<CharSequence> extras) {
        if (!ListUtils.isEmpty(extras)) {
            MiratiaTextView contentTextView = (MiratiaTextView) containerView.findViewById(R.id.contentTextView);
            contentTextView.setText(extras.get(0));
            MiratiaTextView summaryTextView = (MiratiaTextView) containerView.findViewById(R.id.summaryTextView);
            ImageView ivCard = (ImageView) containerView.findViewById(R.id.notificationImageView);
            if (extras.size() > 1 && !defaultValue.equals(extras.get(1))) {
                summaryTextView.setText(extras.get(1));
                summaryTextView.setVisibility(View.VISIBLE);
                ivCard.setVisibility(View.VISIBLE);
            } else {
                summaryTextView.setVisibility(View.GONE);
                ivCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View provide(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.view_dialog_invest_change, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Drops the self-reference registered in onCreate before the base class tears down.
        setContentProvider(null);
        super.onDestroy();
    }

    @Override
    protected void onClickButton(int buttonIndex) {
        // Dismisses before acting. dismissAllowingStateLoss avoids the exception a normal dismiss
        // throws after state is saved. Actions run only with a listener and a state tag at index
        // 2.
        dismissAllowingStateLoss();
        if (clickListener != null) {
            if (extras != null && extras.size() >= 3) {
                CharSequence type = extras.get(2);
                switch (buttonIndex) {
                    // Button 0: stop calls showPsdView("C"), pause calls "P", modify calls
                    // skipModifyPlan, and resume_c0 only logs a click event.
                    case 0:
                        if (STATE_STOP.equals(type)) {
                            clickListener.showPsdView("C");
                        } else if (STATE_PAUSE.equals(type)) {
                            clickListener.showPsdView("P");
                        } else if (STATE_MODIFY.equals(type)) {
                            clickListener.skipModifyPlan();
                        } else if (STATE_RESUME_C0.equals(type) && activity != null) {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_risk_regain_popup_suspend");
                        }
                        break;
                    // Button 1: resume calls showPsdView("R"), and resume_c0 opens the risk test
                    // and logs a click. Other states just close, such as the continue_plan button
                    // of pause and stop.
                    case 1:
                        if (STATE_RESUME.equals(type)) {
                            clickListener.showPsdView("R");
                        } else if (STATE_RESUME_C0.equals(type)) {
                            UserLoginSkipInterface.toRiskTest("18706016",20);
                             UserEventAnalysis.onCommenEvent(activity, "click", "clk_risk_regain_popup_again");
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Risk-mismatch resume prompt. The content is formatted with the client's risk name and the
     * fund level, has no summary, and is tagged resume_c0 so the second button leads to the risk
     * test.
     */
    public void showResumeC0AlertDialog(String clientRiskName, String fundRightLevel) {
        ArrayList<CharSequence> extras = new ArrayList<>();
        extras.add(activity.getString(R.string.invest_resume_risk_alert_content, clientRiskName, fundRightLevel));
        extras.add(defaultValue);
        extras.add(STATE_RESUME_C0);
        setBundleDatas(activity.getString(R.string.resume_invest_plan),
                activity.getString(R.string.temporarily_not_resume),
                activity.getString(R.string.invest_resume_risk_alter_test),
                extras);
        show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * The mismatch prompt appears only when the fund is not huobi, the user's clientRiskLevel is
     * 0, and fundCode is above it. Example: level 0 with fundCode 3 on a non-huobi fund shows the
     * C0 alert and logs an openpage event; level 2 always gets the normal dialog.
     * currentPlanResult must be non-null because getFundCode is read.
     */
    public void showResumeDialog(InvestPlanResult currentPlanResult, int fundCode, String clienRistLevelName) {
        int clientRiskLevel = UserManager.getInstance().getUserInfo().clientRiskLevel;
        if (!PropertyInfoManager.getInstance().isHuobi(currentPlanResult.getFundCode())
                && clientRiskLevel == 0
                && clientRiskLevel < fundCode) {
            showResumeC0AlertDialog(clienRistLevelName, FundInfo.getRiskLeveName(fundCode));
            UserEventAnalysis.onCommenEvent(activity, "openpage", "page_risk_regain_popup");
        } else {
            showResumeNormalDialog(currentPlanResult);
        }
    }

    /**
     * PROFITBUY plans get their own wording, and other plans get the generic text. The resume tag
     * makes button 1 call showPsdView("R").
     */
    private void showResumeNormalDialog(InvestPlanResult currentPlanResult) {
        ArrayList<CharSequence> extras = new ArrayList<>();
        if ("PROFITBUY".equals(currentPlanResult.getPlanType()))
            extras.add(activity.getString(R.string.resume_invest_profitbuy));
        else
            extras.add(activity.getString(R.string.resume_dialog_content));

        extras.add(defaultValue);
        extras.add(STATE_RESUME);
        setBundleDatas(activity.getString(R.string.resume_invest_plan),
                activity.getString(R.string.directedinvest_pause),
                activity.getString(R.string.directedinvest_recovery),
                extras);
        show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Only a plan with a bound bonus card gets a confirmation. Otherwise, including a null plan,
     * it goes straight to skipModifyPlan with no dialog.
     */
    public void showModifyDialog(InvestPlanResult currentPlanResult) {
        if (isCurrentPlanBindBonusCard(currentPlanResult)) {
            ArrayList<CharSequence> extras = new ArrayList<>();
            extras.add(activity.getString(R.string.modify_card_dialog_content));
            extras.add(defaultValue);
            extras.add(STATE_MODIFY);
            setBundleDatas(activity.getString(R.string.modify_invest_plan),
                    activity.getString(R.string.directedinvest_transfrom_modify),
                    activity.getString(R.string.not_modified_temporarily),
                    extras);
            show(activity.getSupportFragmentManager(), TAG);
        } else {
            if (clickListener != null)
                clickListener.skipModifyPlan();
        }
    }

    /**
     * The text is chosen three ways: a bound card gives content plus a visible summary, PROFITBUY
     * gives the profit-buy text, and anything else gives the normal text. currentPlanResult must
     * be non-null, because a null plan fails the card check and then reaches getPlanType.
     */
    public void showPauseDialog(InvestPlanResult currentPlanResult) {

        ArrayList<CharSequence> extras = new ArrayList<>();
        if (isCurrentPlanBindBonusCard(currentPlanResult)) {
            extras.add(activity.getString(R.string.pause_card_dialog_content));
            extras.add(activity.getString(R.string.pause_card_dialog_summary));
        } else {
            if ("PROFITBUY".equals(currentPlanResult.getPlanType())) {
                extras.add(activity.getString(R.string.pause_invest_profitbuy));
                extras.add(defaultValue);
            } else {
                extras.add(activity.getString(R.string.pause_dialog_content));
                extras.add(defaultValue);
            }
        }
        extras.add(STATE_PAUSE);
        setBundleDatas(activity.getString(R.string.pause_invest_plan),
                activity.getString(R.string.directedinvest_pause),
                activity.getString(R.string.continue_plan),
                extras);
        show(activity.getSupportFragmentManager(), TAG);

    }

    /**
     * Same three-way text choice as pause. The stop tag makes button 0 call showPsdView("C").
     */
    public void showStopDialog(InvestPlanResult currentPlanResult) {

        ArrayList<CharSequence> extras = new ArrayList<>();
        if (isCurrentPlanBindBonusCard(currentPlanResult)) {
            extras.add(activity.getString(R.string.stop_card_dialog_content));
            extras.add(activity.getString(R.string.stop_card_dialog_summary));
        } else {
            if ("PROFITBUY".equals(currentPlanResult.getPlanType())) {
                extras.add(activity.getString(R.string.stop_profit_buy));
                extras.add(defaultValue);
            } else {
                extras.add(activity.getString(R.string.stop_invest_normal));
                extras.add(defaultValue);
            }
        }

        extras.add(STATE_STOP);
        setBundleDatas(activity.getString(R.string.stop_invest_plan),
                activity.getString(R.string.directedinvest_termination),
                activity.getString(R.string.continue_plan),
                extras);
        show(activity.getSupportFragmentManager(), TAG);
    }

    // Card status 2 means a bonus card is bound to the plan
    private boolean isCurrentPlanBindBonusCard(InvestPlanResult currentPlanResult) {
        // A null plan, card info or card status all yield false.
        if (currentPlanResult != null && currentPlanResult.investCardInfo != null
                && currentPlanResult.investCardInfo.cardStatus != null
                && 2 == currentPlanResult.investCardInfo.cardStatus.intValue())
            return true;
        else
            return false;
    }

    /**
     * Implemented by the host. showPsdView receives the operation code chosen in onClickButton.
     * skipModifyPlan is reached from button 0 of the modify dialog, or directly when no card is
     * bound.
     */
    public interface ConfirmTipsClickListener {
        void showPsdView(String operationType);

        void skipModifyPlan();
    }
}
