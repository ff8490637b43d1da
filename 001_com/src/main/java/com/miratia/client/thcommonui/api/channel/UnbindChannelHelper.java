/*
 * Asks the user to confirm unbinding a bank card channel, then opens the trade-password fragment
 * for that card. showUnBindTipDialog picks the dialog's title and content strings by the card's
 * channel id. It logs confirm and cancel taps through UserEventAnalysis. On confirm, it shows
 * OperateBankCardTradePswFragment for the same card through the activity's support fragment
 * manager.
 */
package com.miratia.client.thcommonui.api.channel;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.ui.fragment.OperateBankCardTradePswFragment;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

/**
 * 解绑参数渠道弹窗
 */
public class UnbindChannelHelper {

    /**
     * bankCardInfo must be non-null, because its channel id is read straight away.
     */
    public static void showUnBindTipDialog(final FragmentActivity activity, final BankCardInfo bankCardInfo) {

        // The literal-first equals makes a null channel id safe. Only the id "8901" selects the
        // yeb strings; every other id, null included, gets the bank-card strings.
        boolean isYeb = "8901".equals(bankCardInfo.getChannelId());
        int titleRes = isYeb ? R.string.unbind_yeb_dialog_title : R.string.unbind_bankcard_dialog_title;
        int contentRes = isYeb ? R.string.unbind_yeb_dialog_content : R.string.unbind_bankcard_dialog_content;
        // The content text is left-aligned, and the listener captures the activity and card so the
        // confirm tap can go on to the password step.
        ThAlertDialogHelper.build(activity)
                           .title(activity.getString(titleRes))
                           .content(activity.getString(contentRes))
                           .contentGravity(Gravity.LEFT)
                           .listener(
                                   new ThAlertDialogClickListener() {
                                       @Override
                                       public void onClickConfirm() {
                                           // The confirm event is logged before the password
                                           // fragment opens. Cancel only logs its event, and the
                                           // alert dialog closes without further action.
                                           UserEventAnalysis.onCommenEvent(activity, "click",
                                                   "clk_unbund_prompt_sure");
                                           showOperateBankCardPsdFragment(activity, bankCardInfo);
                                       }

                                       @Override
                                       public void onClickCancel() {
                                           UserEventAnalysis.onCommenEvent(activity, "click",
                                                   "clk_unbund_prompt_cancel");
                                       }
                                   }
                           )
                           .create()
                           .show();
    }

    /**
     * Passes the same BankCardInfo on to the password fragment. The helper keeps no state of its
     * own between calls.
     */
    private static void showOperateBankCardPsdFragment(FragmentActivity activity, BankCardInfo bankCardInfo) {
        OperateBankCardTradePswFragment.newInstance(bankCardInfo)
                                       .show(activity.getSupportFragmentManager());
    }

}
