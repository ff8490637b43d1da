// Stand-in for the mPaaS framework class com.alipay.mobile.framework.app.ui.BaseFragmentActivity:
// a FragmentActivity that knows the micro application which started it and tells the framework
// when the user leaves it.
package com.alipay.mobile.framework.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

public class BaseFragmentActivity extends FragmentActivity {
    /** The micro application that started this activity. */
    protected ActivityApplication mApp;
    protected MicroApplicationContext mMicroApplicationContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mMicroApplicationContext = getMicroApplicationContext();
        mApp = getActivityApplication();
        super.onCreate(savedInstanceState);
    }

    public ActivityApplication getActivityApplication() {
        return getMicroApplicationContext().getApplicationOf(this);
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        getMicroApplicationContext().onUserLeaveHint(this);
    }
}
