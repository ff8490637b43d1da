/*
 * Shows toasts from static calls by remembering the most recent activity through activity
 * lifecycle callbacks. getInstance builds the singleton, and regist must then hook it to the
 * Application. Until an activity is created, started or resumed, every showMsg call returns
 * without showing anything. Each toast uses the platform Toast when notifications are enabled for
 * the app, and ToastHelper otherwise.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.miratia.client.thutils.api.toast.ToastHelper;


public class ToastUtil implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ToastUtil mInstance;

    private ToastUtil() {
    }

    /**
     * Must be called once with the Application; without it mActivity is never set and no toast is
     * shown.
     */
    public void regist(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public static ToastUtil getInstance() {
        if (mInstance == null) {
            synchronized (ToastUtil.class) {
                if (mInstance == null) {
                    mInstance = new ToastUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Holds the activity most recently created, started or resumed; it is cleared only when that
     * same activity is destroyed.
     */
    private Activity mActivity;

    public Activity getActivity() {
        if (mInstance == null) {
            return null;
        }
        return mInstance.mActivity;
    }

    public static void showMsg(String msg) {
        showMsg(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Resolves the string resource through the tracked activity, so this overload also needs
     * regist and a live activity.
     */
    public static void showMsg(@StringRes int msgId) {
        if (mInstance == null) {
            return;
        }
        if (mInstance.mActivity == null) {
            return;
        }
        showMsg(mInstance.mActivity.getResources().getString(msgId), Toast.LENGTH_SHORT);
    }

    public static void showMsg(String msg, int duration) {
        if (mInstance == null) {
            return;
        }
        if (mInstance.mActivity == null) {
            return;
        }
        if (NotificationUtils.isNotificationEnabled(mInstance.mActivity)) {
            Toast toast = Toast.makeText(mInstance.mActivity, msg, duration);
            toast.show();
        } else {
            ToastHelper toast = ToastHelper.makeText(mInstance.mActivity, msg, duration);
            toast.show();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mInstance == null) {
            return;
        }
        mInstance.mActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mInstance == null) {
            return;
        }
        mInstance.mActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mInstance == null) {
            return;
        }
        mInstance.mActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Clears the reference only when the destroyed activity is the tracked one, so a newer
     * activity stays tracked.
     */
    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == this.mActivity) {
            this.mActivity = null;
        }
    }

}
