/*
 * Shows a screen whose content area is filled by a FundConcernsFragment, with a back button and a
 * search button above it. initViews puts the fragment into R.id.container, back runs the normal
 * back handling, and search opens SearchActivity with the argument "0" through the framework's
 * micro application context.
 */
package com.miratia.client.fund.app.concerns;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.fund.api.FundConcernsFragment;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.fund.app.search.SearchActivity;
import com.miratia.client.router.annotation.ActivityRoute;

@ActivityRoute(bundleID = "18706030", routeKey = "activity_concerns",
		formerBundleID = "100000001", formerClassName = "com.teldatro.ui.FundConcernsActivity")
public class FundConcernsActivity extends BaseFundActivity {

	/**
	 * Builds the intent from the launcher application context rather than an activity, so it
	 * carries no extras and can be created without a caller activity.
	 */
	public static Intent newIntent() {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundConcernsActivity.class);
		return intent;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_fund_concerns;
	}

	@Override
	public void initViews() {
		super.initViews();
		// replace() drops any fragment already in R.id.container, so the container holds one fresh
		// fragment each time initViews runs.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, FundConcernsFragment.newInstance()).commit();
	}

	@OnClick({R.id.back_iv})
	public void onBack(View view) {
		super.onBackPressed();
	}

	@OnClick(R.id.search_iv)
	public void onSearch(View view) {
		skipToSearchActivity();
	}

	private void skipToSearchActivity() {
		LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(getActivityApplication(),SearchActivity.newIntent("0"));

	}
}
