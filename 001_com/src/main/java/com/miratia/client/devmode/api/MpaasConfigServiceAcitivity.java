/*
 * Runs a developer screen for the mPaaS ConfigService. onCreate inflates the layout, lets
 * ButterKnife bind textView2 and both click handlers, then fetches the ConfigService from the
 * micro-application context. One button shows MiratiaUrl's APK download URL and the other asks the
 * service to load config at once.
 */
package com.miratia.client.devmode.api;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;

public class MpaasConfigServiceAcitivity extends MiratiaBaseActivity {

    @BindView(R2.id.textView2)
    TextView textView2;

    ConfigService mConfigService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpaasconfig);

        // Must come after setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        mConfigService = (ConfigService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }

    @OnClick(R2.id.button3)
    public void getConfig(View view) {
        // Shows the APK download URL from MiratiaUrl, which is not read through mConfigService.
        textView2.setText(MiratiaUrl.APK_DOWNLOAD_URL());
    }

    @OnClick(R2.id.button4)
    public void refreshConfig(View view) {
        // Uses the service found in onCreate; a null lookup result would make this call throw
        // NullPointerException.
        mConfigService.loadConfigImmediately(0L);
    }
}
