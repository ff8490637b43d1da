/*
 * Shows income detail as a tabbed screen with one pager page per income category. onCreate
 * inflates and binds the layout, then runs initExtraData, initViews and initViewData in that
 * order. initExtraData builds the category table from a string array and turns the "category"
 * extra into a starting tab. initViews reads that table and tab to build the pages and select the
 * tab, so it must run after initExtraData. The hosted fragments show and hide the shared loading
 * indicator through showLoading() and dismissLoading().
 */
package com.miratia.client.property.property.ui;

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
import com.miratia.client.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.TotalIncomeDetailPagerAdapter;
import com.miratia.client.property.property.widget.PropertyTabLayout;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.UserExposureEventListener;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

public class TotalIncomeDetailActivity extends ThBaseSupportActivity {
  private LoadingHelper loadingHelper;
  /**
   * Stays 0, the first tab, when there is no intent or no "data" bundle.
   */
  private int currentTab;
  /**
   * Stays null if the intent carries no "data" bundle.
   */
  private String category;

  /**
   * Wraps the caller's bundle under the "data" key, which initExtraData reads back to pick the
   * starting tab from its "category" string.
   */
  public static Intent newIntent(Bundle arg) {
    Intent intent = new Intent(
            LauncherApplicationAgent.getInstance().getApplicationContext(),
            TotalIncomeDetailActivity.class);
    intent.putExtra("data", arg);
    return intent;
  }

  @BindView(R2.id.action_bar_middle)
  MiratiaTextView actionBarMiddle;
  @BindView(R.id.tabStrip)
  PropertyTabLayout tabStrip;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  /**
   * Tab titles, in the same order as categories and the pager pages.
   */
  private String[] categoryNames;
  private Category[] categories;
  private TotalIncomeDetailPagerAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.miratia.client.property.app.R.layout.activity_total_income_detail);
    StatusBarCompat.setStatusBarColor(this,
            ContextCompat.getColor(this, com.miratia.client.property.app.R.color.white));
    // Binding runs after setContentView so the annotated views already exist in the hierarchy.
    ButterKnife.bind(this);
    actionBarMiddle.setText(com.miratia.client.property.app.R.string.fund_private_profit_detail);
    loadingHelper = LoadingHelper.newInstance(this);
    initExtraData();
    initViews();
    initViewData();
    UserEventAnalysis.onCommenEvent(this, "openpage", "page_my_asset_detail");
  }

  @Override
  protected void initExtraData() {
    super.initExtraData();
    categoryNames = getResources().getStringArray(com.miratia.client.property.app.R.array.property_tabs_value);
    // If the array is null or shorter than four, categories stays null and initViews builds no
    // pages.
    if (categoryNames != null && categoryNames.length >= 4) {
      // Tab positions and category values differ: tab 0 is "0", tab 1 is "4", tab 2 is "3", tab 3
      // is "2" and tab 4 is "1", and each value is what that tab's fragment receives.
      categories = new Category[categoryNames.length];
      categories[0] = new Category();
      categories[0].label = categoryNames[0];
      categories[0].value = "0";

      categories[1] = new Category();
      categories[1].label = categoryNames[1];
      categories[1].value = "4";

      categories[2] = new Category();
      categories[2].label = categoryNames[2];
      categories[2].value = "3";

      categories[3] = new Category();
      categories[3].label = categoryNames[3];
      categories[3].value = "2";

      categories[4] = new Category();
      categories[4].label = categoryNames[4];
      categories[4].value = "1";
    }

    Intent intent = getIntent();
    if (intent != null) {
      Bundle extras = intent.getBundleExtra("data");
      if (extras != null) {
        // Defaults to "0" when the key is absent. The chain below inverts the table above, so "3"
        // gives tab 2, whose value is also "3", and any other string, "0" included, gives tab 0.
        category = extras.getString("category", "0");
        // Map the requested category value to its tab position
        if ("1".equals(category)) {
          currentTab = 4;
        } else if ("3".equals(category)) {
          currentTab = 2;
        } else if ("2".equals(category)) {
          currentTab = 3;
        } else if ("4".equals(category)) {
          currentTab = 1;
        } else {
          currentTab = 0;
        }
      }
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    FragmentManager fm = getSupportFragmentManager();
    mAdapter = new TotalIncomeDetailPagerAdapter(fm);

    final int id = viewPager.getId();
    ArrayList<Fragment> page = new ArrayList<>();
    if (categories != null) {
      for (int i = 0; i < categories.length; i++) {
        // Reuses a fragment the adapter finds for this pager id and position, such as one the
        // FragmentManager kept across recreation, and makes a new one only when none is returned.
        TotalIncomeDetailFragment fragment = (TotalIncomeDetailFragment) mAdapter.findFragmentByTag(id, i, fm);
        if (fragment == null) {
          fragment = TotalIncomeDetailFragment.newInstance(categories[i].value);
        }
        page.add(fragment);
      }
    }
    // Titles come straight from the names array, so title i belongs to page i.
    mAdapter.setPageTitles(categoryNames);
    mAdapter.setPages(page);
    viewPager.setAdapter(mAdapter);
    // A limit of count minus one keeps every page alive, so five pages give 4. With no pages this
    // becomes -1, which ViewPager raises to its minimum of 1.
    viewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
    tabStrip.setUserExposureEventListener(new UserExposureEventListener() {
      @Override
      public void onViewCreated(View view, int group, int index) {
        // Only events from group 1 are recorded, and each index 0 to 4 maps to one tab's event
        // name. Other groups or indices record nothing.
        if (group == 1) {
          switch (index) {
            case 0:
              UserEventAnalysis.onExposureEvent((LifecycleOwner) TotalIncomeDetailActivity.this, view, "clk_my_asset_detail_all");
              break;
            case 1:
              UserEventAnalysis.onExposureEvent((LifecycleOwner) TotalIncomeDetailActivity.this, view, "clk_my_asset_detail_wallet");
              break;
            case 2:
              UserEventAnalysis.onExposureEvent((LifecycleOwner) TotalIncomeDetailActivity.this, view, "clk_my_asset_detail_fixed");
              break;
            case 3:
              UserEventAnalysis.onExposureEvent((LifecycleOwner) TotalIncomeDetailActivity.this, view, "clk_my_asset_detail_fixedplus");
              break;
            case 4:
              UserEventAnalysis.onExposureEvent((LifecycleOwner) TotalIncomeDetailActivity.this, view, "clk_my_asset_detail_stock");
              break;
          }
        }
      }

      @Override
      public void onViewClicked(View view, int group, int index) {
        // Sends the same per-tab event names as the exposure handler above, logged as clicks.
        if (group == 1) {
          switch (index) {
            case 0:
              UserEventAnalysis.onCommenEvent(TotalIncomeDetailActivity.this, "click", "clk_my_asset_detail_all");
              break;
            case 1:
              UserEventAnalysis.onCommenEvent(TotalIncomeDetailActivity.this, "click", "clk_my_asset_detail_wallet");
              break;
            case 2:
              UserEventAnalysis.onCommenEvent(TotalIncomeDetailActivity.this, "click", "clk_my_asset_detail_fixed");
              break;
            case 3:
              UserEventAnalysis.onCommenEvent(TotalIncomeDetailActivity.this, "click", "clk_my_asset_detail_fixedplus");
              break;
            case 4:
              UserEventAnalysis.onCommenEvent(TotalIncomeDetailActivity.this, "click", "clk_my_asset_detail_stock");
              break;
          }
        }
      }
    });
    // Called after the adapter is set so the strip sees the pages and titles.
    tabStrip.setViewPager(viewPager);
    // The bounds check covers an empty pager, where the count is 0 and no tab is selected.
    if (currentTab >= 0 && currentTab < mAdapter.getCount()) {
      viewPager.setCurrentItem(currentTab);
    }
  }

  @Override
  protected void initViewData() {
    super.initViewData();
  }

  /**
   * Called by the fragments, which check first that this activity hosts them.
   */
  public void showLoading() {
    loadingHelper.show();
  }

  public void dismissLoading() {
    loadingHelper.dismiss();
  }

  @OnClick({R.id.action_bar_back})
  public void onBack() {
    // Reached through the debounced back-button listener set up by the view binding.
    onBackPressedSupport();
  }

  /**
   * Each entry pairs a tab title with the category value handed to that tab's fragment.
   */
  static class Category {
    String label;
    String value;
  }
}
