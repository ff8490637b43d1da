/*
 * Drives the wallet's money-fund page as the view side of MonetaryPropertyPresenter, which is
 * built with this fragment and calls back into the display methods: loading, refresh state, notice
 * strip, header card, list, error page and buy/sell button styling. Creation runs in a fixed
 * order: views are bound, the fragment joins the event bus, widgets and the adapter are wired,
 * then the presenter is created, asked for cached data and added as a lifecycle observer.
 * Pull-to-refresh, the error page's retry and a fixed set of event-bus ids all reload through
 * queryPageInfo. Buy and sell go through a fund-status query first, then through the login, auth
 * and trade-password interceptors before leaving the page.
 */
package com.miratia.client.property.monetary;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.wallet.MonetaryFundAssets;
import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.monetary.adapter.MonetaryPropertyAdapter;
import com.miratia.client.property.monetary.contract.MonetaryPropertyContract;
import com.miratia.client.property.monetary.presenter.MonetaryPropertyPresenter;
import com.miratia.client.property.monetary.widget.PropertyLayout;
import com.miratia.client.property.monetary.widget.PropertyTabView;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.AuthInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.TradePwdInterceptor;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the header's tab-click listener and the refresh layout's
 * listener at once.
 */
public class MonetaryPropertyFragment extends BasePropertyFragment implements MonetaryPropertyContract.View, PropertyTabView.OnTabClickListener, THSRefreshLayout.OnRefreshListener {

    /**
     * Filled from the inflated layout by ButterKnife.bind in onCreateView, so these are null
     * before that call.
     */
    @BindView(R2.id.state_layout)
    THDataStateLayout mStateLayout;
    @BindView(R2.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;
    @BindView(R2.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R2.id.list_view)
    THHeaderAndFooterRecyclerView mListView;
    @BindView(R2.id.redeem_tv)
    MiratiaTextView mRedeemTv;
    @BindView(R2.id.save_tv)
    MiratiaTextView mSaveTv;

    /**
     * Created in initViews and added as the list's first row; showHeaderView dereferences it.
     */
    private PropertyLayout mPropertyHeaderView;
    private LoadingHelper mLoading;
    private MonetaryPropertyAdapter mAdapter;
    /**
     * Null until initViewData runs; most callbacks use it without a check, while onSupportVisible
     * and onSupportInvisible guard against null.
     */
    private MonetaryPropertyPresenter mPresenter;
    /**
     * Resource values read at bind time and used only to restyle the two buttons in setBuyEnable
     * and setSellEnable.
     */
    @BindDrawable(R2.drawable.bg_monetary_out_btn)
    Drawable mRedeemEnableBackgroundDrawable;
    @BindColor(R2.color.white)
    int mSaveEnableTextColor;
    @BindColor(R2.color.primary)
    int mSaveEnableBackgroundColor;
    @BindColor(R2.color.text_primary)
    int mRedeemEnableTextColor;
    @BindColor(R2.color.text_secondary)
    int mSaveRedeemDisableTextColor;
    @BindColor(R2.color.divider)
    int mSaveRedeemDisableBackgroundColor;

    public static MonetaryPropertyFragment newInstance() {
        return new MonetaryPropertyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with an inflater taken from _mActivity rather than the one passed in.
        LayoutInflater layoutInflater = LayoutInflater.from(_mActivity);
        View view = layoutInflater.inflate(com.miratia.client.property.app.R.layout.fragment_monetary_property, container, false);
        // Must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBusUtils.register(this);
        // initViews runs first so that mAdapter and mPropertyHeaderView exist before the
        // presenter's getCacheData can call showList or showHeaderView.
        initViews();
        initViewData();
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers exposure tracking for each view under its event name; the page also logs an
        // open event right after.
        UserEventAnalysis.onExposureEvent(this, mNoticeView, "clk_wallet_marquee");
        UserEventAnalysis.onExposureEvent(this, _mActivity.getWindow().getDecorView().findViewById(android.R.id.content), "page_wallet");
        UserEventAnalysis.onExposureEvent(this, mSaveTv, "clk_wallet_buy");
        UserEventAnalysis.onExposureEvent(this, mRedeemTv, "clk_wallet_sell");
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_wallet");
        // mPresenter is assigned only later, in initViewData; the listener reads it at click time,
        // so the order is fine.
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.queryPageInfo();
            }
        });
        mNoticeView.setOnNoticeItemClickListener(new CommonNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onExitClik() {

            }

            @Override
            public void onNoticeClick(CommonNoticeViewBean commonNoticeViewBean) {
                // Notices without forward info are ignored, and nothing is logged for them.
                if (commonNoticeViewBean != null && commonNoticeViewBean.forwardInfo != null) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_wallet_marquee");
                    H5AndNativeSkipManager.getInstance().skipByInfo(commonNoticeViewBean.forwardInfo);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new MonetaryPropertyAdapter();
        mListView.setAdapter(mAdapter);
        mRedeemTv.getPaint().setFakeBoldText(true);
        mSaveTv.getPaint().setFakeBoldText(true);
        mPropertyHeaderView = new PropertyLayout(_mActivity);
        // The header is row 0 of the list, so showList's scrollToPosition(0) brings it back into
        // view.
        mListView.addHeaderView(mPropertyHeaderView);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new MonetaryPropertyPresenter(this);
        mPresenter.getCacheData();
        // Lets the presenter follow the fragment's lifecycle after it has loaded cached data.
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void onRefresh() {
        mPresenter.queryPageInfo();
    }

    @Override
    public void showLoading() {
        // Created once on first use and reused for later show and dismiss calls.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(_mActivity);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        // No-op if loading was never shown.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showContentView() {
        mStateLayout.showContentView();
        // Each time content is shown, all fund states are rechecked; the second argument is false
        // here and true in onRedeem and onSave.
        mPresenter.queryFundStatus("check_all_state", false);
    }

    @Override
    public void showNoticeView(List<CommonNoticeViewBean> data) {
        // A null or empty list hides the notice strip instead of showing an empty one.
        if (ListUtils.isEmpty(data)) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            mNoticeView.setData(data);
            mNoticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHeaderView(MonetaryFundAssets monetaryFundAssets) {
        // The listener is set again on every call; the tabs come from the same assets object as
        // the header data.
        mPropertyHeaderView.setOnTabClickListener(this);
        mPropertyHeaderView.setData(monetaryFundAssets);
        mPropertyHeaderView.setTabData(monetaryFundAssets.getAssetsCard());
    }

    @Override
    public void showList(List<WalletCard> list) {
        mAdapter.setDataList(list);
        // New data resets the scroll so the header row is visible again.
        mListView.scrollToPosition(0);
    }

    @Override
    public void showNetErrorView() {
        mStateLayout.showNetErrorView();
    }

    @Override
    public void setBuyEnable(boolean enable) {
        // Buy enabled gets white text on the primary colour; disabled reuses the grey pair shared
        // with the sell button.
        if (enable) {
            mSaveTv.setTextColor(mSaveEnableTextColor);
            mSaveTv.setBackgroundColor(mSaveEnableBackgroundColor);
        } else {
            mSaveTv.setTextColor(mSaveRedeemDisableTextColor);
            mSaveTv.setBackgroundColor(mSaveRedeemDisableBackgroundColor);
        }
    }

    @Override
    public void setSellEnable(boolean enable) {
        if (enable) {
            mRedeemTv.setTextColor(mRedeemEnableTextColor);
            // Unlike buy, the enabled sell state uses a drawable background instead of a flat
            // colour.
            mRedeemTv.setBackground(mRedeemEnableBackgroundDrawable);
        } else {
            mRedeemTv.setTextColor(mSaveRedeemDisableTextColor);
            mRedeemTv.setBackgroundColor(mSaveRedeemDisableBackgroundColor);
        }
    }

    @Override
    public void onBuy(boolean enable, String tip) {
        // When not allowed, the given tip is shown, or a default string resource if the tip is
        // empty; nothing else happens.
        if (!enable) {
            if (StringUtils.isEmpty(tip)) {
                ToastUtil.showMsg(com.miratia.client.property.app.R.string.fund_private_fund_buy_unavailable);
            } else {
                ToastUtil.showMsg(tip);
            }
        } else {
            // The recharge flow starts only from onCompleted, after the login, auth and
            // trade-password interceptors have run in that order.
            THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                @Override
                public void onCompleted() {
                    BuyProcessSkipHelper.enterThWalletRechargeProcess("001386", "", _mActivity.getSupportFragmentManager(), "", "", "");
                }
            }, this, new LoginInterceptor(), new AuthInterceptor(_mActivity), new TradePwdInterceptor(_mActivity));
        }
    }

    @Override
    public void onSell(boolean enable, String tip) {
        // Same handling as onBuy with the branches swapped: the tip if present, else the default
        // sell-unavailable message.
        if (!enable) {
            if (!StringUtils.isEmpty(tip)) {
                ToastUtil.showMsg(tip);
            } else {
                ToastUtil.showMsg(com.miratia.client.property.app.R.string.fund_private_fund_sell_unavailable);
            }
        } else {
            THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                @Override
                public void onCompleted() {
                    // Sell also opens only from onCompleted, after the same three interceptors as
                    // buy.
                    TradeSkipInterface.toThWlalletSell("18706002", "001386");
                }
            }, this, new LoginInterceptor(), new AuthInterceptor(_mActivity), new TradePwdInterceptor(_mActivity));
        }
    }

    @Override
    public void onBubbleClick(final SubWalletCard card) {
        // The click is logged with the card's own tracking name before any type check.
        UserEventAnalysis.onCommenEvent(getContext(), "click", card.buryingPoint);
        // On a host that is not a MiratiaBaseActivity, only the click event is logged.
        if (_mActivity instanceof MiratiaBaseActivity) {
            MiratiaBaseActivity context = (MiratiaBaseActivity) getContext();
            // Sub-card type 2 goes straight to signYEB with no interceptors; every other type
            // needs login and auth only, not the trade password.
            if (2 == card.getSubCardType()) {
                signYEB(context);
            } else {
                THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                    @Override
                    public void onCompleted() {
                        // A forward target named "activity_th_wallet" is handled on this page as a
                        // buy (onSave) instead of navigating away.
                        if ("activity_th_wallet".equals(card.getForwardInfo().getAndroidClassName())) {
                            onSave();
                        } else {
                            H5AndNativeSkipManager.getInstance().skipByInfo(card.getForwardInfo());
                        }
                    }
                }, context, new LoginInterceptor(), new AuthInterceptor(context));
            }
        }
    }

    @Override
    public void onTabClick(final SubWalletCard card) {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_wallet_yueb_sign");
        // Type-2 cards do nothing here beyond the click log; other cards follow the same routing
        // as onBubbleClick.
        if (2 != card.getSubCardType()) {
            if (_mActivity instanceof MiratiaBaseActivity) {
                MiratiaBaseActivity context = (MiratiaBaseActivity) getContext();
                THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                    @Override
                    public void onCompleted() {
                        if ("activity_th_wallet".equals(card.getForwardInfo().getAndroidClassName())) {
                            onSave();
                        } else {
                            H5AndNativeSkipManager.getInstance().skipByInfo(card.getForwardInfo());
                        }
                    }
                }, context, new LoginInterceptor(), new AuthInterceptor(context));
            }
        }
    }

    /**
     * Starts the add-pay flow with a CallbackAdapter that overrides nothing, so its results get no
     * handling here.
     */
    private void signYEB(BaseFragmentActivity activity) {
        AddYEBPayHelper.getSingleton().startAddYEBPay(activity, new AddYEBPayHelper.
                CallbackAdapter() {

        });
    }

    /**
     * Wired by the view binding through a debounced click listener; the presenter decides via the
     * sell-status check whether onSell proceeds.
     */
    @OnClick(R2.id.redeem_tv)
    public void onRedeem() {
        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_wallet_sell");
        mPresenter.queryFundStatus("check_sell_state", true);
    }

    @OnClick(R2.id.save_tv)
    public void onSave() {
        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_wallet_buy");
        mPresenter.queryFundStatus("check_buy_state", true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateView; without it the bus would keep delivering events
        // to a fragment whose views are gone.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Ten event ids trigger a full page reload, delivered on the main thread; any other id is
        // ignored.
        if (event.id == 1021
                || event.id == 1036
                || event.id == 1030
                || event.id == 1025
                || event.id == 1001
                || event.id == 1039
                || event.id == 1063
                || event.id == 1038
                || event.id == 1031
                || event.id == 1058) {
            mPresenter.queryPageInfo();
        }
    }

    @Override
    public void onSupportVisible() {
        // On becoming visible, any pending coin task is reported and further reporting is allowed;
        // onSupportInvisible turns it off again.
        super.onSupportVisible();
        if (mPresenter != null) {
            mPresenter.reportCoinTask();
            mPresenter.setNeedReportCoinTast(true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mPresenter != null) {
            mPresenter.setNeedReportCoinTast(false);
        }
    }
}
