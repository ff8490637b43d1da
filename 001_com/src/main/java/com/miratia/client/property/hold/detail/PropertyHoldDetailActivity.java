/*
 * Drives the holding detail screen for one fund holding; callers build an intent with newIntent,
 * which packs every argument into one bundle under the "data" extra. onCreate binds the views,
 * builds the presenter from that bundle, sets up the bottom action bar, picks one delegate by the
 * holding's kind and asks the presenter for data. The presenter reports back through the contract
 * methods (loading, refresh state, notices, content, error), and showContentView passes each
 * response on to the delegate. Pull-to-refresh and event bus events with id 1030 or 1025 repeat
 * the same request.
 */
package com.miratia.client.property.hold.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsBonusView;
import com.miratia.client.property.api.PropertyAssetsDividendView;
import com.miratia.client.property.api.PropertyAssetsExpandableView;
import com.miratia.client.property.api.PropertyAssetsGuidanceView;
import com.miratia.client.property.api.PropertyAssetsPortfolioTargetFundsView;
import com.miratia.client.property.api.PropertyAssetsRecordEntranceView;
import com.miratia.client.property.api.PropertyAssetsRecordListView;
import com.miratia.client.property.api.PropertyAssetsValueView;
import com.miratia.client.property.api.PropertyAssetsView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.contract.PropertyHoldDetailContract;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;
import com.miratia.client.property.hold.detail.widget.ActionBottomBar;
import com.miratia.client.property.hold.detail.widget.PortFolioFundHoldNoticeView;
import com.miratia.client.property.property.ui.PropertyFundDetailSubscribeView;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyHoldDetailActivity extends ThBaseSupportActivity implements PropertyHoldDetailContract.View, THSRefreshLayout.OnRefreshListener {
    @BindView(R.id.name_tv)
    MiratiaTextView mNameTv;
    @BindView(R.id.other_channel_label_tv)
    MiratiaTextView mOtherChannelLabelTv;
    @BindView(R.id.des_tv)
    MiratiaTextView mDesTv;
    @BindView(R.id.detail_tv)
    MiratiaTextView mDetailTv;
    @BindView(R.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R.id.portfolio_notice_view)
    PortFolioFundHoldNoticeView mPortfolioNoticeView;
    @BindView(R.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;
    @BindView(R.id.data_state_layout)
    THDataStateLayout mStateLayout;
    @BindView(R.id.property_assets_view)
    PropertyAssetsView mAssetsView;
    @BindView(R.id.property_assets_expandable_view)
    PropertyAssetsExpandableView mExpandableView;
    @BindView(R.id.property_assets_action_view)
    PropertyAssetsActionView mActionView;
    @BindView(R.id.property_assets_record_entrance_view)
    PropertyAssetsRecordEntranceView mRecordEntranceView;
    @BindView(R.id.property_assets_record_list_view)
    PropertyAssetsRecordListView mRecordListView;
    @BindView(R.id.property_assets_bonus_view)
    PropertyAssetsBonusView mBonusView;
    @BindView(R.id.property_assets_value_view)
    PropertyAssetsValueView mValueView;
    @BindView(R.id.property_assets_guidance_view)
    PropertyAssetsGuidanceView mGuidanceView;
    @BindView(R.id.subscribe_view)
    PropertyFundDetailSubscribeView mSubscribeView;
    @BindView(R.id.property_assets_portfolio_target_funds)
    PropertyAssetsPortfolioTargetFundsView mPortfolioTargetFundsView;
    @BindView(R.id.chart_web_view)
    ChartWebview mChartWebView;
    @BindView(R.id.property_assets_dividend_view)
    PropertyAssetsDividendView mDividendView;
    /**
     * Indexed by the fund type number that getFundType parses from the presenter's fund type
     * string.
     */
    @BindArray(R.array.primary_fund_type2)
    String[] mPrimaryFundTypes;

    @BindView(R.id.other_channel_tip_tv)
    MiratiaTextView mOtherChannelTipTv;

    @BindView(R.id.action_bottom_bar)
    ActionBottomBar mActionBottomBar;

    private PropertyHoldDetailPresenter mPresenter;
    private LoadingHelper mLoading;
    /**
     * Chosen once in initViews; it stays null when no kind check matches, and then content, detail
     * taps and the kind-specific view setup are left alone.
     */
    private PropertyHoldDetailDelegate mDelegate;

    /**
     * Stores the holding as a Serializable under "asset_info_key", then wraps it like every other
     * entry point in the shared "data" bundle.
     */
    public static Intent newIntent(AssetsInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("asset_info_key", info);
        return newIntent(bundle);
    }

    /**
     * Uses the application context from the launcher agent, so callers need no Context of their
     * own; everything travels in the single "data" extra that initExtraData reads back.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PropertyHoldDetailActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    public static Intent newIntent(String fundCode, @Nullable String productCode, @Nullable String sellSource, @Nullable String fundTemplate) {
        return newIntent(fundCode, productCode, sellSource, fundTemplate, false);
    }

    /**
     * Null codes are stored as empty strings, so the bundle always holds all five keys and readers
     * see "" rather than null; the four-argument overload passes false for isOtherChannel.
     */
    public static Intent newIntent(String fundCode, @Nullable String productCode, @Nullable String sellSource, @Nullable String fundTemplate, boolean isOtherChannel) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_with_fundCode", fundCode == null ? "" : fundCode);
        bundle.putString("extra_key_with_productCode", productCode == null ? "" : productCode);
        bundle.putString("extra_key_with_sell_source", sellSource == null ? "" : sellSource);
        bundle.putString("extra_key_with_fund_template", fundTemplate == null ? "" : fundTemplate);
        bundle.putBoolean("extra_key_with_is_other_channel", isOtherChannel);
        return newIntent(bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_hold_detail);
        // Registered before the presenter exists, which is why onEvent checks mPresenter for null.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, 0xffffffff);
        // Order matters: initViews and initViewData read mPresenter, which initExtraData creates
        // from the intent bundle.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            // A presenter is made only when the "data" bundle is present; it is added as a
            // lifecycle observer of this activity.
            if (bundle != null) {
                mPresenter = new PropertyHoldDetailPresenter(this, bundle);
                addLifecycleObserver(mPresenter);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mLoading = LoadingHelper.newInstance(this);
        mRefreshLayout.setOnRefreshListener(this);

        // Action
        mActionBottomBar.setLoading(mLoading);
        mActionBottomBar.setFundCode(mPresenter.getFundCode());
        mActionBottomBar.setProductCode(mPresenter.getProductCode());
        mActionBottomBar.setPortfolioCode(mPresenter.getProductCode());
        mActionBottomBar.setOtherChannel(mPresenter.isOtherChannel());
        // Runs after the loading helper, codes and channel flag have been set on the bar.
        mActionBottomBar.init();

        // The first matching check wins, in the order directed, private, portfolio, monetary,
        // common, so a holding that passes several checks gets the earliest delegate.
        if (mPresenter.isDirected()) {
            mDelegate = new DirectedImpl(this, mPresenter);
        } else if (mPresenter.isPrivate()) {
            mDelegate = new PrivateImpl(this, mPresenter);
        } else if (mPresenter.isPortfolio()) {
            mDelegate = new PortfolioImpl(this, mPresenter);
        } else if (mPresenter.isMonetary()) {
            mDelegate = new MonetaryImpl(this, mPresenter);
        } else if (mPresenter.isCommon()) {
            mDelegate = new CommonImpl(this, mPresenter);
        }
        if (mDelegate != null) {
            mDelegate.initView();
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The first load; onRefresh and onEvent call the same request again.
        mPresenter.requestData();
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery before the activity's own teardown runs.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mPresenter.requestData();
    }

    @Override
    public void showLoading() {
        // Created on demand in case the presenter asks for loading before initViews has built the
        // helper.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        mRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public void showNoticeView(List<CommonNoticeViewBean> data) {
        // An empty list, as ListUtils judges it, hides the notice bar instead of showing it with
        // no items.
        if (ListUtils.isEmpty(data)) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            mNoticeView.setData(data);
            mNoticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContentView(AssetsHoldDetailResp resp) {
        // The state layout switches to content even when no delegate exists to fill it.
        mStateLayout.showContentView();
        if (mDelegate != null) {
            mDelegate.showContentView(resp);
        }
    }

    @Override
    public String getFundType() {
        String result;
        if (StringUtils.isEmpty(mPresenter.getFundType())) {
            result = "";
        } else {
            // For example, fund type "2" with a five-entry array gives mPrimaryFundTypes[2], while
            // "7" fails the check 7 > 4 and yields an empty string.
            int mainType = DataConvertUtils.stringToInt(mPresenter.getFundType());
            result = mainType > mPrimaryFundTypes.length - 1 ? "" : mPrimaryFundTypes[mainType];
        }
        return result;
    }

    @Override
    public void showErrorView() {
        mStateLayout.showNetErrorView();
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.detail_tv)
    public void onDetail() {
        if (mDelegate != null) {
            mDelegate.onDetail();
        }
    }

    /**
     * Delivered on the main thread; the null check covers events that arrive when no presenter was
     * created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (mPresenter == null)
            return;

        // Only these two event ids trigger a reload; all other events are ignored.
        if (event.id == 1030 || event.id == 1025) {
            mPresenter.requestData();
        }
    }
}
