/*
 * Screen that lists funds in tabs, one per product type, and lets the user pick a filter value
 * shared by every tab. Startup reads an optional product_type extra and creates the presenter,
 * then styles the tab strip and pager, then asks the presenter for the product types.
 * showContentView turns the key/value pairs it receives into one list fragment per key and selects
 * the tab for the requested type. The filter popup is created once and reused, and each choice is
 * stored in mCacheLimit and pushed to every fragment the pager adapter holds, while onDestroy
 * disposes the presenter.
 */
package com.miratia.client.fund.app.heightend;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.fund.app.heightend.adapter.HeightEndFundPagerAdapter;
import com.miratia.client.fund.app.heightend.contract.HeightEndFundContract;
import com.miratia.client.fund.app.heightend.presenter.HeightEndFundPresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 高端理财
 */
@ActivityRoute(bundleID = "18706030", routeKey = "activity_height_end_fund_list")
public class HeightEndFundActivity extends BaseFundActivity implements HeightEndFundFilterPopupWindow.OnFilterItemClickListener, HeightEndFundContract.View {

    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;
    @BindView(R.id.tab_container)
    RelativeLayout mTabContainer;
    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip mTabLayout;
    @BindView(R.id.filter_arrow_iv)
    MiratiaImageView mFilterArrowIv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindColor(R.color.light_gold)
    int mRestRiskBtnColor;

    private HeightEndFundPagerAdapter mPageAdapter;
    private HeightEndFundFilterPopupWindow mFilterPopupWindow;
    /**
     * Product type asked for by the caller, used only to choose which tab starts selected; 99 when
     * the extras lack product_type, and 0 when there are no extras at all.
     */
    private int mProductType;
    /**
     * Last filter value chosen; -1 before any choice, which equals the value of the first filter
     * row, so the initial state matches the row the popup shows as selected.
     */
    private int mCacheLimit = -1;//缓存更新限制
    private HeightEndFundPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_height_end_fund;
    }

    /**
     * Builds the intent on the application context, so no activity is needed to create it; the
     * bundle, when non-null, becomes the extras that initExtraData reads.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), HeightEndFundActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mProductType = bundle.getInt("product_type", 99);
            }
        }
        // The presenter exists only from here on; initViewData calls it without a null check, so
        // this step has to run first, while onDestroy guards against it being null.
        mPresenter = new HeightEndFundPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Tab strip styling: no underline or dividers, a 2dp indicator, tabs stretched to fill the
        // width, 12dp side padding, 16dp text converted to pixels, and bold text on the selected
        // tab.
        mTabLayout.setUnderlineHeight(0);
        mTabLayout.setIndicatorHeight(ViewCalculateUtils.getInstance().dip2px(this, 2.0F));
        mTabLayout.setDividerWidth(0);
        mTabLayout.setShouldExpand(true);
        mTabLayout.setShouldDrawDivider(false);
        mTabLayout.setTabPaddingLeftRight(ViewCalculateUtils.getInstance().dip2px(this, 12.0F));
        mTabLayout.setTextSize(ViewCalculateUtils.getInstance().dip2px(this, 16.0F));
        mTabLayout.setTextColorResource(R.color.black_text_22);
        mTabLayout.setSelectedColorResource(R.color.height_end_fund_list_tab_selected_text_color);
        mTabLayout.setIndicatorColorResource(R.color.height_end_fund_list_tab_selected_text_color);
        mTabLayout.setSelectedTabTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The adapter starts empty; pages appear only once showContentView hands it fragments.
        mPageAdapter = new HeightEndFundPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
    }

    /**
     * Starts the product type request; the tabs stay empty until showContentView is called with
     * the types.
     */
    @Override
    protected void initViewData() {
        super.initViewData();

        // 请求数据
        mPresenter.requestProductType();
    }

    /**
     * Builds one HeightEndFundListFragment per type pair, keyed by the pair's key converted to an
     * int, in the same order as typeList, so element i of both lists passed to the adapter comes
     * from the same pair. An empty list still shows the content area and tab container, just with
     * no pages.
     */
    @Override
    public void showContentView(List<KeyValuePair> typeList) {
        mStateLayout.showContentView();
        mTabContainer.setVisibility(View.VISIBLE);
        List<HeightEndFundListFragment> fragmentList = new ArrayList<>();
        for (KeyValuePair typePair : typeList) {
            HeightEndFundListFragment fragment = HeightEndFundListFragment.newInstance(DataConvertUtils.stringToInt(typePair.getKey()));
            fragmentList.add(fragment);
        }
        mPageAdapter.setDataList(fragmentList, typeList);
        // The tab strip is attached only after the adapter has its data, so it builds its tabs
        // from the filled adapter.
        mTabLayout.setViewPager(mViewPager);
        // Selecting the tab is posted so it runs after this call returns, once the pager has been
        // given its new pages; the position comes from the adapter's lookup of mProductType.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(mPageAdapter.getPositionTypeByProductType(mProductType));
            }
        });
    }

    @Override
    public void showNetErrorView() {
        mStateLayout.showNetErrorView();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.search_iv)
    public void onSearch() {
        FundSkipInterface.toFundSearch("18706030", "1");
    }

    @OnClick(R.id.info_iv)
    public void onInfo() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.GRADATION_ILLUSTRATION, getString(R.string.gradation_illustration), false);
    }

    /**
     * 筛选点击事件
     */
    @OnClick(R.id.filter_layout)
    public void onFilter() {
        // Logs the click event before opening the popup.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_private_fund_select");
        showFilter();
    }

    /**
     * 显示筛选弹窗
     */
    @Override
    public void showFilter() {
        // The popup is built once and reused, so its row selection carries over between openings;
        // its dismiss listener turns the arrow back to 0 degrees however the popup closes.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new HeightEndFundFilterPopupWindow(this);
            mFilterPopupWindow.setListener(this);
            mFilterPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mFilterArrowIv.setRotation(0);
                }
            });
        }

        // Skipping a popup that is already showing avoids showing it twice; the arrow flips to 180
        // degrees while it is open.
        if (!mFilterPopupWindow.isShowing()) {
            mFilterPopupWindow.showPopupWindow(mTabLayout);
            mFilterArrowIv.setRotation(180);
        }
    }

    /**
     * 筛选选择
     */
    @Override
    public void onFilterItemClick(HeightEndFundFilterPopupWindow.HeightEndFundFilterItem item) {
        // Stores the chosen value, e.g. -1 for the first row or 1 for the third, and passes it to
        // every fragment the adapter currently holds; before showContentView runs that list is
        // empty and only mCacheLimit changes.
        mCacheLimit = item.value;
        if (!ListUtils.isEmpty(mPageAdapter.getFragmentList())) {
            for (HeightEndFundListFragment fragment : mPageAdapter.getFragmentList()) {
                fragment.setCacheLimit(item.value);
            }
        }
    }

    /**
     * Returns the last chosen filter value, -1 until a row is picked.
     */
    public int getCurrentCacheLimit() {
        return mCacheLimit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers an activity destroyed before initExtraData created the presenter.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }
}
