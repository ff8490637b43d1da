// Stand-in for the mPaaS framework class com.alipay.mobile.framework.LauncherActivityAgent: the
// agent of the launcher activity. The framework's postInit starts the entry application of the
// bundles (BaseMetaInfo.setEntry) with the launch intent's extras.
package com.alipay.mobile.framework;

import android.app.Activity;

public class LauncherActivityAgent {

    public void preInit(Activity activity) {
    }

    public void postInit(Activity activity) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startEntryApp(activity.getIntent() == null ? null : activity.getIntent().getExtras());
    }

    public void onResume() {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
