/*
 * Builds the head of the private-fund list: a banner carousel, a tip bar and a state area that
 * switches between content, network-error and no-data views. The host must call setRecyclerView
 * before setData, because setData adds this view as that list's header before filling the banner.
 * Banner items load from their icon URL and, on tap, log an event and jump to the item's forward
 * info. onStart and onStop start and stop the carousel's auto-play.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.banner.ThBanner;
import com.miratia.client.thcommonui.api.banner.listener.OnBannerListener;
import com.miratia.client.thcommonui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私密基金产品头部
 *
 */
public class FundPrivateHeaderView extends LinearLayout {
    @BindView(R.id.fundPosterView)
    ThBanner<FundHomepageSubResult> posterView;
    @BindView(R.id.layoutTip)
    RelativeLayout layoutTip;
    @BindView(R.id.thDataStateLayout)
    THDataStateLayout thDataStateLayout;

    /**
     * Set only through setRecyclerView; setData uses it without a null check.
     */
    private THHeaderAndFooterRecyclerView mRecyclerView;

    private FundPrivateNoDataView mFundPrivateNoDataView;

    public FundPrivateHeaderView(Context context) {
        super(context);
        init(context);
    }

    public FundPrivateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundPrivateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all constructors: inflates the layout into this view and binds the annotated
     * fields, so every setter below can use them.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_fundprivateheader, this, true);
        ButterKnife.bind(this, view);
        // 10 dp converted to pixels, e.g. 20 px at density 2.0; applied left, top and right, while
        // the bottom padding stays 0.
        int padding = ViewCalculateUtils.getInstance().dip2px(context, 10f);
        posterView.setPadding(padding, padding, padding, 0);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        posterView.setLayoutParams(layoutParams);
        posterView.setBackgroundResource(R.color.white);
        posterView.setImageLoader(new ThBannerImageLoader<FundHomepageSubResult>() {
            @Override
            protected String getImageUrl(FundHomepageSubResult fundHomepageSubResult) {
                return fundHomepageSubResult.getIconURL();
            }
        });
        posterView.setIndicatorGravity(6);
        // Starts with an empty list so the carousel is ready before data arrives; setData swaps
        // real items in through update.
        posterView.setImages(new ArrayList<FundHomepageSubResult>()).start();


        mFundPrivateNoDataView = new FundPrivateNoDataView(context);

    }

    public void setData(List<FundHomepageSubResult> banners) {
        // Keeps repeated setData calls, such as a refresh, from adding this view as a second
        // header.
        if (!mRecyclerView.isHeaderViewAdded(this)) {
            mRecyclerView.addHeaderView(this);
        }


        if (ListUtils.isEmpty(banners)) {
            posterView.setVisibility(GONE);
        } else {
            posterView.setVisibility(VISIBLE);

            // Replaced on each call; it captures this call's list, so position indexes the same
            // items passed to update below.
            posterView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    FundHomepageSubResult product = banners.get(position);
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_private_fund_banner");
                    H5AndNativeSkipManager.getInstance().skipByInfo(product.getForwardInfo());
                }
            });
            posterView.update(banners);
        }
    }


    public void setTipData(List<FundInfo> tipData) {
        // Only visibility follows the list; the current state is read first so an unchanged state
        // makes no call.
        if (!ListUtils.isEmpty(tipData)) {
            if (layoutTip.getVisibility() != VISIBLE) {
                layoutTip.setVisibility(VISIBLE);
            }
        } else {
            if (layoutTip.getVisibility() == VISIBLE) {
                layoutTip.setVisibility(GONE);
            }
        }
    }

    public void setRecyclerView(THHeaderAndFooterRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }


    public void showContentView() {
        thDataStateLayout.showContentView();
        // The cast holds only while the state layout's parent is a LinearLayout; setLayoutParams
        // is called again so the margin change triggers a new layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thDataStateLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        thDataStateLayout.setLayoutParams(layoutParams);
    }

    public void showNetErrorView() {
        thDataStateLayout.showNetErrorView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thDataStateLayout.getLayoutParams();
        // setMargins takes pixels, so this is a 40 px top gap, not density-scaled; showNoDataView
        // uses the same gap and showContentView resets it to 0.
        layoutParams.setMargins(0, 40, 0, 0);
        thDataStateLayout.setLayoutParams(layoutParams);
    }


    public void showNoDataView() {
        // Reuses the one no-data view built in init.
        thDataStateLayout.showCustomView(mFundPrivateNoDataView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thDataStateLayout.getLayoutParams();
        layoutParams.setMargins(0, 40, 0, 0);
        thDataStateLayout.setLayoutParams(layoutParams);

    }

    public void setNetErrorAction(OnClickListener clickListener) {
        thDataStateLayout.setNetErrorAction(clickListener);
    }


    public void onStart() {
        // Guards against the binding having cleared posterView.
        if (posterView != null) {
            posterView.startAutoPlay();
        }
    }

    public void onStop() {
        if (posterView != null) {
            posterView.stopAutoPlay();
        }
    }


}
