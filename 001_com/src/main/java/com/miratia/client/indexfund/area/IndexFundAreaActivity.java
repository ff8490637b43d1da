/*
 * Hosts the index fund area screen: a collapsible header with its own title bar sits over a
 * two-tab pager of hot index funds and performance rankings. initViews sets a translucent status
 * bar, logs page and tab events, builds both tabs, and wires the pager, the scaling tab strip and
 * the collapse listener. The header's collapse state drives the status-bar style, which title bar
 * is visible and the image's clipped corners. The current tab index is tracked from page and tab
 * events and restored after recreation from the saved instance state.
 */
package com.miratia.client.indexfund.area;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.fund.api.adapter.FundPagerAdapter;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.indexfund.common.widget.CoordinatorLayout;
import com.miratia.client.indexfund.common.widget.ScaleTabLayout;
import com.miratia.client.indexfund.common.widget.THTitleBarView;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.CollapseHelper;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 指数基金专区页面
 * </pre>
 */
@ActivityRoute(bundleID = "18706033", routeKey = "index_fund_area")
public class IndexFundAreaActivity extends BaseFundActivity {

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.title_bar_view)
    THTitleBarView titleBarView;
    @BindView(R.id.header_view)
    View headerView;
    @BindView(R.id.header_title_bar_view)
    THTitleBarView headerTitleBarView;
    @BindView(R.id.header_iv)
    RatioImageView headerIv;
    @BindView(R.id.tab_layout)
    ScaleTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index of the tab last selected. It is saved under currentFragmentIndex and restored in
     * onRestoreInstanceState.
     */
    private int mCurrentFragmentIndex = 0;
    private FundPagerAdapter mAdapter;
    /**
     * Position of the rankings tab in the pager, set when that tab is added. onPageSelected uses
     * it to tell the rankings fragment whether it is shown.
     */
    private int mPerformaanceFragmentIndex;

    public IndexFundAreaActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent() {
        // The intent is built from the launcher's application context, so callers do not need a
        // context of their own.
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, IndexFundAreaActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_fund_area;
    }

    @Override
    protected void initViews() {
        super.initViews();

        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setLightStatusBar(getWindow(), false);

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_ryb_hotspot");

        titleBarView.setBackBtn(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBarView.setTitle(getString(R.string.index_fund_area));

        headerIv.setHeightRatio(0.55f);

        headerTitleBarView.setBackBtn(R.drawable.ic_back_white, new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headerTitleBarView.setTitle(getString(R.string.index_fund_area), ContextCompat.getColor(this, R.color.white));

        // Both lists are passed to the adapter empty and filled before setAdapter is called.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        mAdapter = new FundPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);

        int viewPagerId = viewPager.getId();
        // After recreation the fragment manager may already hold the tab fragments. Looking them
        // up by pager id and position reuses them, and a new instance is made only when none is
        // found.
        HotIndexFundFragment hotIndexFundFragment = (HotIndexFundFragment) mAdapter.findFragmentByTag(viewPagerId, 0,
                getSupportFragmentManager());
        if (hotIndexFundFragment == null) {
            hotIndexFundFragment = HotIndexFundFragment.newInstance();
        }
        // Titles and fragments are added in the same order, so index 0 is hot funds and index 1 is
        // rankings. The value stored in mPerformaanceFragmentIndex must follow this order.
        titleList.add(getString(R.string.hot_index_fund));
        fragmentList.add(hotIndexFundFragment);

        PerformanceRankingsFragment performanceRankingsFragment = (PerformanceRankingsFragment) mAdapter.findFragmentByTag(viewPagerId, 1,
                getSupportFragmentManager());
        if (performanceRankingsFragment == null) {
            performanceRankingsFragment = PerformanceRankingsFragment.newInstance();
        }
        titleList.add(getString(R.string.performance_rankings));
        fragmentList.add(performanceRankingsFragment);
        mPerformaanceFragmentIndex = 1;

        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentFragmentIndex = position;

                if (mAdapter != null) {
                    // Every page change notifies the rankings fragment, passing true only when the
                    // new position is its own. For example, selecting position 0 sends false and
                    // selecting 1 sends true.
                    Fragment fragment = mAdapter.getItem(mPerformaanceFragmentIndex);
                    if (fragment instanceof PerformanceRankingsFragment) {
                        PerformanceRankingsFragment rankingsFragment = (PerformanceRankingsFragment) fragment;
                        rankingsFragment.onPageSelected(position == mPerformaanceFragmentIndex);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab text size range of 16 to 24 dp and the 16 dp spacing are converted to pixels
        // before being given to the tab strip.
        tabLayout.setMaxTextSize(ViewCalculateUtils.getInstance().dip2px(this, 24));
        tabLayout.setMinTextSize(ViewCalculateUtils.getInstance().dip2px(this, 16));
        tabLayout.setTabSpacing(ViewCalculateUtils.getInstance().dip2px(this, 16));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabPreSelectedListener(new ScaleTabLayout.OnTabPreSelectedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public boolean canSwitch(int position) {
                // Always returns true, so no tab switch is blocked. Position 0 is logged as the
                // hot tab and any other position as the rankings tab.
                mCurrentFragmentIndex = position;
                UserEventAnalysis.onCommenEvent(IndexFundAreaActivity.this, "click",
                        position == 0 ? "clk_ryb_tab_hotspot" : "clk_ryb_tab_achieve");
                return true;
            }
        });

        // Converted once, so every collapse callback reuses the same 10 dp corner radius.
        final int radiusSize = ViewCalculateUtils.getInstance().dip2px(this, 10);
        coordinatorLayout.onCollapsingLayoutListener(new CoordinatorLayout.OnCollapsingLayoutListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onChanging(CollapseHelper.State state) {
                // The header title bar hides as soon as the header starts collapsing or expanding
                // and reappears only in onExpanded.
                if (state == CollapseHelper.State.Collapsing || state == CollapseHelper.State.Expanding) {
                    headerTitleBarView.setVisibility(View.GONE);
                }
                // Rounded corners show while the header moves; both resting states reset the
                // radius to 0.
                ViewCalculateUtils.setClipViewCornerRadius(headerIv, radiusSize);
            }

            @Override
            public void onCollapsed() {
                // The collapsed state switches to the light status-bar style, and onExpanded
                // returns to the non-light style set in initViews.
                StatusBarCompat.setLightStatusBar(getWindow(), true);
                ViewCalculateUtils.setClipViewCornerRadius(headerIv, 0);
            }

            @Override
            public void onExpanded() {
                StatusBarCompat.setLightStatusBar(getWindow(), false);
                headerTitleBarView.setVisibility(View.VISIBLE);
                ViewCalculateUtils.setClipViewCornerRadius(headerIv, 0);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved with the framework's state so onRestoreInstanceState can return to the same tab.
        outState.putInt("currentFragmentIndex", mCurrentFragmentIndex);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing key falls back to 0, the hot funds tab.
            mCurrentFragmentIndex = savedInstanceState.getInt("currentFragmentIndex", 0);
            viewPager.setCurrentItem(mCurrentFragmentIndex);
        }
    }
}
