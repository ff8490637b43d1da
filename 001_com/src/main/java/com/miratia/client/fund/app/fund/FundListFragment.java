/*
 * Shows a tabbed fund list: a header bar, a tab strip and a ViewPager holding one
 * FundListChildFragment per fund type, with an extra first tab made from entry 0 of the fund_type
 * string array. The presenter is asked for the type names and answers through setTabs, or through
 * onNetError, whose retry action asks again. The header's sort and index pop-ups act on the page
 * at the shared `index`, which the page-change listener keeps current. setTabs needs typeRes and
 * mAdapter from initViews and fragmentList from initViewData to exist already.
 */
package com.miratia.client.fund.app.fund;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundFragment;
import com.miratia.client.fund.app.common.widget.FundHeaderView;
import com.miratia.client.fund.app.common.widget.SortPopUpWindow;
import com.miratia.client.fund.app.fund.adapter.FundListPagerAdapter;
import com.miratia.client.fund.app.fund.contract.FundListContract;
import com.miratia.client.fund.app.fund.presenter.FundListPresenter;
import com.miratia.client.thcommonui.api.PagerSlidingTabStrip;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class FundListFragment extends BaseFundFragment implements FundListContract.View {
    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;
    @BindView(R.id.header_view)
    FundHeaderView headerView;
    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int mFundListType = 0;
    private List<FundListChildFragment> fragmentList;
    private MiratiaLoadingDialog loadingDialog;
    private FundListPresenter mPresenter;
    private FundListPagerAdapter<FundListChildFragment> mAdapter;
    private String[] typeRes;
    private int index;
    private List<String> typeList;
    /**
     * The normal and HB sort windows each copy a pick into the other's selection, so switching
     * header modes keeps the same sort highlighted.
     */
    private SortPopUpWindow.OnSortItemClickListener mNormalSortItemCLickListener = new SortPopUpWindow.OnSortItemClickListener() {
        @Override
        public void onSortItemClick(int sortType, SortPopUpWindow.SortItem item) {
            sortUserEventAnalysis(item.getId());
            headerView.setLabel3Text(item.getText());
            // Applies the chosen sort only to the page currently shown; other pages get it when
            // they are selected.
            fragmentList.get(index).setSort(item.getId());
            headerView.getHBSortWindow().setSelectedId(item.getId());
        }
    };
    private SortPopUpWindow.OnSortItemClickListener mHBSortItemCLickListener = new SortPopUpWindow.OnSortItemClickListener() {
        @Override
        public void onSortItemClick(int sortType, SortPopUpWindow.SortItem item) {
            sortUserEventAnalysis(item.getId());
            headerView.setLabel3Text(item.getText());
            fragmentList.get(index).setSort(item.getId());
            headerView.getNormalSortWindow().setSelectedId(item.getId());
        }
    };
    /**
     * Index picks go to the current page's setIndex and, unlike the sort listeners, log no
     * analytics event.
     */
    private SortPopUpWindow.OnSortItemClickListener mIndexSortItemCLickListener = new SortPopUpWindow.OnSortItemClickListener() {
        @Override
        public void onSortItemClick(int sortType, SortPopUpWindow.SortItem item) {
            headerView.setLabel1Text(item.getText());
            fragmentList.get(index).setIndex(item.getId());
        }
    };
    /**
     * Set by changeHeaderView; read only when the first tab is shown, to pick header type 3
     * instead of 1.
     */
    private boolean isChangeHeader = false;

    public FundListFragment() {

    }

    /**
     * 创建并返回自己的实体
     *
     * @param fundListType 基金列表类型
     */
    public static FundListFragment newInstance(int fundListType) {
        FundListFragment args = new FundListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fund_list_type", fundListType);
        args.setArguments(bundle);
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_list;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getArguments() != null) {
            // Falls back to 0 when the argument is absent, the same as the field's default.
            mFundListType = getArguments().getInt("fund_list_type", 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Only list type 1 logs a page-open event.
        if (1 == mFundListType) {
            UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_planfundlist");
        }
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryAllFundTypeByType();
            }
        });
        tabLayout.setUnderlineHeight(0);
        tabLayout.setIndicatorHeight(ViewCalculateUtils.getInstance().dip2px(_mActivity, 2f));
        tabLayout.setIndicatorPadding(ViewCalculateUtils.getInstance().dip2px(_mActivity, 16f));
        tabLayout.setIndicatorColorResource(R.color.black_text_22);
        tabLayout.setDividerWidth(0);
        tabLayout.setTabPaddingLeftRight(ViewCalculateUtils.getInstance().dip2px(_mActivity, 16f));
        tabLayout.setShouldDrawDivider(false);
        tabLayout.setTextSize(ViewCalculateUtils.getInstance().dip2px(_mActivity, 16f));
        tabLayout.setTextColorResource(R.color.black_text_22);
        tabLayout.setSelectedColorResource(R.color.black_text_22);
        tabLayout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabLayout.setSelectedTabTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Loaded before initHeaderView and the tab listener read it; setTabs and tab analytics
        // index into this array.
        typeRes = getResources().getStringArray(R.array.fund_type);
        tabLayout.setOnTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes every tab view is a MiratiaTextView; its text is matched against typeRes
                // for analytics.
                MiratiaTextView tv = (MiratiaTextView) v;
                String fundType = tv.getText().toString();
                tabUserEventAnalysis(fundType, typeRes);
            }
        });
        headerView.setDividerVisible(false);
        // At this point typeList is still null, so the header takes the fallback branch until tabs
        // arrive.
        initHeaderView(index);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so the header listeners apply their picks to this page.
                index = position;
                initHeaderView(index);
                // Pushes the normal sort window's current selection to the newly shown page, so it
                // follows a sort chosen while another tab was visible.
                fragmentList.get(index).setSort(headerView.getNormalSortWindow().getSelectedItem().getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAdapter = new FundListPagerAdapter<>(getChildFragmentManager());
    }

    /**
     * Picks the header layout from the tab's text, not its position. Before tabs load, or for text
     * matching none of the cases, it uses type 1 or 3 with the normal sort listener. Entry 1 gets
     * type 3 with the HB listener. Entry 5 gets type 4 with index and normal listeners. Entry 0
     * gets type 3 without changing listeners, but only while isChangeHeader is set. For example,
     * after setTabs the first tab's text is typeRes[0], so with isChangeHeader false it falls
     * through to type 1.
     */
    private void initHeaderView(int index) {
        if (typeList == null) {
            headerView.setLabelByHeaderType(3);
            headerView.setOnNormalClick(mNormalSortItemCLickListener);
            return;
        }

        if (typeList.get(index).equals(typeRes[1])) {
            headerView.setLabelByHeaderType(3);
            headerView.setOnHBClick(mHBSortItemCLickListener);
        } else if (typeList.get(index).equals(typeRes[5])) {
            headerView.setLabelByHeaderType(4);
            headerView.setOnIndexClick(mIndexSortItemCLickListener, mNormalSortItemCLickListener);
        }else if (typeList.get(index).equals(typeRes[0])&&isChangeHeader){
            headerView.setLabelByHeaderType(3);

        } else {
            headerView.setLabelByHeaderType(1);
            headerView.setOnNormalClick(mNormalSortItemCLickListener);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        fragmentList = new ArrayList<>();
        // The presenter is built only here, so the retry action and setTabs depend on this running
        // first.
        mPresenter = new FundListPresenter(this, mFundListType);
        mPresenter.queryAllFundTypeByType(); // 查询全部基金类型
    }

    @Override
    public void showLoading() {
        // Created lazily once and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(_mActivity, true);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setTabs(List<String> tabList) {
        stateLayout.showContentView();
        // Inserts into the caller's list itself. Example: a result of [A, B] becomes [all, A, B],
        // giving three pages, with page 0 given an empty fund type.
        tabList.add(0, typeRes[0]);
        fragmentList.clear();
        FundListChildFragment fragment;
        int viewPagerId = viewPager.getId();
        for (int i = 0; i < tabList.size(); i++) {
            // Reuses a child fragment the child fragment manager already holds for this pager
            // slot, so a second instance is not created for the same position.
            if ((fragment = (FundListChildFragment) mAdapter.findFragmentByTag(viewPagerId, i, getChildFragmentManager())) == null)
                fragment = FundListChildFragment.newInstance(i == 0 ? "" : tabList.get(i), mFundListType);
            fragmentList.add(fragment);
        }
        // Assigned after the loop so initHeaderView can match tab text from now on.
        typeList = tabList;
        mAdapter.setPages(tabList, fragmentList);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Lets callers switch the header. True forces type 3 and keeps whatever listeners were set.
     * False restores type 1 with the normal sort listener. The flag also decides the first tab's
     * header on later page changes.
     */
    public void changeHeaderView(boolean isChange) {
        isChangeHeader=isChange;
        if(isChange){
            headerView.setLabelByHeaderType(3);
        }else{
            headerView.setLabelByHeaderType(1);
            headerView.setOnNormalClick(mNormalSortItemCLickListener);

        }

    }

    @Override
    public void onNetError() {
        stateLayout.showNetErrorView();
    }

    /**
     * 点击Tab切换effect
     */
    private void tabUserEventAnalysis(String fundType, String[] fundTypes) {
        // Matches the clicked tab text against entries 0 to 7 in order and logs the first match.
        // Text matching none logs nothing. The array must hold at least eight entries, or a click
        // that passes every earlier entry reads past its end.
        if (fundTypes[0].equals(fundType)) {
            //全部
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_all");
        } else if (fundTypes[1].equals(fundType)) {
            //货币型
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_money");
        } else if (fundTypes[2].equals(fundType)) {
            //债券型
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_debt");
        } else if (fundTypes[3].equals(fundType)) {
            //偏债型
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_pdebt");
        } else if (fundTypes[4].equals(fundType)) {
            //偏股型
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_pstock");
        } else if (fundTypes[5].equals(fundType)) {
            //指数型
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_index");
        } else if (fundTypes[6].equals(fundType)) {
            //股票型
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_stock");
        } else if (fundTypes[7].equals(fundType)) {
            //港股通
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_hk");
        }
    }

    /**
     * 点击排序切换effect
     */
    private void sortUserEventAnalysis(String itemId) {
        // Only ids "1" to "6" log an event. Calling equals on the literal means a null id just
        // logs nothing.
        if ("1".equals(itemId)) {
            //日涨幅
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_d");
        } else if ("2".equals(itemId)) {
            //月涨幅
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_m");
        } else if ("3".equals(itemId)) {
            //3月涨幅
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_s");
        } else if ("4".equals(itemId)) {
            //近6月涨幅
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_hy");
        } else if ("5".equals(itemId)) {
            //近1年涨幅
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_y");
        } else if ("6".equals(itemId)) {
            //今年来涨幅
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_ty");
        }
    }

}
