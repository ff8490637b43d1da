/*
 * Hosts the held-property list screen: onCreate inflates the layout, binds views, paints the
 * status bar white, places a PropertyHoldListFragment built with type -1 into the container and
 * logs a page event, while the back icon, wired by the binding class, returns through
 * onBackPressed.
 */
package com.miratia.client.property.hold.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * The router opens this screen by the route key shown, running interceptor 1 first; newIntent
 * gives a direct way in built on the application context.
 */
@ActivityRoute(bundleID = "18706002", interceptors = {1}, routeKey = "property_hold_list_all")
public class PropertyHoldListActivity extends BasePropertyActivity {
    private PropertyHoldListFragment propertyHoldListFragment;

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PropertyHoldListActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the back icon in it.
        setContentView(R.layout.activity_property_hold_list);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        propertyHoldListFragment = PropertyHoldListFragment.newInstance(-1);
        // Each onCreate, including a re-creation with saved state, replaces the container's
        // content with a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, propertyHoldListFragment).commit();
        UserEventAnalysis.onCommenEvent(this, "click", "page_my_asset_all");
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        this.onBackPressed();
    }
}
