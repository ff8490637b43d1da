// Stand-in for the mPaaS framework's launcher activity com.alipay.mobile.quinox.LauncherActivity
// (MAIN/LAUNCHER): runs the launcher activity agent's preInit and postInit; the framework's
// postInit starts the entry application of the bundles.
package com.alipay.mobile.quinox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherActivityAgent;

public class LauncherActivity extends FragmentActivity {
    static final String ACTIVITY_AGENT = "com.alipay.android.phone.client.launcher.MockLauncherActivityAgent";

    private LauncherActivityAgent agent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            agent = (LauncherActivityAgent) Class.forName(ACTIVITY_AGENT).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + ACTIVITY_AGENT, e);
        }
        agent.preInit(this);
        agent.postInit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        agent.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        agent.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
