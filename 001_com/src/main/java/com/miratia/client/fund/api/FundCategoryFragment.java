/*
 * Shows a tab strip over a ViewPager, with one fund list page per category returned by a
 * FundCategoryPresenter. Each page is a FundValuationFragment when the valuation flag is set,
 * otherwise a FundListFragment. The steps follow BaseLazyFragment's order: initExtraData reads the
 * newInstance arguments, initViews wires the error retry and tab clicks, and initViewData creates
 * the presenter and starts loading. The presenter answers through showContentView, showEmptyView
 * or showNetErrorView. Refresh, filter, footer banner, explain state and scroll-to-top calls from
 * outside are passed down to the pages. Tab clicks and tab exposure are logged under event names
 * chosen by category code, list type and valuation flag.
 */
package com.miratia.client.fund.api;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.fund.api.adapter.FundPagerAdapter;
import com.miratia.client.fund.api.contract.FundCategoryContract;
import com.miratia.client.fund.api.contract.OnRefreshingListener;
import com.miratia.client.fund.api.presenter.FundCategoryPresenter;
import com.miratia.client.fund.api.widget.FundCategoryTabLayout;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundCategoryFragment extends BaseLazyFragment implements FundCategoryContract.View, OnScrollToTopListener, SmartTabLayout.OnTabClickListener{

    @BindView(R2.id.state_layout)
    THDataStateLayout mStateLayout;
    @BindView(R2.id.tab_layout)
    FundCategoryTabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    private FundCategoryPresenter mPresenter;
    private List<CategoryNode> mCategoryList;
    private List<ThBaseFragment> mFragmentList;
    private FundHomepageSubResult mFooterBanner;
    /**
     * A value of 1 picks the "autoinvestmentplan" analytics event names; any other value picks the
     * "fund" names.
     */
    private int mFundListType = 0; //默认0
    /**
     * Code of the tab to open first. It is matched against the node codes in showContentView.
     */
    private String mTabType = Constants.CATEGORY_ALL;
    private boolean mIsValuation;
    /**
     * Starts true and is handed to a FundListFragment each time its page is selected. Valuation
     * pages never receive it.
     */
    private boolean explainState = true;

    /**
     * The argument keys written here are the ones initExtraData reads back, so the two places must
     * use the same keys.
     */
    public static FundCategoryFragment newInstance(int fundListType, String pageType,boolean isValuation) {
        FundCategoryFragment fragment = new FundCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("fund_list_type",fundListType);
        args.putString("fund_tab_type", pageType);
        args.putBoolean("is_valuation", isValuation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_category, container, false);
        ButterKnife.bind(this, view);
        // Registered when the view is created and unregistered in onDestroyView, so events reach
        // handleEventBusEvent only while a view exists.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Without arguments, the field defaults stay: list type 0, CATEGORY_ALL, and no valuation.
        Bundle arguments = getArguments();
        if(arguments != null) {
            mFundListType = arguments.getInt("fund_list_type", 0);
            mTabType = arguments.getString("fund_tab_type", Constants.CATEGORY_ALL);
            mIsValuation = arguments.getBoolean("is_valuation", false);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the parent can refresh, the retry reloads the whole parent page and shows its
                // refresh indicator; otherwise only the category list is requested again.
                if (getParentFragment() instanceof OnRefreshingListener) {
                    OnRefreshingListener listener = (OnRefreshingListener) getParentFragment();
                    listener.setRefreshing(true);
                    listener.onRefresh();
                } else {
                    mPresenter.getCategories();
                }
            }
        });
        // ViewPager treats any limit below 1 as 1, so the pages next to the current one are still
        // created.
        mViewPager.setOffscreenPageLimit(0);

        mTabLayout.setOnTabClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The presenter is built only here, after initExtraData has set the list type and
        // valuation flag it is given. Until then mPresenter is null, which is why onRefresh and
        // handleEventBusEvent check it.
        mPresenter = new FundCategoryPresenter(this, mFundListType, mIsValuation);
        addLifecycleObserver(mPresenter);
        // Cached categories are requested before the network call, so content can appear before
        // the request finishes.
        mPresenter.getCache();
        mPresenter.getCategories();
    }


    @Override
    public void showContentView(List<CategoryNode> categoryList, boolean footerEnabled) {
        mStateLayout.showContentView();
        mCategoryList = categoryList;
        final List<String> titleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryNode node = categoryList.get(i);
            //查找tabType对应的item
            if(!StringUtils.isEmpty(mTabType) && mTabType.equals(node.getCode())) {
                position = i;
            }
            titleList.add(node.getValue());
            if (mIsValuation) {
                FundValuationFragment fundValuationFragment = FundValuationFragment.newInstance(mFundListType, node, mFooterBanner,
                        footerEnabled);
                mFragmentList.add(fundValuationFragment);
            } else {
                FundListFragment fundListFragment = FundListFragment.newInstance(mFundListType, node, mFooterBanner,
                        footerEnabled);
                mFragmentList.add(fundListFragment);
            }
        }
        // Pages are nested fragments, so the child fragment manager owns them.
        final FundPagerAdapter pagerAdapter = new FundPagerAdapter(getChildFragmentManager(), mFragmentList, titleList);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // The current item is set after the tab strip is attached to the pager, so the tab strip
        // can follow the selection.
        mViewPager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so the first selection does not push
        // explainState; only later page changes do.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Fragment currentFragment = pagerAdapter.getItem(position);
                if (currentFragment instanceof FundListFragment) {
                    ((FundListFragment) currentFragment).setExplainState(explainState);
                }
            }
        });
        // Runs after setViewPager has created the tabs, so getTabAt can find a view for each
        // category.
        exposureAnalysis();
    }

    @Override
    public void showEmptyView() {
        mStateLayout.showEmptyView();
    }

    @Override
    public void showNetErrorView() {
        mStateLayout.showNetErrorView();
    }

    public void setFilterEnable(boolean enable) {
        // This walks the fragments currently added to the child manager, not mFragmentList. Pages
        // the pager has not created yet do not get the flag.
        if (!ListUtils.isEmpty(getChildFragmentManager().getFragments())) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof FundListFragment) {
                    ((FundListFragment) fragment).setFilterEnable(enable);
                }
                if (fragment instanceof FundValuationFragment) {
                    ((FundValuationFragment) fragment).setFilterEnable(enable);
                }
            }
        }


    }

    public void setFooterBanner(FundHomepageSubResult footerBanner) {
        // The banner is stored first, so that pages built later by showContentView receive it.
        // Pages that already exist in mFragmentList are updated directly.
        mFooterBanner = footerBanner;
        if(!ListUtils.isEmpty(mFragmentList)) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                Fragment fragment = mFragmentList.get(i);
                if (fragment instanceof FundListFragment) {
                    ((FundListFragment) fragment).setFooterBanner(mFooterBanner);
                }
                if (fragment instanceof FundValuationFragment) {
                    ((FundValuationFragment) fragment).setFooterBanner(mFooterBanner);
                }
            }
        }
    }

    /**
     * When child pages are attached, each one reloads its own data and the category list is left
     * as it is. When none are attached, for example after an error or empty result, the categories
     * are requested again instead.
     */
    public void onRefresh() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!ListUtils.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof FundListFragment) {
                    ((FundListFragment) fragment).refreshData();
                } else if (fragment instanceof FundValuationFragment) {
                    ((FundValuationFragment) fragment).refreshData();
                }
            }

        } else {
            if (mPresenter != null) {
                mPresenter.getCategories();
            }
        }


    }

    public void setExplainState(boolean explainState) {
        this.explainState = explainState;
    }

    /**
     * Turns the clicked tab's category code into a click event name. Codes "0" to "3" depend on
     * both mFundListType and mIsValuation. For code "4", only list type 1 looks at the valuation
     * flag. Code "5" always logs clk_fund_all_other. Example: code "2", list type 0, no valuation
     * gives "clk_fund_all_fixediplus". Unknown codes, or positions outside mCategoryList, log
     * nothing.
     */
    @Override
    public boolean onTabClicked(int position) {
        if(!ListUtils.isEmpty(mCategoryList) && position <mCategoryList.size()) {
            String eventName = "";
            if ("0".equals(mCategoryList.get(position).getCode())) {
                if (mFundListType == 1) {
                    if (mIsValuation) {
                        eventName = "clk_autoinvestmentplan_value_all";
                    } else {

                        eventName = "clk_autoinvestmentplan_choice_all";
                    }
                } else {
                    if (mIsValuation) {

                        eventName = "clk_fund_value_all";
                    } else {

                        eventName = "clk_fund_all_all";
                    }
                }
            } else if ("1".equals(mCategoryList.get(position).getCode())) {
                if (mFundListType == 1) {
                    if (mIsValuation) {
                        eventName = "clk_autoinvestmentplan_value_stock";
                    } else {

                        eventName = "clk_autoinvestmentplan_choice_stock";
                    }
                } else {
                    if (mIsValuation) {

                        eventName = "clk_fund_value_stock";
                    } else {
                        eventName = "clk_fund_all_stock";
                    }
                }
            } else if ("2".equals(mCategoryList.get(position).getCode())) {
                if (mFundListType == 1) {
                    if (mIsValuation) {
                        eventName = "clk_autoinvestmentplan_value_fixedplus";
                    } else {

                        eventName = "clk_autoinvestmentplan_choice_fixedplus";
                    }
                } else {
                    if (mIsValuation) {

                        eventName = "clk_fund_value_fixedplus";
                    } else {
                        eventName = "clk_fund_all_fixediplus";
                    }
                }
            } else if ("3".equals(mCategoryList.get(position).getCode())) {
                if (mFundListType == 1) {
                    if (mIsValuation) {
                        eventName = "clk_autoinvestmentplan_value_fixedincoming";
                    } else {

                        eventName = "clk_autoinvestmentplan_choice_fixedincoming";
                    }
                } else {
                    if (mIsValuation) {

                        eventName = "clk_fund_value_fixedincoming";
                    } else {
                        eventName = "clk_fund_all_fixedincoming";
                    }
                }
            } else if ("4".equals(mCategoryList.get(position).getCode())) {
                if (mFundListType == 1) {
                    if (mIsValuation) {
                        eventName = "clk_autoinvestmentplan_value_currency";
                    } else {

                        eventName = "clk_autoinvestmentplan_choice_currency";
                    }
                } else {

                    eventName = "clk_fund_all_currency";
                }
            } else if ("5".equals(mCategoryList.get(position).getCode())) {
                eventName = "clk_fund_all_other";
            }

            if (!StringUtils.isEmpty(eventName)) {
                UserEventAnalysis.onCommenEvent(getActivity(), "click", eventName);
            }
        }
        return false;
    }

    /**
     * Uses the same code-to-name mapping as onTabClicked, but records an exposure event on each
     * tab view; tabs without a view are skipped. If an event name is changed, it must be changed
     * in both places.
     */
    private void exposureAnalysis() {
        if(!ListUtils.isEmpty(mCategoryList)){
            for(int i = 0; i < mCategoryList.size(); i++) {
                String eventName = "";
                CategoryNode categoryNode = mCategoryList.get(i);
                View tabView = mTabLayout.getTabAt(i);
                if("0".equals(categoryNode.getCode())) {
                    if (mFundListType == 1) {
                        if (mIsValuation) {
                            eventName = "clk_autoinvestmentplan_value_all";
                        } else {
                            eventName = "clk_autoinvestmentplan_choice_all";
                        }
                    } else {
                        if (mIsValuation) {
                            eventName = "clk_fund_value_all";
                        } else {
                            eventName = "clk_fund_all_all";
                        }
                    }

                } else if("1".equals(categoryNode.getCode())) {
                    if (mFundListType == 1) {
                        if (mIsValuation) {
                            eventName = "clk_autoinvestmentplan_value_stock";
                        } else {
                            eventName = "clk_autoinvestmentplan_choice_stock";
                        }
                    } else {
                        if (mIsValuation) {
                            eventName = "clk_fund_value_stock";
                        } else {
                            eventName = "clk_fund_all_stock";
                        }
                    }
                } else if("2".equals(categoryNode.getCode())) {
                    if (mFundListType == 1) {
                        if (mIsValuation) {
                            eventName = "clk_autoinvestmentplan_value_fixedplus";
                        } else {
                            eventName = "clk_autoinvestmentplan_choice_fixedplus";
                        }
                    } else {
                        if (mIsValuation) {
                            eventName = "clk_fund_value_fixedplus";
                        } else {
                            eventName = "clk_fund_all_fixediplus";
                        }
                    }
                } else if("3".equals(categoryNode.getCode())) {
                    if (mFundListType == 1) {
                        if (mIsValuation) {
                            eventName = "clk_autoinvestmentplan_value_fixedincoming";
                        } else {
                            eventName = "clk_autoinvestmentplan_choice_fixedincoming";
                        }
                    } else {
                        if (mIsValuation) {
                            eventName = "clk_fund_value_fixedincoming";
                        } else {
                            eventName = "clk_fund_all_fixedincoming";
                        }
                    }
                } else if("4".equals(categoryNode.getCode())) {
                    if (mFundListType == 1) {
                        if (mIsValuation) {
                            eventName = "clk_autoinvestmentplan_value_currency";
                        } else {
                            eventName = "clk_autoinvestmentplan_choice_currency";
                        }
                    } else {
                        eventName = "clk_fund_all_currency";
                    }
                } else if("5".equals(categoryNode.getCode())) {
                    eventName = "clk_fund_all_other";
                }

                if (!StringUtils.isEmpty(eventName) && tabView != null) {
                    UserEventAnalysis.onExposureEvent(this, tabView, eventName);
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread. Only ids 1001 and 1002 trigger a reload, and nothing happens
     * before initViewData has created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1001 || event.id == 1002) {
            if (mPresenter != null) {
                mPresenter.getCategories();
            }
        }
    }

    /**
     * Forwards the call to every page built by showContentView that supports it, whether or not
     * that page is attached at the moment.
     */
    @Override
    public void scrollToTop() {
        if(!ListUtils.isEmpty(mFragmentList)) {
            for(ThBaseFragment fragment : mFragmentList) {
                if(fragment instanceof OnScrollToTopListener) {
                    ((OnScrollToTopListener)fragment).scrollToTop();
                }
            }
        }
    }
}
