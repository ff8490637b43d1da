/*
 * Writes a debug line to the trace logger for each lifecycle callback of the owner it observes,
 * with the owner appended to the message. It logs nothing else and keeps no state. It has the same
 * TAG as LifecycleDialogPresenter, so their log lines share one tag.
 */
package com.miratia.client.devmode.api.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.ThBasePresenter;

public class LifecycleTestPresenter extends ThBasePresenter
{
    public static final String TAG = "LifeclcyeTestPresenterTag";

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) public void onCreate(LifecycleOwner lifecycleOwner) {
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate() from presenter" + lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START) public void onStart(LifecycleOwner lifecycleOwner) {
        LoggerFactory.getTraceLogger().debug(TAG, "onStart() from presenter" + lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) public void onResume(LifecycleOwner lifecycleOwner) {
        LoggerFactory.getTraceLogger().debug(TAG, "onResume() from presenter" + lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) public void onPause(LifecycleOwner lifecycleOwner) {
        LoggerFactory.getTraceLogger().debug(TAG, "onPause() from presenter" + lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) public void onStop(LifecycleOwner lifecycleOwner) {
        LoggerFactory.getTraceLogger().debug(TAG, "onStop() from presenter" + lifecycleOwner);
    }

    /**
     * Runs for every lifecycle event as well as the matching handler above, so each change is
     * logged twice, and this line also carries the event's name.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY) public void onAny(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LoggerFactory.getTraceLogger().debug(TAG, "onAny() from presenter" + lifecycleOwner + " " + event.name());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public void onDestory(LifecycleOwner lifecycleOwner) {
        LoggerFactory.getTraceLogger().debug(TAG, "onDestory() from presenter" + lifecycleOwner);
    }
}
