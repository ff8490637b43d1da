/*
 * Shows confirm dialogs about a suspended deal or a changed target fund. Each one is built through
 * ConfirmAlertDialogHelper, with a title and a button label taken from string resources and the
 * body text passed in by the caller. The two suspended-deal dialogs and the sell-side change
 * dialog all confirm through a listener that finishes the activity. The buy-side change dialog
 * instead posts event code 1033 through EventBusUtils. Cancel does nothing in either listener.
 */
package com.miratia.client.thcommonui.api.password;

import android.support.v4.app.FragmentActivity;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thutils.api.EventBusUtils;

import java.lang.ref.WeakReference;

public class DealAlertDialogFactory {

    /**
     * Confirming closes the activity that opened the dialog; each show call creates a fresh
     * instance.
     */
    private static class QuiteDealListener implements OnAlertDialogClickListner {

        /**
         * Holds the activity weakly, so the listener kept by the dialog does not keep the activity
         * reachable. Once the activity is collected, confirm does nothing.
         */
        WeakReference<FragmentActivity> activityRef;

        QuiteDealListener(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClickConfirm() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finish();
            }
        }

        @Override
        public void onClickCancle() {

        }
    }

    /**
     * Has no activity reference, so confirming leaves the screen open and only broadcasts the
     * event.
     */
    private static class TargetChangeListener implements OnAlertDialogClickListner {

        @Override
        public void onClickConfirm() {
            // notify subscribers to refresh the deal
            EventBusUtils.post(1033);
        }

        @Override
        public void onClickCancle() {

        }
    }

    /**
     * Has the same title, label and listener as showTargetInvalidDialog; only the caller-supplied
     * content differs.
     */
    public static void showTargetConfirmingDialog(FragmentActivity activity,
                                                  String content) {
        ConfirmAlertDialogHelper confirmAlertDialogHelper = ConfirmAlertDialogHelper.getInstance(activity,
                activity.getString(R.string.suspended_deal),
                content,
                activity.getString(R.string.quit_deal),
                new QuiteDealListener(activity));
        confirmAlertDialogHelper.show();
    }

    public static void showTargetInvalidDialog(FragmentActivity activity, String content) {
        ConfirmAlertDialogHelper confirmAlertDialogHelper = ConfirmAlertDialogHelper.getInstance(activity,
                activity.getString(R.string.suspended_deal),
                content,
                activity.getString(R.string.quit_deal),
                new QuiteDealListener(activity));
        confirmAlertDialogHelper.show();
    }

    /**
     * Only this dialog uses TargetChangeListener and refresh_deal as the button label. The other
     * three use quit_deal and finish the activity.
     */
    public static void showBuyTargetChangeDialog(FragmentActivity activity, String content) {
        ConfirmAlertDialogHelper confirmAlertDialogHelper = ConfirmAlertDialogHelper.getInstance(activity,
                activity.getString(R.string.target_fund_change),
                content,
                activity.getString(R.string.refresh_deal),
                new TargetChangeListener());
        // Unlike the other three dialogs, this one changes button visibility before it is shown.
        confirmAlertDialogHelper.setShowButton(false, true);
        confirmAlertDialogHelper.show();
    }

    public static void showSellTargetChangeDialog(FragmentActivity activity, String content) {
        ConfirmAlertDialogHelper confirmAlertDialogHelper = ConfirmAlertDialogHelper.getInstance(activity,
                activity.getString(R.string.target_fund_change),
                content,
                activity.getString(R.string.quit_deal),
                new QuiteDealListener(activity));
        confirmAlertDialogHelper.show();
    }
}
