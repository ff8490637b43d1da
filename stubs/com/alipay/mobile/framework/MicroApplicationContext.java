// Stand-in for the mPaaS framework class com.alipay.mobile.framework.MicroApplicationContext: the
// host of the bundles. It holds the registered micro applications, services and message receivers,
// starts applications by app id and their activities, and keeps the stack of live activities.
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks live activities through the Application's lifecycle callbacks, which the constructor
 * registers: each created or resumed activity is moved to the end of activityStack, and at
 * creation it is tied to an app id, taken from its intent's EXTRA_APP_ID or else from the top
 * application, when one is found. startApp creates an ActivityApplication by reflection on its
 * first start, from the descriptions registered while the bundles load, then moves it to the top
 * of applicationStack. startActivity tags intents with the caller's app id, so the new activity is
 * later attributed to that application. Resuming an activity moves its application back on top
 * when it is already on the stack, and broadcasts MSG_ACTIVITY_RESUME locally. Activities are held
 * weakly, and cleared references are dropped whenever remove runs.
 */
public class MicroApplicationContext implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MicroApplicationContext";

    /** Extra the framework puts on the intents it starts: the app id of the starting application. */
    public static final String EXTRA_APP_ID = "com.alipay.mobile.framework.appId";
    public static final String MSG_ACTIVITY_RESUME = "com.alipay.mobile.framework.ACTIVITY_RESUME";
    public static final String MSG_USERLEAVEHINT = "com.alipay.mobile.framework.USERLEAVEHINT";

    private final Application application;
    private final Map<String, ApplicationDescription> descriptions = new LinkedHashMap<>();
    private final Map<String, ActivityApplication> applications = new HashMap<>();
    /** Started applications, the last one on top. */
    private final List<ActivityApplication> applicationStack = new ArrayList<>();
    private final Map<String, Object> services = new HashMap<>();
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    /** Live activities, the last one on top. */
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();
    private final Map<Activity, String> activityOwners = new WeakHashMap<>();
    private String entryClassName;

    public MicroApplicationContext(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplicationContext() {
        return application;
    }

    // ---- registrations (done while the bundles load) ----

    public void registerApplication(ApplicationDescription description) {
        descriptions.put(description.getAppId(), description);
    }

    public void setEntry(String className) {
        entryClassName = className;
    }

    /** Creates the receiver and subscribes it to its message codes. */
    public void registerBroadcastReceiver(BroadcastReceiverDescription description) {
        try {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(description.getClassName()).newInstance();
            IntentFilter filter = new IntentFilter();
            if (description.getMsgCode() != null) {
                for (String code : description.getMsgCode()) {
                    filter.addAction(code);
                }
            }
            LocalBroadcastManager.getInstance(application).registerReceiver(receiver, filter);
            receivers.add(receiver);
        } catch (Exception e) {
            Log.e(TAG, "registerBroadcastReceiver " + description.getClassName(), e);
        }
    }

    public void registerService(String interfaceName, Object service) {
        if (service instanceof ExternalService) {
            ((ExternalService) service).attachContext(this);
            ((ExternalService) service).create(null);
        }
        services.put(interfaceName, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String interfaceName) {
        return (T) services.get(interfaceName);
    }

    /** Delivers a framework message to the receivers registered for its code. */
    public void sendMessage(String msgCode) {
        LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent(msgCode));
    }

    // ---- applications ----

    /** Starts the app id of the bundle entry (setEntry), passing params. */
    public void startEntryApp(Bundle params) {
        for (ApplicationDescription description : descriptions.values()) {
            if (description.getClassName() != null && description.getClassName().equals(entryClassName)) {
                startApp(null, description.getAppId(), params);
                return;
            }
        }
        Log.e(TAG, "no entry application registered: " + entryClassName);
    }

    /**
     * Creates the application registered under targetAppId on its first start (onCreate), or
     * restarts the running one (onRestart), and puts it on top.
     */
    public void startApp(String sourceAppId, String targetAppId, Bundle params) {
        ActivityApplication app = applications.get(targetAppId);
        if (app == null) {
            ApplicationDescription description = descriptions.get(targetAppId);
            if (description == null) {
                Log.e(TAG, "startApp: no application registered for " + targetAppId);
                return;
            }
            try {
                app = (ActivityApplication) Class.forName(description.getClassName()).newInstance();
            } catch (Exception e) {
                Log.e(TAG, "startApp: cannot create " + description.getClassName(), e);
                return;
            }
            app.attachContext(this, targetAppId);
            applications.put(targetAppId, app);
        }
        applicationStack.remove(app);
        applicationStack.add(app);
        app.start(sourceAppId, params);
    }

    /** Ends the application registered under targetAppId: finishes its activities and destroys it. */
    public void finishApp(String sourceAppId, String targetAppId, Bundle params) {
        ActivityApplication app = applications.get(targetAppId);
        if (app == null) {
            return;
        }
        for (WeakReference<Activity> ref : new ArrayList<>(activityStack)) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing() && getApplicationOf(activity) == app) {
                activity.finish();
            }
        }
        applications.remove(targetAppId);
        applicationStack.remove(app);
        app.stop();
        app.destroy(params);
    }

    public ActivityApplication findAppById(String appId) {
        return applications.get(appId);
    }

    public ActivityApplication getTopApplication() {
        return applicationStack.isEmpty() ? null : applicationStack.get(applicationStack.size() - 1);
    }

    // ---- activities ----

    public void startActivity(ActivityApplication app, Intent intent) {
        tag(app, intent);
        Activity top = topLiveActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    public void startActivityForResult(ActivityApplication app, Intent intent, int requestCode) {
        tag(app, intent);
        Activity top = topLiveActivity();
        if (top != null) {
            top.startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    /** Starts an activity outside the bundles (system or other app); no app id is attached. */
    public void startExtActivity(ActivityApplication app, Intent intent) {
        Activity top = topLiveActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    private void tag(ActivityApplication app, Intent intent) {
        if (app != null && app.getAppId() != null) {
            intent.putExtra(EXTRA_APP_ID, app.getAppId());
        }
    }

    /** The application that started the activity (its intent's app id), else the top application. */
    public ActivityApplication getApplicationOf(Activity activity) {
        String appId = activityOwners.get(activity);
        if (appId == null && activity.getIntent() != null) {
            appId = activity.getIntent().getStringExtra(EXTRA_APP_ID);
        }
        ActivityApplication app = appId == null ? null : applications.get(appId);
        return app != null ? app : getTopApplication();
    }

    /** The topmost live activity started by app, or null. */
    public Activity getTopActivityOf(ActivityApplication app) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity != null && !activity.isFinishing() && getApplicationOf(activity) == app) {
                return activity;
            }
        }
        return null;
    }

    /** The topmost live (not finishing) activity; the reference is empty when there is none. */
    public WeakReference<Activity> getTopActivity() {
        return new WeakReference<>(topLiveActivity());
    }

    public int getActiveActivityCount() {
        int count = 0;
        for (WeakReference<Activity> ref : activityStack) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                count++;
            }
        }
        return count;
    }

    /** Finishes every live activity except the given one (null: all). */
    public void finishAllActivities(Activity except) {
        for (WeakReference<Activity> ref : new ArrayList<>(activityStack)) {
            Activity activity = ref.get();
            if (activity != null && activity != except && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Leaves the framework: finishes all activities and destroys the started applications. */
    public void exit() {
        finishAllActivities(null);
        for (int i = applicationStack.size() - 1; i >= 0; i--) {
            ActivityApplication app = applicationStack.get(i);
            app.stop();
            app.destroy(null);
        }
        applicationStack.clear();
        applications.clear();
    }

    private Activity topLiveActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity a = activityStack.get(i).get();
            if (a == null || a == activity) {
                activityStack.remove(i);
            }
        }
    }

    /** Called by the framework's activities when the user leaves them (Activity.onUserLeaveHint). */
    public void onUserLeaveHint(Activity activity) {
        sendMessage(MSG_USERLEAVEHINT);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String appId = activity.getIntent() == null ? null : activity.getIntent().getStringExtra(EXTRA_APP_ID);
        if (appId == null && getTopApplication() != null) {
            appId = getTopApplication().getAppId();
        }
        if (appId != null) {
            activityOwners.put(activity, appId);
        }
        remove(activity);
        activityStack.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        remove(activity);
        activityStack.add(new WeakReference<>(activity));
        ActivityApplication app = getApplicationOf(activity);
        if (app != null && applicationStack.remove(app)) {
            applicationStack.add(app);
        }
        sendMessage(MSG_ACTIVITY_RESUME);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
        activityOwners.remove(activity);
    }
}
