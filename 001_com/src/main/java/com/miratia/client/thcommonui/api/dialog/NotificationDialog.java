/*
 * Prompt, sliding in with the bottom animation style, that asks the user to enable notifications:
 * the button opens the system notification settings, the close icon only dismisses, and each path
 * logs a usage event. Whenever its view is torn down it records the current time in preferences
 * and posts an event on the business bus.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.PreferencesUtils;

public class NotificationDialog extends ThBaseDialogFragment {
    public static NotificationDialog newInstance() {
        return new NotificationDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view when there is no dialog window to style.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return null;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        // Outside taps do not dismiss; only the two bound clicks do.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_notification, container, false);
        // Binds the clicks of notification_btn and close_iv to onOpen and onClose.
        ButterKnife.bind(this, view);
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_message_popup");
        return view;
    }

    @OnClick(R.id.notification_btn)
    public void onOpen() {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_message_popup_now");
        NotificationUtils.gotoNotificationSetting(getActivity());
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.close_iv)
    public void onClose() {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_message_popup_next");
        dismissAllowingStateLoss();
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.75f;
    }

    @Override
    public void onDestroyView() {
        // The stored value is the key text followed by the current time in milliseconds.
        String timeString = String.valueOf(System.currentTimeMillis());
        PreferencesUtils.putString(getActivity(), "key_notification_dialog_shown_in_week", "key_notification_dialog_shown_in_week" + timeString);
        // Posted on every teardown, whichever button closed the dialog.
        THBusinessBus.getInstance().post(1093);
        super.onDestroyView();
    }
}
