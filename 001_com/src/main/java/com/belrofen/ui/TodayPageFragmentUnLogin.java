/*
 * Drives the home page shown to users who are not logged in: a list with a header view, card rows
 * from an adapter and a banner footer image, plus a title bar that fades in as the header scrolls
 * away. The presenter is built in onViewCreated, the views are set up in initViews, and cached
 * data is requested in initViewData. The presenter then calls back through the TodayPageView
 * methods to fill the list and to switch between the content layout, the preload layout and the
 * error view. The two refresh layouts share one presenter, and each asks for a reload with a
 * different flag.
 */
package com.belrofen.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.ItemDecoratorCondition;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.BaseLazyFragment;
import com.belrofen.adapter.TodayPageAdapter;
import com.belrofen.contract.TodayPageContract;
import com.belrofen.presenter.TodayPagePresenter;
import com.belrofen.template.UnLoginHeader;

public class TodayPageFragmentUnLogin extends BaseLazyFragment implements TodayPageContract.TodayPageView{
    @BindView(R.id.main_list)
    THHeaderAndFooterRecyclerView mainList;
    @BindView(R.id.refresh_layout)
    SimpleRefreshLayout refreshLayout;
    /**
     * Shown instead of refreshLayout until content has been displayed, and also while a reload
     * follows an error; its pull-to-refresh calls homeInfo(true).
     */
    @BindView(R.id.pre_load_refresh_layout)
    SimpleRefreshLayout preLoadRefreshLayout;
    @BindView(R.id.title_bar)
    MiratiaTextView titleBar;
    @BindView(R.id.net_error_view)
    NetErrorView netErrorView;
    /**
     * Visible while the preload spinner runs and hidden when the error view takes its place.
     */
    @BindView(R.id.space_holder)
    View spaceHolder;

    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.default_bg)
    int dividerColor;
    @BindColor(R.color.black_text_gray_light)
    int refreshTextColor;

    private TodayPagePresenter presenter;
    private TodayPageAdapter adapter;
    Unbinder unbinder;

    /**
     * Last alpha applied to titleBar, kept in [0,1]; it starts at 0, and setAnimValue compares
     * against it so an unchanged value skips setAlpha.
     */
    private float fraction;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque.
     */
    private int headerHeight;

    /**
     * Kept from onCreateView because initMainList inflates the header later and needs the list as
     * its parent.
     */
    private LayoutInflater inflater;
    private UnLoginHeader unLoginHeaderView;
    private RatioImageView footerView;

    public static TodayPageFragmentUnLogin newInstance() {
        return new TodayPageFragmentUnLogin();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_today_unlogin, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Both values are set before the base class's onViewCreated runs, so the presenter exists
        // for initViewData and the refresh listeners.
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.today_header_height);
        presenter = new TodayPagePresenter(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Logs a page-open analytics event each time the fragment becomes visible, not only on
        // first creation.
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_home_1");
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Starts from cached home data; results come back through handleHomeInfo.
        presenter.homeInfoCache();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRefreshLayout();
        initPreLoadLayout();
        initMainList();
    }

    private void initRefreshLayout() {
        refreshLayout.getHeaderView().setTextColor(refreshTextColor);
        refreshLayout.getHeaderView().setBackgroundColor(whiteColor);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The content layout's pull-to-refresh passes false, while the preload layout
                // passes true.
                presenter.homeInfo(false);
            }
        });
    }

    private void initPreLoadLayout(){
        preLoadRefreshLayout.getHeaderView().setTextColor(refreshTextColor);
        preLoadRefreshLayout.getHeaderView().setBackgroundColor(whiteColor);
        preLoadRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.homeInfo(true);
            }
        });

        netErrorView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view hides it and shows the preload layout with its spinner
                // running again.
                showPreLoad();
            }
        });
    }

    private void initMainList(){
        mainList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // A 10dp gap, converted to pixels, is drawn between items in dividerColor.
        int spaceDiff = ViewCalculateUtils.getInstance().dip2px(_mActivity, 10f);
        CustomRecyclerViewSpaceItemDecoration spaceItemDecoration = new CustomRecyclerViewSpaceItemDecoration(
                _mActivity, 0, spaceDiff, dividerColor);
        mainList.addItemDecoration(spaceItemDecoration);
        spaceItemDecoration.setItemDecoratorCondition(new ItemDecoratorCondition() {
            @Override
            public boolean showDecoration(int position) {
                // When the list adapter is not the header/footer wrapper, every position gets a
                // divider. As an example, with one header the first test is position < 0, which is
                // never true, so the header itself keeps its divider.
                if (mainList.getAdapter() instanceof THHeaderAndFooterRecyclerView.WrapAdapter) {
                    THHeaderAndFooterRecyclerView.WrapAdapter wrapAdapter = (THHeaderAndFooterRecyclerView.WrapAdapter) mainList.getAdapter();
                    // no divider between leading headers or after the last content item
                    return !(position < wrapAdapter.getHeadersCount() - 1
                            || position == wrapAdapter.getItemCount() - wrapAdapter.getFootersCount() - 1);
                }
                return true;
            }
        });

        adapter = new TodayPageAdapter(_mActivity);
        mainList.setAdapter(adapter);

        // Inflated with mainList as parent but not attached, so the XML layout params are resolved
        // for the list; the cast requires the layout's root to be an UnLoginHeader.
        unLoginHeaderView = (UnLoginHeader) inflater.inflate(R.layout.layout_unlogin_header_item, mainList, false);
        mainList.addHeaderView(unLoginHeaderView);

        footerView = new RatioImageView(_mActivity);
        footerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.default_bg));
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer starts with ratio 0 and stays collapsed until handleHomeInfo receives a
        // banner.
        footerView.setHeightRatio(0f);
        mainList.addFooterView(footerView);

        mainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event recomputes the title bar alpha from the header's position.
                animateTopBarUnlogin();
            }
        });
    }

    private void animateTopBarUnlogin(){
        if (unLoginHeaderView != null) {
            // The header's top goes negative as it scrolls up. For example, with headerHeight 300
            // and a top of -150, the fraction is 0.5.
            float fraction = (float) (-unLoginHeaderView.getTop()) / headerHeight;
            setAnimValue(fraction);
        }
    }

    private void setAnimValue(float fraction) {
        // Clamps to [0,1]. A top of -450 with headerHeight 300 gives 1.5, which becomes 1, and a
        // positive top gives a negative value, which becomes 0.
        if (fraction > 1) {
            fraction = 1;
        }
        if (fraction < 0) {
            fraction = 0;
        }
        if (this.fraction != fraction) {
            titleBar.setAlpha(fraction);
            this.fraction = fraction;
        }
    }

    @Override
    public void handleHomeInfo(HomeResp result, CardObj unloginFeaturesData, boolean isFromCache) {
        // The header is null only before initMainList has run.
        if (unLoginHeaderView != null){
            unLoginHeaderView.bindData(unloginFeaturesData);
        }

        // If a banner is present, the footer loads its image at ratio 0.2; otherwise the previous
        // image is cleared and the footer collapses, so a banner from an earlier response does not
        // linger.
        Banner yebMgrBanner = result.yebMgrBanner;
        if (yebMgrBanner != null){
            ImageLoaderProvider.imageLoader().displayImage(yebMgrBanner.iconUrl,
                    footerView, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
            footerView.setHeightRatio(0.2f);
        } else {
            footerView.setImageDrawable(null);
            footerView.setHeightRatio(0f);
        }
        // The card list is handed to the adapter last, after the header and footer are updated.
        adapter.setDataList(result.cards);
    }

    @Override
    public void showContent() {
        // refreshLayout is null after unbind, so calls arriving after onDestroyView do nothing.
        if (refreshLayout != null){
            refreshLayout.setVisibility(View.VISIBLE);
            preLoadRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // The error screen appears only while content is not visible; once content has been shown,
        // a failed refresh leaves it on screen.
        if (refreshLayout != null && refreshLayout.getVisibility() != View.VISIBLE) {
            refreshLayout.setVisibility(View.GONE);
            preLoadRefreshLayout.setVisibility(View.VISIBLE);
            preLoadRefreshLayout.setRefreshing(false);
            spaceHolder.setVisibility(View.GONE);
            netErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPreLoad() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            preLoadRefreshLayout.setVisibility(View.VISIBLE);
            preLoadRefreshLayout.setRefreshing(true);
            spaceHolder.setVisibility(View.VISIBLE);
            netErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoading() {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which makes the null checks in the show methods hold after
        // the view is gone.
        unbinder.unbind();
    }
}
