/*
 * Shows a fund list with two tabs backed by a non-swipeable pager. Tab 0 is a category list built
 * from the list type and tab type passed in the intent, and tab 1 is a net-value list. Moving to
 * tab 1 requires a valuation status check through ValuationDialogManager, which may show a consent
 * dialog. The page switches only when that check reports status "1". The selected tab index is
 * saved and restored across state saving, and analytics events are sent for list type 2 and for
 * some clicks.
 */
package com.miratia.client.fund.app.fund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.api.FundCategoryFragment;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.fund.app.common.widget.CoordinatorLayout;
import com.miratia.client.fund.app.fund.adapter.FundPagerAdapter;
import com.miratia.client.fund.app.search.SearchActivity;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ValuationDialogManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.ArrayList;
import java.util.List;

@ActivityRoute(bundleID = "18706030", routeKey = "activity_all_fund",
		formerBundleID = "100000001", formerClassName = "com.teldatro.ui.FundListActivity")
public class FundListActivity extends BaseFundActivity {
	@BindView(R.id.coordinator_layout)
	CoordinatorLayout coordinatorLayout;
	@BindView(R.id.tab1_tv)
	MiratiaTextView allFundTv;
	@BindView(R.id.tab2_tv)
	MiratiaTextView netValueTv;
	@BindView(R.id.view_pager)
	THViewPager viewPager;
    private FundPagerAdapter mAdapter;
	private ValuationDialogManager valuationDialogManager;
	/**
	 * Holds the tab index last passed to switchFragment. It is saved in onSaveInstanceState so the
	 * same tab is reselected after recreation.
	 */
	private int mCurrentFragmentIndex = 0;
	private int mFundListType = 0;//0 全部基金 1 精选基金 2 稳健收益定投基金
	private String mTabType;

	/**
	 * Both values are read back in initExtraData under the same keys.
	 */
	public static Intent newIntent(int fundListType, String tabType) {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundListActivity.class);
		intent.putExtra("fund_list_type", fundListType);
		intent.putExtra("fund_tab_type", tabType);
		return intent;
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_fund_list;
	}

	@Override
	protected void initExtraData(){
		super.initExtraData();
		if (getIntent() != null){
			// Falls back to 0 when the extra is missing, which selects the all_fund title in
			// getFundTitleName.
			mFundListType = getIntent().getIntExtra("fund_list_type",0);
			mTabType = getIntent().getStringExtra("fund_tab_type");
			if (2 == mFundListType){
				UserEventAnalysis.onCommenEvent(this,"openpage","page_Solidcharge_list");
			}
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		allFundTv.setText(getFundTitleName());
        mAdapter = new FundPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();
        int parentId = viewPager.getId();
        // Reuses a fragment the adapter already finds for this pager at position 0 and creates a
        // new one only when none is found. The list therefore always has two entries, at positions
        // 0 and 1.
        FundCategoryFragment allFundFragment = (FundCategoryFragment) mAdapter.findFragmentByTag(parentId,0,getSupportFragmentManager());
        fragmentList.add(allFundFragment == null ? FundCategoryFragment.newInstance(mFundListType,mTabType,false) : allFundFragment);
        FundCategoryFragment netValueFragment = (FundCategoryFragment) mAdapter.findFragmentByTag(parentId,1,getSupportFragmentManager());
        // The net-value tab gets an empty tab type and true for the last argument, while tab 0
        // gets mTabType and false.
        fragmentList.add(netValueFragment == null ? FundCategoryFragment.newInstance(mFundListType,"",true) : netValueFragment);
        mAdapter.setFragmentList(fragmentList);
        // With user swiping turned off, the page changes only through switchFragment, which also
        // keeps the highlighted tab in step.
        viewPager.setForbidScrollByUser(true);
		viewPager.setAdapter(mAdapter);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("currentFragmentIndex",mCurrentFragmentIndex);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The restored index goes through switchFragment so that both the pager page and the
		// highlighted tab view follow it.
		super.onRestoreInstanceState(savedInstanceState);
		if(savedInstanceState != null) {
			mCurrentFragmentIndex = savedInstanceState.getInt("currentFragmentIndex",0);
			switchFragment(mCurrentFragmentIndex);
		}
	}
	@OnClick(R.id.tab1_tv)
	public void onAllFund(View v){
		if (2 == mFundListType){
			UserEventAnalysis.onCommenEvent(this,"click","clk_Solidcharge_list_fundid");
		}
		switchFragment(0);
	}

	@OnClick(R.id.tab2_tv)
	public void onNetValue(View v){
		if (2 == mFundListType){
			UserEventAnalysis.onCommenEvent(this,"click","clk_Solidcharge_value_fundid");
		}else {
			UserEventAnalysis.onCommenEvent(this,"click","clk_fund_list_value");
		}
		// Created on the first click and reused after that; the listener refers back to this field
		// so it can show the consent dialog.
		if (valuationDialogManager == null) {
			valuationDialogManager = new ValuationDialogManager(new ValuationDialogManager.ValuationListener() {
				@Override
				protected void onNeedConsent() {
					valuationDialogManager.showDialog(FundListActivity.this);
				}

				@Override
				protected void onLoadResult(String status) {
					// Only status "1" moves to the net-value tab; any other status leaves the
					// current tab selected.
					if ("1".equals(status)) {
						switchFragment(1);
					}
				}

				@Override
				protected void onLoadStart() {
					showLoadingDialog();
				}

				@Override
				protected void onLoadFinish() {
					hideLoadingDialog();
				}
			});
		}
		// Each click asks for the status again, and the tab changes only later, inside
		// onLoadResult.
		valuationDialogManager.requestStatus(this);
	}

	/**
	 * Any index other than 0 selects page 1, so an index of 5 shows the net-value tab, but 5 is
	 * still stored in mCurrentFragmentIndex. When viewPager is null, only the index is recorded.
	 */
	private void switchFragment(int fragmentIndex){
		mCurrentFragmentIndex = fragmentIndex;
		if (viewPager != null){
			if (mCurrentFragmentIndex == 0){
				viewPager.setCurrentItem(0);
				coordinatorLayout.setSelectedView(allFundTv);
			}else {
				viewPager.setCurrentItem(1);
				coordinatorLayout.setSelectedView(netValueTv);
			}
		}
	}

	private String getFundTitleName(){
		// Maps 0 to all_fund, 1 to selected_invest and 2 to all_fixedincome; any other value, for
		// example 3, falls back to all_fund.
		return mFundListType == 0 ? getString(R.string.all_fund) : (mFundListType == 1 ? getString(R.string.selected_invest) : (mFundListType == 2 ? getString(R.string.all_fixedincome) : getString(R.string.all_fund)));
	}

	@OnClick({R.id.back_iv})
	public void onBack(View view) {
		super.onBackPressed();
	}

	@OnClick(R.id.search_iv)
	public void onSearch(View view) {
		LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(getActivityApplication(),SearchActivity.newIntent("0"));
	}

	@OnClick(R.id.info_iv)
	public void onInfo() {
		UserEventAnalysis.onCommenEvent(this,"click","clk_fund_list_info");
		// Opens the fund-type help page at SLBUrl.NEW_FUND_TYPE_HELPER in an H5 view with the
		// fund_type string as its title.
		H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.NEW_FUND_TYPE_HELPER,getString(R.string.fund_type),false);
	}
}
