/*
 * A pass-through activity for routing. It reads a Postcard from the "data" extra, turns the
 * Postcard's interceptor ids into interceptor objects and hands them to THBusinessBus. When they
 * complete, it routes to the target activity or fragment according to the route type. It finishes
 * itself on every path: missing extras, no postcard, cancel and completion.
 */
package com.miratia.client.thcommonui.api;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.throuter.facade.Postcard;
import com.miratia.client.bundleskip.throuter.launcher.ThRouter;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 当前类在路由中作为拦截方法的中转
 */

public class InterceptorActivity extends MiratiaBaseActivity {
    /**
     * The bundle must carry the Postcard under the key "data", which onCreate reads. The intent is
     * built on the application context.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), InterceptorActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setTranslucent(getWindow(), true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            final Postcard postcard = (Postcard) getIntent().getExtras().getParcelable("data");
            if (postcard == null) {
                finish();
                return;
            }
            // Only id 1 is mapped, to LoginInterceptor; any other id leaves a null entry in the
            // array passed to the bus.
            int[] interceptorsId = postcard.getInterceptors();
            Interceptor[] interceptors = new Interceptor[interceptorsId.length];
            for (int i = 0; i < interceptorsId.length; i++) {
                switch (interceptorsId[i]) {
                    case 1:
                        interceptors[i] = new LoginInterceptor();
                        break;
                }
            }
            THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                @Override
                public void onCompleted() {
                    // Route type 1 opens an activity and 2 a fragment. Any other type routes
                    // nowhere but still finishes.
                    switch (postcard.getRouteType()) {
                        case 1:
                            ThRouter.routeToActivity(postcard);
                            break;
                        case 2:
                            ThRouter.routeToFragment(postcard);
                            break;
                        default:
                            break;
                    }
                    finish();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }, this, interceptors);
        } else {
            finish();
        }
    }
}
