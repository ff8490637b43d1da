/*
 * Collects the trade password for a condition order and submits the order to the server.
 * newInstance puts the order info into the fragment arguments, and initExtraData reads it back.
 * When input finishes, the password is encrypted and set on the order together with three
 * double-confirm values, and the save-or-update RPC is called. The reply's retCode decides what
 * follows. Success plays the success animation and then acts on the order's action code. The
 * verification code opens a bank card dialog, and the three no-modify codes show an alert and
 * close the window. Any other code shows an error and leaves the window open.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderResp;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.conditionOrder.ConditionOrderRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;

/**
 * 条件单输入密码窗口
 */
public class ConditionOrderPswFragment extends BaseInputTradePswFragment {
    /**
     * newInstance stores the order info under this key and initExtraData reads it back with the
     * same key.
     */
    public static final String EXTRA_KEY_CONDITION_ORDER_INFO = "extra_key_condition_order_info";

    public static ConditionOrderPswFragment newInstance(ConditionOrderInfo orderInfo){
        ConditionOrderPswFragment fragment = new ConditionOrderPswFragment();

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_CONDITION_ORDER_INFO, orderInfo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * This is set only from the arguments in initExtraData. doActionForConditionOrder writes the
     * password and confirm fields into this same object before sending it.
     */
    private ConditionOrderInfo orderInfo;

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderInfo = (ConditionOrderInfo) bundle.getSerializable(EXTRA_KEY_CONDITION_ORDER_INFO);
            if (orderInfo != null) {
                // A planType of "conditionApply" logs the buy popup view, and any other planType,
                // null included, logs the sell popup view. Nothing is logged when the arguments or
                // the order info are missing.
                if ("conditionApply".equals(orderInfo.planType)) {
                    UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_condition_till_buy_popup");
                } else {
                    UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_condition_till_sell_popup");
                }
            }
        }
    }

    @Override
    protected void onInputFinish(String psw) {
        // The request is started before the listener hears of the confirm click, so the listener
        // is told before any RPC reply arrives.
        doActionForConditionOrder(psw);
        if(listener != null) {
            listener.onConfirmClick();
        }
    }

    @Override
    protected void onClickForgetBtn() {
        // The same planType split as in initExtraData chooses between the buy and the sell forget
        // click events.
        if("conditionApply".equals(orderInfo.planType)){
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_condition_till_buy_popup_foget");
        }else{
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_condition_till_sell_popup_foget");
        }
    }

    @Override
    protected void gotoForgetPswActivity() {
        // The base class does the forget-password navigation, and this override only logs an extra
        // event after it.
        super.gotoForgetPswActivity();
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_pay_push_forget_pwd");
    }

    private void doActionForConditionOrder(String psw) {
        // Only the encrypted password is stored on the order. The confirm values are looked up by
        // fund code with an empty second key.
        orderInfo.tPasswd = H5DESUtils.encrytorStirng(psw);
        orderInfo.fConfirm = TradeDoubleConfirmDataProvider.getInstance().getFirstConfirmData(orderInfo.fundCode,
                "");
        orderInfo.sConfirm = TradeDoubleConfirmDataProvider.getInstance().getSecondConfirmData(orderInfo.fundCode,
                "");
        orderInfo.tConfirm = TradeDoubleConfirmDataProvider.getInstance().getHigherConfirmData(orderInfo.fundCode,
                "");
        ConditionOrderRpcService.saveOrUpdateConditionOrder(orderInfo, new RpcCallbackAdapter<ConditionOrderResp>() {
            @Override
            public void onRpcStart() {
                showLoading();
            }

            @Override
            public void onRpcSuccess(final ConditionOrderResp result, boolean isNetEmpty) {
                // The input is cleared on every reply, successful or not, so a retry starts from
                // an empty field.
                pswInput.clearPassword();
                if (result != null && "000000".equals(result.retCode)) {
                    // Stored double-confirm data is cleared only after "000000". For every other
                    // code it is kept for the next attempt.
                    TradeDoubleConfirmDataProvider.getInstance().clearDoubleConfirmData();
                    // The pending action waits until the success animation finishes, so the page
                    // is not finished or closed while the animation plays.
                    showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                        @Override
                        public void onShowSuccessFinished() {
                            onSuccessPendingAction(result, orderInfo);
                        }
                    });
                } else if (result != null && "13018".equals(result.retCode)) {//TL需要走验证信息
                    showTlBindCardAlertPre(result.retMsg, orderInfo);
                } else if (result != null && String.valueOf(20001004).equals(result.retCode)) {//交易超限
                    showConditionNoModifyAlert(R.string.condition_over_limit);
                    closeSelf();
                } else if (result != null
                        && String.valueOf(20001005).equals(result.retCode)) {
                    showConditionNoModifyAlert(R.string.condition_no_modify_reason_1);
                    closeSelf();
                } else if (result != null
                        && String.valueOf(20001006).equals(result.retCode)) {
                    showConditionNoModifyAlert(R.string.condition_no_modify_reason_2);
                    closeSelf();
                } else {
                    // A null result skips every retCode branch and reaches this point, where it
                    // shows the server_error string. Otherwise the server's message is shown.
                    String errorMsg = result != null ? result.retMsg : getString(R.string.server_error);
                    showError(errorMsg);
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                pswInput.clearPassword();
                showError(errorMsg);
            }

            @Override
            public boolean useDefaultToast() {
                // This and useDefaultHandle both return false, which opts out of the adapter's
                // default toast and handling. Error display is then left to onRpcSuccess and
                // onRpcFail.
                return false;
            }

            @Override
            public boolean useDefaultHandle() {
                return false;
            }
        });
    }

    private void onSuccessPendingAction(ConditionOrderResp result, ConditionOrderInfo info) {
        // Actions "A" and "M" open the trade success page with the returned order info and finish
        // the host activity. "P", "R" and "C" each only show a toast, and any other action shows
        // nothing.
        if("A".equals(info.action) || "M".equals(info.action)) {
            TradeSkipInterface.toTradeSucceed("18706019", result.conditionOrderInfo);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if("P".equals(info.action)) {
            ToastUtil.showMsg(getString(R.string.condition_pause));
        } else if("R".equals(info.action)) {
            ToastUtil.showMsg(getString(R.string.condition_resume));
        } else if("C".equals(info.action)) {
            ToastUtil.showMsg(getString(R.string.condition_stop));
        }

        // This event is posted for every action, unknown ones included, before the window closes.
        EventBusUtils.post(1094);
        closeSelf();
    }

    /**
     * 做一下预处理，关闭密码弹窗
     */
    private void showTlBindCardAlertPre(String content, ConditionOrderInfo info) {
        // With null info nothing happens and the window stays open. Otherwise the input is cleared
        // and shown again, the dialog is built on the activity, and only then is the fragment
        // closed.
        if (info != null) {
            pswInput.clearPassword();
            showInput();
            showTlBindCardAlert(content, info);
            closeSelf();
        }
    }

    private void showTlBindCardAlert(String content, final ConditionOrderInfo orderInfo) {
        // No dialog appears when the fragment is detached or the server message is empty, but
        // showTlBindCardAlertPre still closes the window in that case.
        if (getActivity() != null && !StringUtils.isEmpty(content)) {
            FragmentActivity activity = getActivity();
            // The dialog cannot be cancelled by back or by an outside tap, so the user must
            // choose. Verify opens bank card adding with the order's bank serial and mobile
            // numbers, and cancel does nothing.
            ThAlertDialogHelper.build(activity).cancelable(false).cancelText(activity.getString(R.string.cancel))
                    .confirmText(activity.getString(R.string.go_to_verify)).content(content)
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            //跳转至银行卡验证界面
                            PropertySkipInterface.toBankCardAdd("18706019", orderInfo.bankSerialNo,orderInfo.bankMobileNo);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    }).create().show();
        }
    }

    /**
     * 提示不能再修改
     */
    private void showConditionNoModifyAlert(@StringRes int reasonStrRes) {
        if (getActivity() != null){
            FragmentActivity activity = getActivity();
            // Only a confirm button is shown, and it dismisses the dialog. Because the dialog is
            // cancelable, back also closes it.
            ThAlertDialogHelper.build(activity).cancelable(true).showCancel(false).showConfirm(true)
                    .title(activity.getString(R.string.introduce))
                    .confirmText(activity.getString(R.string.know_it))
                    .content(activity.getString(reasonStrRes))
                    .autoDismissOnConfirm(true).autoDismissOnCancel(false).create().show();
        }
    }

}
