/*
 * Shows the directed-investment area screen: a banner header above a list of invest areas inside a
 * pull-to-refresh layout, plus buttons that open the fund list or the plan-management screen.
 * onCreate binds the views, then initViews builds the banner, adapter and listeners, and
 * initViewData registers for bus events, creates the presenter with this view and asks it for
 * invest-area data. Results arrive through the contract methods below: banner data, list data, the
 * empty placeholder and the button toggle. Scrolling feeds the banner's position into the top
 * bar's fade, using the banner height captured once the window gains focus. Pull-to-refresh, an
 * empty-view tap and a matching bus event all re-run the same presenter load.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.adapter.DirectedAreaAdapter;
import com.miratia.client.directedinvest.directedinvest.contract.DirectedAreaContract;
import com.miratia.client.directedinvest.directedinvest.presenter.DirectedAreaPresenter;
import com.miratia.client.directedinvest.directedinvest.widget.DirectAreaTopBar;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRoute(bundleID = "18706016", routeKey = "directed_area")
public class DirectedAreaActivity extends ThBaseSupportActivity
    implements DirectedAreaContract.DirectedAreaView {
  /**
   * showOpenDirectBtn makes this visible and showDirectManagerView makes it INVISIBLE, so its
   * layout space is kept. layoutDirectManager takes the opposite state.
   */
  @BindView(R.id.btnOpenDirect) MiratiaButton btnOpenDirect;

  @BindView(R.id.layoutDirectManager) View layoutDirectManager;

  @BindView(R.id.btnDirectManager) MiratiaButton btnDirectManager;

  @BindView(R.id.btnDirect) MiratiaButton btnDirect;
  @BindView(R.id.main_list) THHeaderAndFooterRecyclerView mainList;
  @BindView(R.id.refresh_layout) THSRefreshLayout refreshLayout;
  @BindView(R.id.top_bar) DirectAreaTopBar topBar;

  /**
   * Created only in initViewData, after initViews has run. The refresh listener checks it for
   * null, but the empty-view click and the event handler call it directly.
   */
  private DirectedAreaPresenter mPresenter;
  /**
   * Built in code rather than inflated, and added to mainList as its first header.
   */
  private ThBanner<InvestAreaDetailVO> bannerHeader;
  private DirectedAreaAdapter mAdapter;
  private Unbinder mUnbinder;
  /**
   * Banner height in pixels, read on window focus. It stays 0 until a read returns a non-zero
   * value. It is the denominator of the top-bar fade and the height given to the empty
   * placeholder.
   */
  private int headerHeight;
  /**
   * Created lazily by showEmptyView and reused. It is added as a list header and removed again by
   * setListData.
   */
  private THDataStateLayout dataStateLayout;

  /**
   * Carries no extras, because the screen reads none.
   */
  public static Intent newIntent() {
    Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
        DirectedAreaActivity.class);

    return intent;
  }

  /**
   * Binding must come before initViews, which uses the bound fields. initViewData runs last
   * because it starts the load whose callbacks touch those views.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_drectedarea);
    mUnbinder = ButterKnife.bind(this);
    initExtraData();
    initViews();
    initViewData();
  }

  /**
   * Unbinding nulls the bound view fields. Unregistering stops bus events from reaching a
   * destroyed activity.
   */
  @Override protected void onDestroy() {
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    EventBusUtils.unregister(this);
    super.onDestroy();
  }

  /**
   * getHeight is 0 before layout, so the height is read on focus gain. If a read still gives 0,
   * the next focus gain tries again; after that the first non-zero value is kept.
   */
  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      if (headerHeight == 0 && bannerHeader != null) {
        headerHeight = bannerHeader.getHeight();
      }
    }
  }

  @Override protected void initExtraData() {
    super.initExtraData();
  }

  @Override protected void initViews() {
    super.initViews();
    // Starts with the non-light status-bar style, the same one animateTopBarLogin uses while the
    // banner is the first visible item.
    StatusBarCompat.setTranslucent(getWindow(), true);
    StatusBarCompat.setLightStatusBar(getWindow(), false);
    initBanner();
    mainList.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new DirectedAreaAdapter(this);
    mainList.setAdapter(mAdapter);
    // Pull-to-refresh reloads through the presenter. The null check covers a refresh before
    // initViewData has created it.
    refreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        if (mPresenter != null) {
          mPresenter.getInvestArea();
        }
      }
    });
    // The top bar is recalculated on every scroll step, not only when scrolling stops.
    mainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        animateTopBarLogin();
      }
    });
  }

  private void initBanner() {
    bannerHeader = new ThBanner<>(this);
    bannerHeader.setHeightRatio(0.55f);
    bannerHeader.setBackgroundResource(R.drawable.default_top_bg_image);
    bannerHeader.setImageLoader(new ThBannerImageLoader<InvestAreaDetailVO>() {
      @Override protected String getImageUrl(InvestAreaDetailVO investAreaDetailVO) {
        return investAreaDetailVO.getPicURL();
      }
    });
    bannerHeader.setOnBannerListener(new OnBannerListener() {
      @Override public void OnBannerClick(int position) {
        // The banner items are the InvestAreaDetailVO objects passed to update, so position
        // indexes straight into that list.
        InvestAreaDetailVO detailVO = bannerHeader.getImageUrls().get(position);
        if (detailVO != null) {
          H5AndNativeSkipManager.getInstance().skipByInfo(detailVO.getForwardInfo());
          UserEventAnalysis.onCommenEvent(DirectedAreaActivity.this, "click",
              "clk_autoinvestmentplan_banner_adid", "adid",
              String.valueOf(detailVO.getId()));
        }
      }
    });
    mainList.addHeaderView(bannerHeader);
  }

  /**
   * Maps the banner's scroll offset to a 0..1 fade for the top bar. getTop turns negative as the
   * list scrolls up, so with top -300 and headerHeight 600 the value is 0.5, and at rest it is 0.
   * Once the first visible item is past the banner (position > 0), the value is pinned to 1 and
   * the light status-bar style is applied.
   */
  private void animateTopBarLogin() {
    if (bannerHeader != null) {
      float animValue = -(1.0f * bannerHeader.getTop() / headerHeight);
      LinearLayoutManager lm = null;
      if (mainList.getLayoutManager() instanceof LinearLayoutManager) {
        lm = (LinearLayoutManager) mainList.getLayoutManager();
      }
      if (lm != null && lm.findFirstVisibleItemPosition() > 0) {
        animValue = 1;
        StatusBarCompat.setLightStatusBar(getWindow(), true);
      } else {
        StatusBarCompat.setLightStatusBar(getWindow(), false);
      }
      topBar.setAnimValue(animValue);
    }
  }

  /**
   * Registration happens before the first load, so bus events sent during it are already received.
   * The page-open analytics event fires once per creation.
   */
  @Override protected void initViewData() {
    super.initViewData();
    EventBusUtils.register(this);
    mPresenter = new DirectedAreaPresenter(this);
    mPresenter.getInvestArea();
    UserEventAnalysis.onCommenEvent(this, "openpage", "page_autoinvestmentplan");
  }

  /**
   * Autoplay is started in onResume and stopped in onPause.
   */
  @Override protected void onResume() {
    super.onResume();
    if (bannerHeader != null) {
      bannerHeader.startAutoPlay();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (bannerHeader != null) {
      bannerHeader.stopAutoPlay();
    }
  }

  @Override public void setHeaderData(List<InvestAreaDetailVO> investAreaDetailVOList) {
    if (bannerHeader != null) {
      bannerHeader.update(investAreaDetailVOList);
    }
  }

  /**
   * Drops the empty placeholder header, if it is showing, before filling the adapter, so the
   * placeholder and real rows never appear together.
   */
  @Override public void setListData(List<InvestAreaVO> investAreaVOList) {
    if (dataStateLayout != null && mainList.isHeaderViewAdded(dataStateLayout)) {
      mainList.removeHeaderView(dataStateLayout);
    }
    if (mAdapter != null) {
      mAdapter.setDataList(investAreaVOList);
    }
  }

  /**
   * INVISIBLE rather than GONE keeps the bottom area's size fixed when the two controls swap.
   */
  @Override public void showOpenDirectBtn() {
    btnOpenDirect.setVisibility(View.VISIBLE);
    layoutDirectManager.setVisibility(View.INVISIBLE);
  }

  @Override public void showDirectManagerView() {
    layoutDirectManager.setVisibility(View.VISIBLE);
    btnOpenDirect.setVisibility(View.INVISIBLE);
  }

  @Override public void showRefreshLoading(boolean flag) {
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(flag);
    }
  }

  /**
   * Builds the placeholder once, sized to the banner height measured so far. It is added as a
   * header only when not already present, so repeated calls do not stack it, and its click
   * listener is attached at that moment to re-run the load. Passing null to the adapter clears any
   * earlier rows.
   */
  @Override public void showEmptyView() {
    if (dataStateLayout == null) {
      dataStateLayout = new THDataStateLayout(DirectedAreaActivity.this);
      dataStateLayout.setEmptyViewText(R.string.click_refresh);
      dataStateLayout.setEmptyViewIco(R.drawable.box_gragh);
      ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
      dataStateLayout.setLayoutParams(params);
    }
    if (!mainList.isHeaderViewAdded(dataStateLayout)) {
      mainList.addHeaderView(dataStateLayout);
      dataStateLayout.showEmptyView();
      dataStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mPresenter.getInvestArea();
        }
      });
    }
    if (mAdapter != null) {
      mAdapter.setDataList(null);
    }
  }

  /**
   * Both purchase buttons open the fund list with the same arguments. They differ only in the
   * analytics event they record.
   */
  @OnClick(R.id.btnOpenDirect) public void btnOpenDirectClick() {
    FundSkipInterface.toFundList("18706016", 1);
    UserEventAnalysis.onCommenEvent(this, "click",
        "clk_autoinvestmentplan_startbuy");
  }

  @OnClick(R.id.btnDirect) public void btnDirectClick() {
    FundSkipInterface.toFundList("18706016", 1);
    UserEventAnalysis.onCommenEvent(this, "click", "clk_autoinvestmentplan_buynow");
  }

  /**
   * The flag travels inside a Bundle under the "data" key. The screen is started through the
   * micro-application context rather than this activity's startActivity.
   */
  @OnClick(R.id.btnDirectManager) public void openDirectManager() {
    Intent intent = new Intent(this, DirectedInvestHoldingRecordListActivity.class);
    Bundle data = new Bundle();
    data.putBoolean("key_from_area", true);
    intent.putExtra("data", data);
    getActivityApplication().getMicroApplicationContext()
        .startActivity(getActivityApplication(), intent);
    UserEventAnalysis.onCommenEvent(this, "click",
        "clk_autoinvestmentplan_planmanagement");
  }

  /**
   * MAIN thread mode delivers events on the UI thread, so the presenter call and view updates
   * happen there. Only id 1046 triggers a reload; any other id is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onPlanListChanged(
      EventBusUtils.CommonEvent event) {
    switch (event.id) {
      case 1046:
        mPresenter.getInvestArea();
        break;
      default:
        break;
    }
  }
}
