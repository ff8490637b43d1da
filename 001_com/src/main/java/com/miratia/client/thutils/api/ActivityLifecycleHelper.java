package com.miratia.client.thutils.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.miratia.client.thbase.api.MiratiaBaseActivity;

/**
 * Turns activity callbacks into app-level foreground and background notices: show when the first
 * activity of the app starts (the app comes to the front), hide when the last started activity
 * stops (the app goes to the back).
 */
public abstract class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started and not yet stopped.
     */
    private int mStartedCount;

    /**
     * @param activityType the type of the activity that brought the app to the front
     *                     ({@link MiratiaBaseActivity#getActivityType()}; 0 for other activities)
     */
    public abstract void show(Context activity, int activityType);

    public abstract void hide(Context activity);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
        if (mStartedCount == 1) {
            show(activity, activity instanceof MiratiaBaseActivity
                    ? ((MiratiaBaseActivity) activity).getActivityType() : MiratiaBaseActivity.TYPE_DEFAULT);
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
    }
}
