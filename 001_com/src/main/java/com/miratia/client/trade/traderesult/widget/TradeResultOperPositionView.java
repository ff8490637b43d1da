/*
 * Shows the promotion area of a trade result screen: an optional image banner carousel and a
 * horizontally scrolling list of recommended funds. init sets up the list once, with its adapter,
 * over-scroll effect and start-edge snapping. setBannerData and setRecommendFundData then fill
 * each part, and both do nothing for a null or empty list. Tapping a fund opens its detail page
 * and records a click event; tapping a banner follows its forward info.
 */
package com.miratia.client.trade.traderesult.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.overscroll.OverScrollDecoratorHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.snaphelper.GravitySnapHelper;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.traderesult.adapter.FundModuleAdapter;

import java.util.List;

public class TradeResultOperPositionView extends RelativeLayout {
    private Context context;
    @BindView(R.id.tvLable)
    MiratiaTextView tvLable;
    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;
    /**
     * Stays null until setBannerData inflates the stub with a non-empty list.
     */
    private ThBanner<Banner> banners;
    private FundModuleAdapter mAdapter;

    public TradeResultOperPositionView(Context context) {
        super(context);
        init(context);
    }

    public TradeResultOperPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeResultOperPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_traderesult_operposition, this);
        ButterKnife.bind(TradeResultOperPositionView.this, this);
        // Horizontal and not reversed, so funds run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new FundModuleAdapter();
        mAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the adapter's current list, which is whatever the
                // last setRecommendFundData call supplied.
                FundInfo fund = mAdapter.getDataList().get(position);
                H5AndNativeSkipManager.getInstance()
                        .openFundDetail("100000001",
                                fund.fundCode, fund.fundName);
                // After the detail page is opened, an analytics click event is dispatched with the
                // fund code as its parameter value.
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(TradeResultOperPositionView.this.context, "click",
                        "clk_fund_till_pay_succ", "fundcode", fund.fundCode);
            }
        });

        recyclerView.setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // Snapping to START aligns the nearest item's leading edge with the list's start after a
        // fling.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setBannerData(final List<Banner> banners) {
        //轮播图
        if (!ListUtils.isEmpty(banners)) {
            // ViewStub removes itself from the hierarchy when inflated, so this lookup and inflate
            // succeed only on the first non-empty call.
            ViewStub viewStub = (ViewStub) findViewById(R.id.stubBanners);
            TradeResultOperPositionView.this.banners = (ThBanner<Banner>) viewStub.inflate();
            TradeResultOperPositionView.this.banners.setHeightRatio(0.215f);
            TradeResultOperPositionView.this.banners.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click reads the banners list passed to setBannerData, not a copy, and
                    // skips entries that are null or have no forwardInfo.
                    if (null != banners.get(position) && banners.get(position).forwardInfo != null) {
                        H5AndNativeSkipManager.getInstance().skipByInfo(banners.get(position).forwardInfo);
                    }
                }
            });
            TradeResultOperPositionView.this.banners.setImageLoader(new ThBannerImageLoader<Banner>() {
                @Override
                protected String getImageUrl(Banner banner) {
                    return banner.iconUrl;
                }
            });
            // update supplies the items, and start then begins the carousel.
            TradeResultOperPositionView.this.banners.update(banners);
            TradeResultOperPositionView.this.banners.start();
        }
    }

    public void setRecommendFundData(List<FundInfo> recommendFundInfos) {
        //推荐基金
        if (!ListUtils.isEmpty(recommendFundInfos)) {
            // The label and list are only ever made visible here. An empty list leaves them as the
            // layout defined them.
            tvLable.setVisibility(VISIBLE);
            recyclerView.setVisibility(VISIBLE);
            mAdapter.setDataList(recommendFundInfos);
        }
    }
}
