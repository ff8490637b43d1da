/*
 * Decides when to show a lock screen as the app comes back to the foreground. A single instance,
 * created lazily with double-checked locking, registers on the event bus in its constructor.
 * regist hooks its lifecycle helper into the Application: hide records a timestamp, and show calls
 * validate. validate starts ValidateActivity only after five minutes away and only while a gesture
 * or fingerprint lock is on.
 */
package com.miratia.client.securitylock.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintManager;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.securitylock.api.validate.ValidateActivity;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thutils.api.ActivityLifecycleHelper;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class THSecurityManager
{
    public static final long TIME_INTERVAL = 5 * 60 * 1000;
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile THSecurityManager instance;
    /**
     * Set on each hide. It starts at 0, so the first show after launch is never skipped by the
     * interval check.
     */
    private long mTimeStamp;

    private THSecurityManager()
    {
        EventBusUtils.register(this);
    }

    public static THSecurityManager getInstance()
    {
        if (null == instance)
        {
            synchronized (THSecurityManager.class)
            {
                if (null == instance)
                {
                    instance = new THSecurityManager();
                }
            }
        }
        return instance;
    }

    public void regist(Application application)
    {
        application.registerActivityLifecycleCallbacks(mLifecycleHelper);
    }

    private ActivityLifecycleHelper mLifecycleHelper = new ActivityLifecycleHelper()
    {
        @Override
        public void show(Context context, int openFlag)
        {
            // open flags 1 and 3 skip the validation
            if (3 == openFlag || 1 == openFlag)
            {
                return;
            }
            validate();
        }

        @Override
        public void hide(Context context)
        {
            mTimeStamp = System.currentTimeMillis();
        }
    };

    public void validate()
    {
        // With Math.abs, a clock set back by under five minutes also counts as inside the window.
        // For example, hiding 120000 ms ago gives 120000 < 300000, so it returns without
        // validating.
        if (Math.abs(System.currentTimeMillis() - mTimeStamp) < TIME_INTERVAL)
        {
            return;
        }
        if (GestureLockManager.getInstance().isOpen() || FingerPrintManager.getInstance().isOpen())
        {
            Intent intent = ValidateActivity.newIntent();
            // The start comes from an application context rather than an activity, which Android
            // only permits with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event)
    {
        // Any of these three event ids restores the gesture attempt count to 5. The handler runs
        // on the main thread.
        if (1001 == event.id || 1060 == event.id || 1061 == event.id)
        {
            GestureLockManager.getInstance().setLeftTimes(5);
        }
    }

    public boolean needShowTip()
    {
        // Despite its name, this holds the negation of GestureLockManager.isFirst(), so the final
        // !isFirst requires isFirst() to return true.
        boolean isFirst = !GestureLockManager.getInstance().isFirst();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean isAuthed = CheckAuthHelper.getInstance().isAuth();
        boolean needMobile = !StringUtils.isEmpty(userInfo.getMobileNo());
        boolean needPassword = !StringUtils.isEmpty(userInfo.getPwd());
        boolean hadFinger = FingerPrintManager.getInstance().isOpen();
        // True only when the user is authenticated, has a non-empty mobile number and password,
        // GestureLockManager.isFirst() is true and fingerprint is off. A null UserInfo throws at
        // the mobile number check.
        return isAuthed && needMobile && needPassword && !isFirst && !hadFinger;
    }
}
