/*
 * Shows an asset overview screen. It inflates the layout, binds the child views and creates an
 * OverviewPresenter, which fills the notice strip, asset header, allocation, banner and bottom
 * text through the OverviewContract.View methods. Pull-to-refresh and a fixed set of event-bus ids
 * trigger a fresh query. A business-bus event can open the profit explanation dialog. Taps on the
 * asset header either open the holdings list or ask the hosting PropertyActivity to switch tabs,
 * and visibility changes turn the presenter's coin-task reporting on and off.
 */
package com.miratia.client.property.overview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.resp.asset.AssetsOverview2Resp;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.hold.list.PropertyHoldListActivity;
import com.miratia.client.property.overview.contract.OverviewContract;
import com.miratia.client.property.overview.presenter.OverviewPresenter;
import com.miratia.client.property.overview.widget.OverviewAssetAllocationView;
import com.miratia.client.property.overview.widget.OverviewAssetsView;
import com.miratia.client.property.overview.widget.OverviewProfitView;
import com.miratia.client.property.overview.widget.ProfitIntroduceDialog;
import com.miratia.client.property.property.ui.PropertyActivity;
import com.miratia.client.property.widget.BottomTextView;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyOverviewFragment extends BasePropertyFragment implements OverviewContract.View, OverviewAssetsView.OnOverviewAssetsListener, THSRefreshLayout.OnRefreshListener
{
    @BindView(R2.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;

    @BindView(R2.id.notice_view)
    CommonNoticeView mNoticeView;

    @BindView(R2.id.assets_view)
    OverviewAssetsView mAssetsView;

    @BindView(R2.id.allocation_view)
    OverviewAssetAllocationView mAllocationView;

    @BindView(R2.id.profit_view)
    OverviewProfitView mProfitView;

    @BindView(R2.id.banner_view)
    ThBanner<ViewCardItem> mBannerView;

    @BindView(R2.id.bottom_text_view)
    BottomTextView mBottomTextView;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingHelper mLoading;
    /**
     * Stays null until initViewData runs, which is why the visibility callbacks check it before
     * use.
     */
    private OverviewPresenter mPresenter;

    /**
     * Created once on first use, so repeated requests reuse the same dialog instance.
     */
    private ProfitIntroduceDialog mIntroduceDialog;

    public static PropertyOverviewFragment newInstance()
    {
        return new PropertyOverviewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_property_over_view, container, false);
        // Binding must happen before initViews, because every listener setup there dereferences
        // the bound views.
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so bus events only reach this fragment
        // while its view exists.
        EventBusUtils.register(this);

        // initViews only installs listeners that read mPresenter when they fire, so the presenter
        // can be created afterwards in initViewData.
        initViews();
        initViewData();

        return view;
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mNoticeView.setOnNoticeItemClickListener(new CommonNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onExitClik() {
                // Hides the notice under the presenter's key through the shared NoticeManager, not
                // just the local view.
                NoticeManager.getInstance().hide(mPresenter.getNoticeKey());
            }

            @Override
            public void onNoticeClick(CommonNoticeViewBean commonNoticeViewBean) {
                H5AndNativeSkipManager.getInstance().skipByInfo(commonNoticeViewBean.forwardInfo);
            }
        });

        mAssetsView.setOnOverviewAssetsListener(this);

        // Height is set as a ratio, so the banner scales with its width instead of using a fixed
        // size.
        mBannerView.setHeightRatio(0.215f);
        mBannerView.setImageLoader(new ThBannerImageLoader<ViewCardItem>()
        {
            @Override
            public void displayImage(Context context, ViewCardItem path, ImageView imageView)
            {
                super.displayImage(context, path, imageView);
                // A null item gets no exposure event, but the super call above still runs for it.
                if(path != null)
                {
                    // The event name combines "clk_" with the current banner card's code, and the
                    // item id is attached as "id".
                    UserEventAnalysis.onExposureEvent((LifecycleOwner) _mActivity, imageView, "clk_" + mPresenter.getBanner().cardCode, "id", String.valueOf(path.cardItemId));
                }
            }

            @Override
            protected String getImageUrl(ViewCardItem item)
            {
                return HomePageUtils.getExtAttriValue(item, "adsIcon");
            }
        });
        mBannerView.setOnBannerListener(new OnBannerListener()
        {
            @Override
            public void OnBannerClick(int position)
            {
                // getImageUrls returns the ViewCardItem list given to setImages, so the click
                // position indexes that same list.
                ViewCardItem item = mBannerView.getImageUrls().get(position);
                if(item != null)
                {
                    UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_" + mPresenter.getBanner().cardCode, "id", String.valueOf(item.cardItemId));
                    H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
                }
            }
        });

        // The listener is registered with this fragment as lifecycle owner and
        // Lifecycle.Event.ON_RESUME. It only reacts to event id 1102.
        THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>()
        {
            @Override
            public void onReceived(Event event)
            {
                if(1102 == event.getId())
                {
                    // Checking for null data first and calling equals on the literal means a
                    // missing bundle or key never throws. Only a dialogType of "0" opens the
                    // dialog.
                    if(event.getData() != null && "0".equals(event.getData().getString("dialogType")))
                    {
                        showProfitIntroduceDialog();
                    }
                }
            }
        }, Event.class, this, Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void initViewData()
    {
        super.initViewData();
        mPresenter = new OverviewPresenter(this);
        // Registered as a lifecycle observer so the presenter receives this fragment's lifecycle
        // callbacks.
        addLifecycleObserver(mPresenter);

        // The first load goes through the cache path, while later refreshes in onRefresh and
        // onEvent call queryData directly.
        mPresenter.queryDataWithCache();

        // The profit chart's web view is also tied to this fragment's lifecycle.
        addLifecycleObserver(mProfitView.getChartWebView());
    }

    @Override
    public void onRefresh()
    {
        mPresenter.queryData();
    }

    @Override
    public void showLoading()
    {
        if(mLoading == null)
        {
            mLoading = LoadingHelper.newInstance(_mActivity);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading()
    {
        // Safe to call before any showLoading, in which case it does nothing.
        if(mLoading != null)
        {
            mLoading.dismiss();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showNoticeView(List<ViewCardItem> noticeList)
    {
        // A null or empty list hides the strip, and the old items are left in the view.
        if(ListUtils.isEmpty(noticeList))
        {
            mNoticeView.setVisibility(View.GONE);
        }
        else
        {
            mNoticeView.setViewCard(noticeList);
            mNoticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAssetsView(AssetsHeaderData data, String hasGiftFund)
    {
        mAssetsView.setData(data, hasGiftFund);
    }

    @Override
    public void showAllocationView(AssetsOverview2Resp resp)
    {
        mAllocationView.setData(resp);
    }

    @Override
    public void showBannerView(List<ViewCardItem> bannerList)
    {
        if(ListUtils.isEmpty(bannerList))
        {
            mBannerView.setVisibility(View.GONE);
        }
        else
        {
            // The banner is made visible before new images are set and autoplay starts, so a
            // banner hidden by an earlier empty list comes back.
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setImages(bannerList);
            mBannerView.start();
        }
    }

    @Override
    public void showBottomTextView(ViewCard card)
    {
        mBottomTextView.setData(card);
    }

    @Override
    public void showProfitIntroduceDialog()
    {
        if(mIntroduceDialog == null)
        {
            mIntroduceDialog = ProfitIntroduceDialog.newInstance();
        }
        // The showing check stops a second show call and a duplicate analytics event while the
        // dialog is already open.
        if(!mIntroduceDialog.isShowing())
        {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_my_asset_earn_explain");
            mIntroduceDialog.show(getChildFragmentManager(), "ProfitIntroduceDialog");
        }
    }

    @Override
    public void onAllHoldClick()
    {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Starts the holdings list through the micro-application context, using its current top
        // application as the source.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), PropertyHoldListActivity.newIntent());
    }

    @Override
    public void onHYBClick()
    {
        // Does nothing when the host is not a PropertyActivity. Each header callback passes its
        // own tab index: 1, 2, 3 or 4.
        if(_mActivity instanceof PropertyActivity)
        {
            ((PropertyActivity)_mActivity).switchTab(1);
        }
    }

    @Override
    public void onGSClick()
    {
        if(_mActivity instanceof PropertyActivity)
        {
            ((PropertyActivity)_mActivity).switchTab(2);
        }
    }

    @Override
    public void onGSPlusClick()
    {
        if(_mActivity instanceof PropertyActivity)
        {
            ((PropertyActivity)_mActivity).switchTab(3);
        }
    }

    @Override
    public void onGPClick()
    {
        if(_mActivity instanceof PropertyActivity)
        {
            ((PropertyActivity)_mActivity).switchTab(4);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Must match the register call in onCreateView. Without it the bus would keep delivering
        // events to a fragment whose views are gone.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread because the handler can start a presenter query that updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event)
    {
        // Any of the listed ids triggers a full reload, and every other id is ignored.
        switch (event.id)
        {
            case 1021:
            case 1025:
            case 1030:
            case 1036:
            case 1039:
                mPresenter.queryData();
                break;
        }
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // May run before initViewData has created the presenter, hence the null check.
        if(mPresenter != null)
        {
            // Reports once on becoming visible, then sets the flag so later reporting stays on
            // until onSupportInvisible clears it.
            mPresenter.reportCoinTask();
            mPresenter.setNeedReportCoinTast(true);
        }
    }

    @Override
    public void onSupportInvisible()
    {
        super.onSupportInvisible();
        if(mPresenter != null)
        {
            mPresenter.setNeedReportCoinTast(false);
        }
    }
}
