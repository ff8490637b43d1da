// Stand-in for the mPaaS framework class com.alipay.mobile.framework.app.ActivityApplication: a
// micro application (one per app id) that the framework creates on startApp and whose lifecycle
// it drives; its activities are started through the MicroApplicationContext.
package com.alipay.mobile.framework.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;

public class ActivityApplication {
    private String appId;
    private String sourceId;
    private MicroApplicationContext microApplicationContext;
    private boolean created;

    /** Called by the framework right after it instantiates the application. */
    public final void attachContext(MicroApplicationContext context, String appId) {
        this.microApplicationContext = context;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    /** The topmost live activity this application started, or null. */
    public Activity getTopActivity() {
        return microApplicationContext == null ? null : microApplicationContext.getTopActivityOf(this);
    }

    /** First start: onCreate then onStart; later starts: onRestart then onStart. */
    public final void start(String sourceId, Bundle params) {
        this.sourceId = sourceId;
        if (!created) {
            created = true;
            onCreate(params);
        } else {
            onRestart(params);
        }
        onStart();
    }

    public final void stop() {
        onStop();
    }

    public final void destroy(Bundle params) {
        created = false;
        onDestroy(params);
    }

    public boolean isCreated() {
        return created;
    }

    /** Class name of the activity the application opens when started; null when it has none. */
    public String getEntryClassName() {
        return null;
    }

    /** First start: opens the entry activity (if any) with params. */
    protected void onCreate(Bundle params) {
        startEntryActivity(params);
    }

    protected void onStart() {
    }

    /** Later start: opens the entry activity (if any) again with params. */
    protected void onRestart(Bundle params) {
        startEntryActivity(params);
    }

    protected void onStop() {
    }

    protected void onDestroy(Bundle params) {
    }

    private void startEntryActivity(Bundle params) {
        String entry = getEntryClassName();
        if (entry == null || entry.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(microApplicationContext.getApplicationContext(), entry);
        if (params != null) {
            intent.putExtras(params);
        }
        microApplicationContext.startActivity(this, intent);
    }
}
