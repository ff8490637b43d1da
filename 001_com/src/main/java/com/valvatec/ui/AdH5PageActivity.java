/*
 * The H5 page opened from a splash ad. Back never stays on the page: it goes to the guide if that
 * has not been shown and its content exists, and otherwise to the main launcher, finishing this
 * activity either way. Unlike the splash screen, it does not forward any intent data.
 */
package com.valvatec.ui;

import android.app.Application;
import android.content.Intent;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.valvatec.GuideProvider;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thutils.api.PreferencesUtils;

public class AdH5PageActivity extends H5PageActivity {

    /**
     * 启动应用主页面
     */
    private void startActivity() {

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Application application = microApplicationContext.getApplicationContext();
        Intent intent = new Intent(application, TabLauncher.class);
        microApplicationContext.startActivity(getActivityApplication(), intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back always leaves this page.
        if (!PreferencesUtils.hasShowGuidePages() && GuideProvider.getInstance().isGuideImageExist(this)) {
            skipToGuide();
        } else {
            startActivity();
        }
    }

    private void skipToGuide() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Application application = microApplicationContext.getApplicationContext();
        Intent intent = new Intent(application, GuideActivity.class);
        microApplicationContext.startActivity(getActivityApplication(), intent);
        finish();
    }
}
