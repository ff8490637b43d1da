/*
 * Shows the guide pages in a ViewPager backed by GuideAdapter. When the last page is tapped, it
 * opens the main launcher with the incoming intent's data and records that the guide has been
 * shown, so later splash launches skip it.
 */
package com.valvatec.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.android.phone.client.launcher.TabLauncherBase;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.valvatec.adapter.GuideAdapter;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class GuideActivity extends TabLauncherBase implements GuideAdapter.OnGuidePageOnClickListener {

    private ViewPager mViewPager;
    private GuideAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window is set up before the content
        // exists.
        StatusBarCompat.setFullScreenBeforeOnCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        mViewPager = (ViewPager) $(R.id.view_pager);
        mPagerAdapter = new GuideAdapter(this);
        // A limit of count minus 1 keeps every page attached. With 3 pages the limit is 2, so the
        // prebuilt views are never detached and their looping animations keep running.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        // The adapter reads the listener at click time, so the order relative to setAdapter does
        // not matter.
        mPagerAdapter.setOnGuidePageOnClickListener(this);
        mViewPager.setAdapter(mPagerAdapter);
    }


    @Override
    public void onSkipLauncherClick() {
        // Both steps run in the same call. The flag is what makes AdActivity and AdH5PageActivity
        // stop routing to the guide.
        startActivity();
        PreferencesUtils.setHasShowGuidePages();
    }

    private void startActivity() {

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Application application = microApplicationContext.getApplicationContext();
        Intent intent = new Intent(application, TabLauncher.class);
        Intent srcIntent = getIntent();
        if (srcIntent != null) {
            intent.setData(srcIntent.getData());
        }
        microApplicationContext.startActivity(getActivityApplication(), intent);
        finish();
    }

}
