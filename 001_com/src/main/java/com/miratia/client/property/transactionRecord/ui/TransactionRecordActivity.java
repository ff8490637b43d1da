/*
 * Hosts a tabbed screen of transaction records, with one pager page per category code, each a
 * TransactionRecordMainCategoryFragment, and a tab strip bound to the pager. onCreate first reads
 * the launching intent's "data" bundle into categoryType and secondaryIndex. It then builds the
 * pages and selects the page that matches categoryType, asking that page's fragment to show the
 * secondary tab. The bundle comes either from newIntent or from a topic payload flagged
 * "isH5AndNative"; in the topic case only categoryType is taken, from the topic parameters. Page
 * selections and tab exposures and clicks are reported as analytics events, and an EventBus event
 * with id 1042 closes the screen.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.transactionRecord.adapter.TransactionRecordPagerAdapter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.UserExposureEventListener;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRoute(bundleID = "18706002", routeKey = "trans_record_list")
public class TransactionRecordActivity extends ThBaseSupportActivity {

    /**
     * Defaults to "1", the first page, when the bundle is null or lacks the key.
     */
    private String categoryType = "1";
    /**
     * Entry i is the code handed to the fragment on page i, and showTagetTab maps code "n" back to
     * page n-1, so both must stay in the same order.
     */
    private String[] categoryTypes = {"1", "2", "3", "4"};

    @BindView(R.id.tabStrip)
    ThTabLayout tabStrip;
    @BindView(R.id.view_pager)
    THViewPager viewPager;
    private TransactionRecordPagerAdapter mAdapter;
    /**
     * Stays 0 unless the non-topic branch of initExtraData reads it.
     */
    private int secondaryIndex;

    /**
     * Nests both values in a bundle stored under "data", the key initExtraData reads. For example,
     * newIntent("3", 1) opens the third page with secondary tab 1 shown.
     */
    public static Intent newIntent(String categoryType, int secondaryIndex) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                TransactionRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_categoryType",categoryType);
        bundle.putInt("key_secondary_index",secondaryIndex);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBusUtils.register(this);
        StatusBarCompat.setStatusBarColor(TransactionRecordActivity.this, ContextCompat.getColor(TransactionRecordActivity.this, R.color.white));

        // Must run before initViews, because showTagetTab at the end of initViews reads
        // categoryType and secondaryIndex.
        initExtraData();
        initViews();
        // The screen is fully built before the login check, so a logged-out user still gets the
        // pages; the login bundle is opened with the same id as the route's bundleID.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()){
            UserLoginSkipInterface.toUserLoginBundle("18706002",0);
        }

        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_traderecords");
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            // Topic payloads carry the category as a key/value parameter instead of a plain string
            // extra, and they leave secondaryIndex at 0.
            if (bundle.getBoolean("isH5AndNative", false)) {
                ZhuantiBean.PayloadEntity.TopicListEntity topic = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
                if (topic != null && !ListUtils.isEmpty(topic.getParamers())) {
                    // Every parameter is scanned, so if several have the key "categoryType", the
                    // last one wins.
                    for (ZhuantiBean.TopicParam param : topic.getParamers()) {
                        if ("categoryType".equals(param.getKey())) {
                            categoryType =param.getValue();
                        }

                    }
                }
            }else {
                // Falls back to "1" and 0 when a key is absent.
                categoryType =bundle.getString("key_categoryType","1");
                secondaryIndex =bundle.getInt("key_secondary_index",0);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        String[] titles = getResources().getStringArray(R.array.transaction_labels);
        FragmentManager manager = getSupportFragmentManager();
        mAdapter = new TransactionRecordPagerAdapter(manager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        int viewPagerId = viewPager.getId();
        // The page count is the smaller of the title count and the code count. For example, 3
        // titles give only 3 pages, and code "4" then has no page.
        int length = titles.length<categoryTypes.length?titles.length:categoryTypes.length;
        for (int i = 0; i < length; i++) {
            // Reuses a fragment the manager already holds for this pager and position, for example
            // after the activity is recreated; a new one is only created when none is found.
            TransactionRecordMainCategoryFragment fragment = (TransactionRecordMainCategoryFragment) mAdapter.findFragmentByTag(viewPagerId, i, manager);
            if (fragment == null){
                fragment  = TransactionRecordMainCategoryFragment.newInstance(categoryTypes[i]);
            }
            fragments.add(fragment);
        }
        mAdapter.setPageTitles(titles);
        mAdapter.setPages(fragments);
        viewPager.setAdapter(mAdapter);
        // A limit of count - 1 keeps every page alive. For example, 4 pages give a limit of 3.
        viewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only positions 0 and 1 send a page-selection event; other positions send
                // nothing.
                if (position == 0) {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(TransactionRecordActivity.this, "click", "clk_traderecords_wallet");
                } else if (position == 1) {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(TransactionRecordActivity.this, "click", "clk_traderecords_fundasset");

                }
            }
        });

        // The colour int 0 is fully transparent ARGB.
        tabStrip.setDividerColors(0);
        tabStrip.setSelectedIndicatorColors(0);
        tabStrip.setUserExposureEventListener(new UserExposureEventListener() {
            @Override
            public void onViewCreated(View view, int index, int position) {
                // Only callbacks with index 1 are reported. Positions 0 to 3 each map to one event
                // name, and other positions are ignored.
                if (index == 1) {
                    switch (position) {
                        case 0:
                            UserEventAnalysis.onExposureEvent((LifecycleOwner) TransactionRecordActivity.this, view, "clk_traderecords_wallet");
                            break;
                        case 1:
                            UserEventAnalysis.onExposureEvent((LifecycleOwner) TransactionRecordActivity.this, view, "clk_traderecords_fixedincoming");
                            break;
                        case 2:
                            UserEventAnalysis.onExposureEvent((LifecycleOwner) TransactionRecordActivity.this, view, "clk_traderecords_fixedplus");

                            break;
                        case 3:
                            UserEventAnalysis.onExposureEvent((LifecycleOwner) TransactionRecordActivity.this, view, "clk_traderecords_stock");
                            break;
                    }
                }

            }

            @Override
            public void onViewClicked(View view, int index, int position) {
                // Uses the same index and position mapping as the exposure callback, but sends
                // click events.
                if (index == 1) {
                    switch (position) {
                        case 0:
                            UserEventAnalysis.onCommenEvent(TransactionRecordActivity.this, "click", "clk_traderecords_wallet");
                            break;
                        case 1:
                            UserEventAnalysis.onCommenEvent(TransactionRecordActivity.this, "click", "clk_traderecords_fixedincoming");
                            break;
                        case 2:
                            UserEventAnalysis.onCommenEvent(TransactionRecordActivity.this, "click", "clk_traderecords_fixedplus");
                            break;
                        case 3:
                            UserEventAnalysis.onCommenEvent(TransactionRecordActivity.this, "click", "clk_traderecords_stock");
                            break;
                    }
                }

            }
        });

        // Bound only after the adapter is set, so the strip can read the page titles and count.
        tabStrip.setViewPager(viewPager);
        // Runs last, once the pager has its adapter and pages.
        showTagetTab();

    }

    /**
     * 切换到 categoryType 对应的页签，并在该页签中显示二级页签
     */
    private void showTagetTab(){
        // Maps codes "1" to "4" to pages 0 to 3. For example, categoryType "3" with secondaryIndex
        // 2 selects page 2 and calls showTab(2) on its fragment. Any other code leaves the pager
        // on its default page.
        if("1".equals(categoryType)){
            viewPager.setCurrentItem(0);
            ((TransactionRecordMainCategoryFragment)mAdapter.getItem(0)).showTab(secondaryIndex);
        }else if("2".equals(categoryType)){
            viewPager.setCurrentItem(1);
            ((TransactionRecordMainCategoryFragment)mAdapter.getItem(1)).showTab(secondaryIndex);
        }else if("3".equals(categoryType)){
            viewPager.setCurrentItem(2);
            ((TransactionRecordMainCategoryFragment)mAdapter.getItem(2)).showTab(secondaryIndex);
        }else if("4".equals(categoryType)){
            viewPager.setCurrentItem(3);
            ((TransactionRecordMainCategoryFragment)mAdapter.getItem(3)).showTab(secondaryIndex);
        }
    }

    @OnClick(R.id.imgBack)
    public void onImageBackClicked() {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Only id 1042 closes the screen; all other ids are ignored.
        if (event.id == 1042) {
            finish();
        }
    }
}
