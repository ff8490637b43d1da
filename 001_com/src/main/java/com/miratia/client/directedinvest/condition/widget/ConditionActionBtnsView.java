/*
 * Shows the action buttons for one condition order and starts each action. bindData chooses which
 * buttons are visible from the order's status and keeps the order. Each click handler first logs
 * an analytics event. Stop and pause then go through a confirmation dialog, and recover first asks
 * the registered listener. Each of these three ends in a password fragment that receives the order
 * with its action code set to "C", "P" or "R". Modify and one-more-order leave this view for other
 * screens. bindData must run before any button is clicked, because the modify and password paths
 * read the stored order.
 */
package com.miratia.client.directedinvest.condition.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.ui.fragment.ConditionOrderPswFragment;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * 条件单操作按钮view
 */

public class ConditionActionBtnsView extends LinearLayout {

    @BindView(R2.id.btn_stop)
    MiratiaRepeatClickProtectButton btnStop;
    @BindView(R2.id.divider1)
    View divider1;
    @BindView(R2.id.btn_recover)
    MiratiaRepeatClickProtectButton btnRecover;
    @BindView(R2.id.divider2)
    View divider2;
    @BindView(R2.id.btn_pause)
    MiratiaRepeatClickProtectButton btnPause;
    @BindView(R2.id.btn_modify)
    MiratiaRepeatClickProtectButton btnModify;
    @BindView(R2.id.btn_one_more_order)
    MiratiaRepeatClickProtectButton btnOneMoreOrder;
    /**
     * Bound at the same time; continueStr and abandonStr label the confirm and cancel buttons of
     * the retain dialog.
     */
    @BindString(R2.string.stop)
    String stopStr;
    @BindString(R2.string.pause)
    String pauseStr;
    @BindString(R2.string.continue_txt)
    String continueStr;
    @BindString(R2.string.abandon_str)
    String abandonStr;

    /**
     * The order last passed to bindData, null until then; showPswInput writes the chosen action
     * code into it.
     */
    private ConditionOrderInfo orderInfo;

    /**
     * Lets the host decide whether a recover click may proceed: true opens the password input with
     * action "R", false does nothing further.
     */
    public interface OnConditionActionListener {
        boolean onClickRecover();
    }

    /**
     * Optional; while unset, a recover click only logs its event.
     */
    private OnConditionActionListener actionListener;


    public ConditionActionBtnsView(Context context) {
        this(context, null);
    }

    public ConditionActionBtnsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionActionBtnsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hidden until bindData gets a non-null order, so no buttons show before the status is
        // known.
        setVisibility(View.GONE);
        // Inflates into this layout with attachToRoot true before ButterKnife.bind, which needs
        // the child views to exist so it can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_condition_action_btns, this, true);
        ButterKnife.bind(this, this);

        btnStop.getPaint().setFakeBoldText(true);
        btnRecover.getPaint().setFakeBoldText(true);
        btnPause.getPaint().setFakeBoldText(true);
        btnModify.getPaint().setFakeBoldText(true);
        btnOneMoreOrder.getPaint().setFakeBoldText(true);
    }

    public void bindData(ConditionOrderInfo orderInfo) {
        // A null order is ignored: the view keeps its earlier state and stored order, and it stays
        // hidden if it was never bound.
        if (orderInfo != null) {
            this.orderInfo = orderInfo;

            String status = orderInfo.status;
            if ("0".equals(status)) {
                //0 已启用显示可暂停终止和修改
                btnStop.setVisibility(VISIBLE);
                divider1.setVisibility(GONE);
                btnRecover.setVisibility(GONE);
                divider2.setVisibility(VISIBLE);
                btnPause.setVisibility(VISIBLE);
                btnModify.setVisibility(VISIBLE);
                btnOneMoreOrder.setVisibility(GONE);
            } else if ("1".equals(status)) {
                //1 已暂停显示可继续和终止
                btnStop.setVisibility(VISIBLE);
                divider1.setVisibility(VISIBLE);
                btnRecover.setVisibility(VISIBLE);
                btnPause.setVisibility(GONE);
                divider2.setVisibility(GONE);
                btnModify.setVisibility(GONE);
                btnOneMoreOrder.setVisibility(GONE);
            } else if ("3".equals(status)|| "2".equals(status)) {
                //3 和 2 显示再来一单
                btnStop.setVisibility(GONE);
                divider1.setVisibility(GONE);
                btnRecover.setVisibility(GONE);
                divider2.setVisibility(GONE);
                btnPause.setVisibility(GONE);
                btnModify.setVisibility(GONE);
                btnOneMoreOrder.setVisibility(VISIBLE);
            }

            // A status outside "0" to "3" matches no branch, so each button keeps its visibility
            // from the previous bind, or from the layout on the first bind, while the bar itself
            // still becomes visible.
            setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R2.id.btn_stop)
    public void onBtnStopClicked() {
        // The event is logged before the dialog opens, so stops that are later cancelled are still
        // counted.
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_over");
        showRetainDialog("C");
    }

    @OnClick(R2.id.btn_recover)
    public void onBtnRecoverClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_resume");
        // A missing listener counts as false, so recover needs explicit approval from the host;
        // unlike stop and pause, it shows no retain dialog.
        if(actionListener != null ? actionListener.onClickRecover() : false) {
            showPswInput("R");
        }
    }

    @OnClick(R2.id.btn_pause)
    public void onBtnPauseClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_pause");
        showRetainDialog("P");
    }

    @OnClick(R2.id.btn_modify)
    public void onBtnModifyClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_modify");
        // Buy plans ("conditionApply") open the modify flow only when the view is hosted in a
        // FragmentActivity. Sell plans ("conditionRedeem") go to the sell screen, and any other
        // plan type does nothing.
        if ("conditionApply".equals(orderInfo.planType) && getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            BuyProcessSkipHelper.enterConditionModifyProcess(orderInfo, activity.getSupportFragmentManager());
        } else if ("conditionRedeem".equals(orderInfo.planType)) {
            TradeSkipInterface.toConditionSell("18706016", orderInfo);
        }
    }

    @OnClick(R2.id.btn_one_more_order)
    public void onBtnOneMoreOrderClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_again");
        // Opens the condition fund detail page as a web page with no action bar; the stored order
        // is not passed.
        H5AndNativeSkipManager.getInstance().openNormalH5PageNoActionBar("18706016", SLBUrl.CONDITION_FUND_DETAIL, false);
    }

    private void showRetainDialog(final String action) {
        // Outside a FragmentActivity this call has no effect.
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();

            int titleRes;
            int contentRes;

            // "P" and "C" each choose a title, message and page event. Any other code skips the
            // dialog and goes straight to the password input, so showRetainDialog("R") behaves
            // like showPswInput("R").
            if ("P".equals(action)) {
                UserEventAnalysis.onCommenEvent(getContext(), "openpage", "page_condition_my_stopopup");
                titleRes = R.string.condition_retain_pause_title;
                contentRes = R.string.condition_retain_pause_alert;
            } else if ("C".equals(action)) {
                UserEventAnalysis.onCommenEvent(getContext(), "openpage", "page_condition_my_popup");
                titleRes = R.string.condition_retain_stop_title;
                contentRes = R.string.condition_retain_stop_alert;
            } else {
                showPswInput(action);
                return;
            }

            // Confirm, labelled with continueStr, moves on to the password input with the same
            // action; cancel only logs. Both buttons close the dialog themselves.
            ThAlertDialogHelper.build(activity)
                    .title(activity.getString(titleRes))
                    .content(activity.getString(contentRes))
                    .showCancel(true)
                    .showConfirm(true)
                    .confirmText(continueStr)
                    .cancelText(abandonStr)
                    .autoDismissOnCancel(true)
                    .autoDismissOnConfirm(true)
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            if ("P".equals(action)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_stopopup_continue");
                            } else {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_popup_continue");
                            }
                            showPswInput(action);
                        }

                        @Override
                        public void onClickCancel() {
                            if ("P".equals(action)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_stopopup_cancel");
                            } else {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_condition_my_popup_cancel");
                            }
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Public so a host can open the password step directly. It sets the action on the stored order
     * object before passing it to newInstance, so that order keeps the code afterwards; a prior
     * bindData is required because orderInfo is dereferenced.
     */
    public void showPswInput(String action) {
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            orderInfo.action = action;
            ConditionOrderPswFragment conditionOrderPswFragment = ConditionOrderPswFragment.newInstance(orderInfo);
            // The tag is the activity's simple class name plus a fixed suffix, for example
            // "MainActivity_ConditionOrderPswFragment".
            conditionOrderPswFragment.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName() + "_ConditionOrderPswFragment");
        }

    }

    public void setActionListener(OnConditionActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
