package com.miratia.client.thutils.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Turns activity callbacks into app-level foreground and background notices: show when the first
 * activity of the app starts (the app comes to the front), hide when the last started activity
 * stops (the app goes to the back).
 */
public abstract class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities created and not yet destroyed.
     */
    private int mActivityCount;
    /**
     * Activities started and not yet stopped.
     */
    private int mStartedCount;

    /**
     * @param activityCount the number of activities alive (created, not destroyed) at that moment
     */
    public abstract void show(Context activity, int activityCount);

    public abstract void hide(Context activity);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
        if (mStartedCount == 1) {
            show(activity, mActivityCount);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedCount > 0) {
            mStartedCount--;
            if (mStartedCount == 0) {
                hide(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mActivityCount > 0) {
            mActivityCount--;
        }
    }
}
