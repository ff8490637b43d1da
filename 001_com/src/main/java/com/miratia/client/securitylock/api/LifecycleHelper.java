/*
 * Shows and hides something supplied by a subclass when an activity goes to the background and
 * comes back. Saving instance state records a label for that activity instance. A later stop of
 * the same instance calls hide(). A resume of the same instance calls show(), unless its activity
 * type is 1 or 3. The two fields are shared across all activity callbacks, so the registered
 * callbacks together form one state machine for the whole app.
 */
package com.miratia.client.securitylock.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.miratia.client.thbase.api.MiratiaBaseActivity;

public abstract class LifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Label of the activity that last saved its state, or "" when nothing is pending; it is
     * cleared on any resume and whenever a different activity pauses.
     */
    private String mBackgroundActivityName = "";
    /**
     * Set by any activity creation so that the next stop, usually of the activity being covered,
     * does not call hide().
     */
    private boolean isFromCreate = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity != null) {
            isFromCreate = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            String className = getActivityLabel(activity);
            // Only the exact recorded instance counts, because the label includes the hash code;
            // for example, a second copy of the same class does not match.
            if (className.equals(mBackgroundActivityName) && activity instanceof MiratiaBaseActivity) {
                MiratiaBaseActivity mActivity = (MiratiaBaseActivity) activity;
                if (!(mActivity.getActivityType() == 1)
                        && !(mActivity.getActivityType() == 3)) {
                    show();
                }
            }
            // Cleared on every resume, so show() runs at most once per recorded background trip.
            mBackgroundActivityName = "";
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity != null) {
            String className = getActivityLabel(activity);
            // A different activity pausing means the recorded one is no longer the one returning,
            // so the record is dropped.
            if (!className.equals(mBackgroundActivityName)) {
                mBackgroundActivityName = "";
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null) {
            // The flag is consumed by exactly one stop, whether or not hide() ran.
            if (isFromCreate) {
                isFromCreate = false;
            } else {
                String className = getActivityLabel(activity);
                if (className.equals(mBackgroundActivityName)) {
                    hide();
                }
                isFromCreate = false;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (activity != null) {
            if (activity instanceof MiratiaBaseActivity) {
                MiratiaBaseActivity mActivity = (MiratiaBaseActivity) activity;
                // Type 2 is reset to 0 and its state save is not recorded, so that trip neither
                // hides nor shows; the reset means only the first save is skipped.
                if (mActivity.getActivityType() == 2) {
                    mActivity.setActivityType(0);
                    return;
                }
            }
            mBackgroundActivityName = getActivityLabel(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Builds class name, then activity type (empty for non-Miratia activities), then hash code;
     * for example, type 0 gives "...MainActivity0" followed by the hash digits.
     */
    private String getActivityLabel(Activity activity) {
        String type = "";
        if (activity instanceof MiratiaBaseActivity) {
            MiratiaBaseActivity mActivity = (MiratiaBaseActivity) activity;
            type = Integer.toString(mActivity.getActivityType());
        }
        return activity.getClass().getName() + type + activity.hashCode();
    }

    public abstract void show();

    public abstract void hide();

}
