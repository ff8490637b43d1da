/*
 * Decides whether to show a notification-permission prompt. isChecked returns true when the user
 * is not authenticated, notifications are already enabled, or a stored mark says the prompt was
 * shown within the last seven days. doAction shows NotificationDialog on the activity's fragment
 * manager. The week check reads a string from preferences and treats what is left after removing
 * the key name as a millisecond time.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.NotificationDialog;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;

public class NotificationInterceptor implements Interceptor {
    private MiratiaBaseActivity mActivity;

    public NotificationInterceptor(MiratiaBaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean isChecked() {
        // Returns false only when all three conditions hold: the user is authenticated,
        // notifications are disabled, and there is no recent mark.
        return !CheckAuthHelper.getInstance().isAuth() || NotificationUtils.isNotificationEnabled(mActivity) || isShownWeek();
    }

    @Override
    public void doAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doAction");
        new NotificationDialog().show(mActivity.getSupportFragmentManager(), "NotificationDialog");
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1093);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

    private boolean isShownWeek() {
        // Stays false when nothing is stored or the stored value is empty.
        boolean isWeek = false;
        String key = PreferencesUtils.getString(mActivity, "key_notification_dialog_shown_in_week");
        if (!StringUtils.isEmpty(key)) {
            // Removes the key name from the stored value before parsing it, so the key name
            // followed by 12345 parses to 12345.
            long keyInt = DataConvertUtils.stringToLong(key.replace("key_notification_dialog_shown_in_week", ""));
            // The window is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int before it is
            // compared with the long difference. A stored time in the future gives a negative
            // difference, which also counts as within the week.
            if (System.currentTimeMillis() - keyInt < 7 * 24 * 60 * 60 * 1000) {
                isWeek = true;
            }
        }
        return isWeek;
    }
}
