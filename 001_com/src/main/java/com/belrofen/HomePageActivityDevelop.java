/*
 * Hosts the home page fragment in an activity with a translucent status bar. onCreate sets the
 * layout and the status bar flags, then initFragments attaches the fragment. If the fragment
 * manager already holds a HomePageFragment, for example after recreation, that one is reused;
 * otherwise a new one is loaded into home_container, so a restored fragment is not added twice.
 */
package com.belrofen;

import android.os.Bundle;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * description: 这个类是开发人员的
 */
public class HomePageActivityDevelop extends ThBaseSupportActivity {
    private ThBaseFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_develop);
        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setLightStatusBar(getWindow(), false);
        initFragments();
    }

    private void initFragments() {
        HomePageFragment findFragment = findFragment(HomePageFragment.class);
        if (null == findFragment) {
            mFragment = HomePageFragment.newInstance();
            loadRootFragment(R.id.home_container, mFragment);
        } else {
            mFragment = findFragment;
        }
    }


}
