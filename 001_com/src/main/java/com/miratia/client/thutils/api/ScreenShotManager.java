/*
 * Watches the internal and external image stores of the media store for screenshots, and tracks
 * the activity in front. start registers the activity lifecycle callbacks once, then two
 * MediaObservers whose change notices run on the main thread. Each notice queries the newest image
 * in that store and checks its age and path. It then skips a path already reported and passes a
 * new one to the listener. stop unregisters both observers. getTopActivity reads the weak
 * reference that the resume and pause callbacks keep current.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thutils.api.log.THLog;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Notices screenshots the user takes while the app is in front: it watches the media store for
 * new images whose path looks like a screenshot and were added just now, and tells the listener
 * with the image path. It also remembers the activity in front, for the listener to report.
 */
public class ScreenShotManager {

    private static final String TAG = "ScreenShotManager";
    /**
     * An image counts as new when added less than this many seconds ago.
     */
    private static final long MAX_IMAGE_AGE_SECONDS = 10;
    /**
     * Matched as substrings of the lower-cased path, so a file such as "Screenshot_1.png" or a
     * folder named "Screenshots" both match.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏", "截图"};
    /**
     * Only the file path and the time added, in seconds since the epoch, are read.
     */
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    private static ScreenShotManager instance;

    /**
     * Observers post onChange to this main-looper handler, so handleMediaChange and the listener
     * run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    /**
     * Weak, so a remembered activity can still be garbage collected after it finishes.
     */
    private WeakReference<Activity> mTopActivity;
    /**
     * The callbacks are registered at most once; stop does not remove them.
     */
    private boolean mLifecycleRegistered;
    /**
     * When a later change notice finds the same newest image, it is not reported again.
     */
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String path);
    }

    public static ScreenShotManager getInstance() {
        if (instance == null) {
            synchronized (ScreenShotManager.class) {
                if (instance == null) {
                    instance = new ScreenShotManager();
                }
            }
        }
        return instance;
    }

    public void setListener(OnScreenShotListener listener) {
        this.mListener = listener;
    }

    /**
     * The app's activity in front (last resumed, not yet paused), or null when there is none or
     * it is not a MiratiaBaseActivity.
     */
    public MiratiaBaseActivity getTopActivity() {
        // Null once the activity has been collected, or cleared on pause.
        Activity activity = mTopActivity == null ? null : mTopActivity.get();
        return activity instanceof MiratiaBaseActivity ? (MiratiaBaseActivity) activity : null;
    }

    /**
     * Starts watching; a second start without stop does nothing.
     */
    public synchronized void start(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        registerLifecycle(appContext);
        // A non-null external observer means the manager is already started.
        if (mExternalObserver != null) {
            return;
        }
        ContentResolver resolver = appContext.getContentResolver();
        mInternalObserver = new MediaObserver(resolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            // notifyForDescendants is true, so changes to single image rows below the collection
            // URI are reported too.
            resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
        } catch (Exception e) {
            // Only logged; the observers stay set, so start does nothing more until stop clears
            // them.
            THLog.error(TAG, "start: " + e.toString());
        }
    }

    public synchronized void stop(Context context) {
        if (context == null || mExternalObserver == null) {
            return;
        }
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        try {
            resolver.unregisterContentObserver(mInternalObserver);
            resolver.unregisterContentObserver(mExternalObserver);
        } catch (Exception e) {
            THLog.error(TAG, "stop: " + e.toString());
        }
        // Cleared even when unregistering failed, so a later start registers new observers.
        mInternalObserver = null;
        mExternalObserver = null;
    }

    private void registerLifecycle(Context appContext) {
        if (mLifecycleRegistered || !(appContext instanceof Application)) {
            return;
        }
        mLifecycleRegistered = true;
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume replaces the remembered activity, so it follows the one in front.
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only when the paused activity is the remembered one; a reference to a
                // different activity is left alone.
                if (mTopActivity != null && mTopActivity.get() == activity) {
                    mTopActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void handleMediaChange(ContentResolver resolver, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Newest first by DATE_ADDED, so the first row is the most recently added image in
            // this store.
            cursor = resolver.query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            // For example, a screenshot path added 3 s ago is reported once; a second notice that
            // finds the same path is skipped.
            if (isScreenShot(path, dateAdded) && !path.equals(mLastPath)) {
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
            }
        } catch (Exception e) {
            THLog.error(TAG, "handleMediaChange: " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private boolean isScreenShot(String path, long dateAddedSeconds) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        // DATE_ADDED is in seconds, so the clock is divided by 1000. Added at 1000 with now at
        // 1004500 ms gives 1004 - 1000 = 4 s, within the limit.
        long ageSeconds = System.currentTimeMillis() / 1000 - dateAddedSeconds;
        // A negative age (added time ahead of the clock) or an age over 10 s is rejected, so older
        // images touched by a change are not reported.
        if (ageSeconds < 0 || ageSeconds > MAX_IMAGE_AGE_SECONDS) {
            return false;
        }
        // Locale.ENGLISH keeps the lower-casing the same whatever the device language; the Chinese
        // keywords are unchanged by it.
        String lower = path.toLowerCase(Locale.ENGLISH);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final ContentResolver mResolver;
        private final Uri mContentUri;

        MediaObserver(ContentResolver resolver, Uri contentUri) {
            // The outer handler makes onChange run on the main thread.
            super(mHandler);
            mResolver = resolver;
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Re-queries the store this observer was made for, whatever changed in it.
            handleMediaChange(mResolver, mContentUri);
        }
    }
}
