/*
 * Hosts the asset home screen: a title and a tab strip over a ViewPager with five fragments,
 * namely an overview, a monetary page and three hold lists of types 2, 3 and 4. The starting tab
 * comes from a "data" bundle, either as an int "categoryType" or, for H5 entry, as a
 * "categoryType" topic parameter parsed from text. onCreate reads that bundle before building the
 * pager, and onNewIntent reads it again to move an open screen to the requested tab. Page-open,
 * tab-click and tab-exposure events use mTabAnalysisIds, whose indexes match the tab positions.
 */
package com.miratia.client.property.property.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.list.PropertyHoldListFragment;
import com.miratia.client.property.monetary.MonetaryPropertyFragment;
import com.miratia.client.property.overview.PropertyOverviewFragment;
import com.miratia.client.property.property.adapter.PropertyViewPagerAdapter;
import com.miratia.client.property.property.widget.PropertyTabLayout;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资产首页
 */
@ActivityRoute(routeKey = "property", bundleID = "18706002", formerBundleID = "18706002", formerClassName = "com.miratia.client.property.property.ui.PropertyActivity", interceptors = 1)
public class PropertyActivity extends BasePropertyActivity implements SmartTabLayout.OnTabClickListener {

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.tab_layout)
    PropertyTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles from R.array.property_tabs; the adapter pairs the title at each index with the
     * fragment at the same index.
     */
    private String[] mTabText;
    private PropertyViewPagerAdapter mAdapter;
    private int mPropertyType; // tab to select, 1..4; anything else selects the first tab
    /**
     * Index i holds the event id for tab i, so reordering the fragments in initViews needs the
     * same reordering here.
     */
    private String[] mTabAnalysisIds = new String[]{
            "clk_my_asset_tab_all", "clk_my_asset_tab_wallet",
            "clk_my_asset_tab_fixed", "clk_my_asset_tab_fixedplus", "clk_my_asset_tab_stock"
    };

    /**
     * @param propertyType tab to select, see {@link #switchTab(int)}
     */
    public static Intent newIntent(int propertyType) {
        // The int goes under "categoryType", which the non-H5 path of initExtraData reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("categoryType", propertyType);
        return newIntent(bundle);
    }

    public static Intent newIntent(Bundle bundle) {
        // Uses the application context, so the intent can be built without an Activity instance.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PropertyActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initExtraData(intent);
        // The null check skips switching when onNewIntent arrives before the views have been
        // bound.
        if (mViewPager != null) {
            switchTab(mPropertyType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        // The extras are read before initViews because initViews ends by switching to
        // mPropertyType.
        initExtraData(getIntent());
        initViews();
        initViewData();
    }

    protected void initExtraData(Intent intent) {
        super.initExtraData();

        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            boolean isH5AndNative = bundle.getBoolean("isH5AndNative", false);
            // The reset happens only when a bundle exists; with no "data" bundle the previous
            // value is kept, which matters in onNewIntent.
            mPropertyType = 0;
            if (isH5AndNative) {
                ZhuantiBean.PayloadEntity.TopicListEntity topic = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
                if (topic != null) {
                    if (!ListUtils.isEmpty(topic.getParamers())) {
                        List<ZhuantiBean.TopicParam> list = topic.getParamers();
                        // The loop does not break, so if several parameters have the key
                        // "categoryType" the last one wins.
                        for (ZhuantiBean.TopicParam topicParam : list) {
                            if ("categoryType".equals(topicParam.getKey())) {
                                try {
                                    // For example, a value of "3" selects pager item 3, the hold
                                    // list of type 3, while "abc" fails to parse and falls back to
                                    // 0, the overview tab.
                                    mPropertyType = Integer.parseInt(topicParam.getValue());
                                } catch (NumberFormatException e) {
                                    mPropertyType = 0;
                                }
                            }
                        }
                    }
                }
            } else {
                mPropertyType = bundle.getInt("categoryType", 0);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_my_asset");

        mTitleTv.getPaint().setFakeBoldText(true);

        // The titles come from the resource array, so it must have as many entries as there are
        // fragments.
        mTabText = getResources().getStringArray(R.array.property_tabs);
        List<BasePropertyFragment> fragments = new ArrayList<>();
        // Fragment order fixes the pager indexes that switchTab and mTabAnalysisIds rely on: 0
        // overview, 1 monetary, and 2 to 4 the hold lists.
        fragments.add(PropertyOverviewFragment.newInstance());
        fragments.add(MonetaryPropertyFragment.newInstance());
        fragments.add(PropertyHoldListFragment.newInstance(2));
        fragments.add(PropertyHoldListFragment.newInstance(3));
        fragments.add(PropertyHoldListFragment.newInstance(4));
        mAdapter = new PropertyViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(mTabText));
        mViewPager.setAdapter(mAdapter);
        // The tab layout is attached only after the adapter is set, so it can build one tab for
        // each page.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabClickListener(this);

        // For example, mPropertyType 2 shows the type-2 hold list at item 2, and 0 or 7 shows item
        // 0.
        switchTab(mPropertyType);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Exposure tracking runs after initViews, once the tab layout has created its tab views.
        exposureAnalysis();
    }

    /**
     * Type values 1 to 4 map directly to pager indexes 1 to 4, and any other value goes to index
     * 0.
     */
    public void switchTab(int propertyType) {
        switch (propertyType) {
            case 1:
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                mViewPager.setCurrentItem(2);
                break;
            case 3:
                mViewPager.setCurrentItem(3);
                break;
            case 4:
                mViewPager.setCurrentItem(4);
                break;
            default:
                mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        // Uses the same path as the system back key.
        onBackPressed();
    }

    @Override
    public boolean onTabClicked(int position) {
        if (mTabAnalysisIds != null) {
            // The bounds check makes a position outside 0 to 4 send no event instead of throwing.
            if (position >= 0 && position <= mTabAnalysisIds.length - 1) {
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(PropertyActivity.this, "openpage",
                        mTabAnalysisIds[position]);
            }
        }
        // False is returned in every case, whichever tab was clicked.
        return false;
    }

    private void exposureAnalysis() {
        if (mTabAnalysisIds != null) {
            // Five matches both the fragment count and the number of ids; a tab that getTabAt does
            // not return is skipped.
            for (int i = 0; i < 5; i++) {
                View v = mTabLayout.getTabAt(i);
                if (v != null) {
                    if (i >= 0 && i <= mTabAnalysisIds.length - 1) {
                        UserEventAnalysis.onExposureEvent((LifecycleOwner) this, v, mTabAnalysisIds[i]);
                    }
                }
            }
        }
    }

}
