/*
 * Shows fund net values as swipeable tabs, one child list fragment per fund type. The presenter
 * fetches the type names and hands them to setTabs, which builds or reuses the children and
 * attaches them to the pager and tab strip. The shared header's sort and index choices are
 * forwarded to the child at the current page. Tab clicks and sort toggles are logged as click
 * events. The fields index, typeList and currentType track the visible page and are updated by
 * both the page listener and the tab listener.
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

/**
 * 基金净值界面
 */

public class FundListNetValueFragment extends BaseFundFragment implements FundListContract.View {

    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;

    @BindView(R.id.header_view)
    FundHeaderView headerView;

    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * List type read from the arguments and passed unchanged to every child fragment; stays 0 when
     * no arguments are set.
     */
    private int mFundListType = 0;

    private List<FundListNetValueChildFragment> fragmentList;
    private FundListPresenter mPresenter;
    private MiratiaLoadingDialog loadingDialog;
    private FundListPagerAdapter<FundListNetValueChildFragment> mAdapter;

    private String[] typeRes;
    /**
     * Position of the visible page, starting at 0; the header listeners use it to pick which child
     * receives sort and index changes.
     */
    private int index;

    /**
     * Last order chosen in the header, "1" for up and "0" for down.
     */
    private String sort;

    private SortPopUpWindow.OnSortItemClickListener mIndexSortItemCLickListener = new SortPopUpWindow.OnSortItemClickListener() {
        @Override
        public void onSortItemClick(int sortType, SortPopUpWindow.SortItem item) {
            headerView.setLabel1Text(item.getText());
            // Only the visible child is told the new index id; other pages keep their own.
            fragmentList.get(index).setIndex(item.getId());
        }
    };

    private FundHeaderView.OnNetValueClickListener listener = new FundHeaderView.OnNetValueClickListener() {
        @Override
        public void onNetValueClick(boolean isUp) {
            // The order is stored on the child, so initHeaderView can restore the arrow when the
            // user returns to that page.
            sort = isUp ? "1" : "0";
            fragmentList.get(index).setSort(sort);
            // Uses currentType rather than the tab text, so the event names the page being sorted
            // with the sort-variant event name.
            tabUserEventAnalysis(currentType, typeRes, true);
        }
    };

    public static FundListNetValueFragment newInstance(int listType) {
        FundListNetValueFragment fragment = new FundListNetValueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fund_list_type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_list_net_value;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getArguments() != null) {
            mFundListType = getArguments().getInt("fund_list_type", 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying repeats the same type query as the first load, and its result goes back
                // through setTabs.
                mPresenter.queryValuationTypeByType();
            }
        });
        tabLayout.setUnderlineHeight(0);
        // Indicator height, padding and text size are given in dp and converted to pixels for this
        // activity's density.
        tabLayout.setIndicatorHeight(ViewCalculateUtils.getInstance().dip2px(_mActivity, 2.0F));
        tabLayout.setIndicatorPadding(ViewCalculateUtils.getInstance().dip2px(_mActivity, 16.0F));
        tabLayout.setIndicatorColorResource(R.color.black_text_22);
        tabLayout.setDividerWidth(0);
        tabLayout.setTabPaddingLeftRight(ViewCalculateUtils.getInstance().dip2px(_mActivity, 16.0F));
        tabLayout.setShouldDrawDivider(false);
        tabLayout.setTextSize(ViewCalculateUtils.getInstance().dip2px(_mActivity, 16.0F));
        tabLayout.setTextColorResource(R.color.black_text_22);
        tabLayout.setSelectedColorResource(R.color.black_text_22);

        tabLayout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabLayout.setSelectedTabTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        typeRes = getResources().getStringArray(R.array.fund_type);
        tabLayout.setOnTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes each tab view is a MiratiaTextView; its visible text is both the new
                // current type and the key for the event lookup.
                MiratiaTextView tv = (MiratiaTextView) view;
                String type = tv.getText().toString();
                currentType = type;
                tabUserEventAnalysis(type, typeRes, false);
            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                initHeaderView(index);
                // typeList is only assigned in setTabs, so a page change before tabs arrive would
                // fail here.
                currentType = typeList.get(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        headerView.setDividerVisible(false);
        headerView.setLabelByHeaderType(5);
        headerView.setOnNetValueClick(listener);

        mAdapter = new FundListPagerAdapter<>(getChildFragmentManager());
    }

    private void initHeaderView(int position) {
        // the tab at typeRes[5] also gets the index sort column
        if (typeList.get(position).equals(typeRes[5])) {
            headerView.setLabelByHeaderType(6);
            headerView.setOnIndexClick(mIndexSortItemCLickListener, null);
            headerView.setOnNetValueClick(listener);
        } else {
            headerView.setLabelByHeaderType(5);
            headerView.setOnNetValueClick(listener);
        }
        // The header arrow is set from the newly selected child's own stored order: "1" shows it
        // up, and anything else, including null, shows it down.
        headerView.setSort("1".equals(fragmentList.get(position).getSort()));
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        fragmentList = new ArrayList<>();
        // The presenter must exist before initViews' retry action can run, and fragmentList must
        // exist before setTabs fills it.
        mPresenter = new FundListPresenter(this, 0);
        mPresenter.queryValuationTypeByType();
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first show, and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(_mActivity, true);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private List<String> typeList;
    private String currentType;

    @Override
    public void setTabs(List<String> typeList) {
        stateLayout.showContentView();
        // Inserts the first resource label at the front of the caller's list, so the list passed
        // in is changed. With types [A, B] the tabs become [typeRes[0], A, B].
        typeList.add(0, typeRes[0]);
        fragmentList.clear();
        int viewId = viewPager.getId();
        for (int i = 0; i < typeList.size(); i++) {
            // After the fragment is recreated, children already held by the child fragment manager
            // are looked up by pager id and position and reused instead of duplicated.
            FundListNetValueChildFragment fragment = (FundListNetValueChildFragment) mAdapter.findFragmentByTag(viewId, i, getChildFragmentManager());
            if (fragment == null) {
                // The first tab gets an empty type string, while the others get their type name.
                fragment = FundListNetValueChildFragment.newInstance(i == 0 ? "" : typeList.get(i), mFundListType);
            }
            fragmentList.add(fragment);
        }
        this.typeList = typeList;
        // The first tab starts selected, so the current type matches it until a page change or tab
        // click.
        currentType = typeList.get(0);
        mAdapter.setPages(typeList, fragmentList);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onNetError() {
        stateLayout.showNetErrorView();
    }

    /**
     * Matches type against entries of the resource array in order and logs the first hit; a type
     * matching none logs nothing. Indexes up to 7 are read, so the array needs eight entries
     * unless an earlier one matches.
     */
    private void tabUserEventAnalysis(String type, String[] res, boolean isSort) {
        if (res[0].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_all_rf" : "fund_list_value_all");
        } else if (res[2].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_debt_rf" : "fund_list_value_debt");
        } else if (res[3].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_pdebt_rf" : "fund_list_value_pdebt");
        } else if (res[4].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_pstock_rf" : "fund_list_value_pstock");
        } else if (res[5].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_index_rf" : "fund_list_value_index");
        } else if (res[6].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_stock_rf" : "fund_list_value_stock");
        } else if (res[7].equals(type)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", isSort ? "fund_list_value_hk_rf" : "fund_list_value_hk");
        }
    }
}
