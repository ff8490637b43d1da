/*
 * Shows one transaction-record category as a tab strip over a ViewPager of
 * TransactionRecordSubCategoryFragment pages, and reports tab exposure and tab click events to
 * UserEventAnalysis. newInstance stores the category type in the arguments. onViewCreated then
 * reads it (initExtraData) before building the pages (initViews), and that order matters because
 * the page set depends on it. Category "1" uses the wallet titles and request types, and any other
 * value uses the fund ones. showTab may be called before or after the view exists: it records the
 * index in secondaryIndex, and initViews applies it once the pager is built.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.client.property.app.R;
import com.miratia.client.property.transactionRecord.adapter.TransactionRecordPagerAdapter;
import com.miratia.client.property.transactionRecord.presenter.TransactionRecordPresenter;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.UserExposureEventListener;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

import java.util.ArrayList;

public class TransactionRecordMainCategoryFragment extends ThBaseFragment {
    @BindView(R.id.tabStrip)
    ThTabLayout tabStrip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Read from the arguments; it is "" when the key is absent, which falls into the fund branch.
     */
    private String categoryType;
    private TransactionRecordPagerAdapter mAdapter;
    /**
     * Defaults to 0, so the first tab is shown unless showTab chose another.
     */
    private int secondaryIndex;

    public static TransactionRecordMainCategoryFragment newInstance(String categoryType) {
        TransactionRecordMainCategoryFragment fragment = new TransactionRecordMainCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_categoryType", categoryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transation_record_main, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initExtraData();
        initViews();
    }

    @Override
    protected void initExtraData() {
        // Requires the arguments set by newInstance; a fragment constructed any other way has
        // none, and getArguments() returns null here.
        categoryType = getArguments().getString("key_categoryType", "");
    }

    @Override
    public void initViews() {
        String[] title;
        if ("1".equals(categoryType)) {
            title = TransactionRecordPresenter.WALLET_TITLES;
        } else {
            title = TransactionRecordPresenter.FUND_TITLES;
        }
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // they are tied to its lifecycle rather than the activity's.
        FragmentManager fm = getChildFragmentManager();
        mAdapter = new TransactionRecordPagerAdapter(fm);
        int pageId = viewPager.getId();
        ArrayList<Fragment> pages = new ArrayList<>();
        // The page count follows the title array, so the matching REQUEST_TYPE array must be at
        // least as long, or newInstance indexing goes out of bounds.
        for (int i = 0; i < title.length; i++) {
            // The adapter is asked for a page that fm already holds for this pager id and
            // position, as happens after recreation; only a null result causes a new page to be
            // created.
            TransactionRecordSubCategoryFragment f = (TransactionRecordSubCategoryFragment) mAdapter.findFragmentByTag(pageId, i, fm);
            if (f == null) {
                if ("1".equals(categoryType)) {
                    f = TransactionRecordSubCategoryFragment.newInstance(TransactionRecordPresenter.WALLET_REQUEST_TYPE[i], categoryType);
                } else {
                    f = TransactionRecordSubCategoryFragment.newInstance(TransactionRecordPresenter.FUND_REQUEST_TYPE[i], categoryType);
                }
            }
            pages.add(f);
        }
        mAdapter.setPageTitles(title);
        mAdapter.setPages(pages);
        viewPager.setAdapter(mAdapter);
        // Keeps every page alive: for example, 3 titles give a limit of 2, so swiping never
        // destroys a page. With a single title the value is 0, which ViewPager raises to its
        // minimum of 1.
        viewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
        // This listener only calls super, so page changes trigger no extra behaviour here.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Only tabs with groupPosition 1 and childPosition 0 to 2 report anything, and only for
        // categoryType "2", "3" or "4"; the wallet category "1" sends no events. Casting
        // getContext() to LifecycleOwner requires the host activity to implement it.
        tabStrip.setUserExposureEventListener(new UserExposureEventListener() {
            @Override
            public void onViewCreated(View view, int groupPosition, int childPosition) {
                // For example, group 1 and child 1 with categoryType "3" reports
                // clk_traderecords_fixedplus_groupfund as an exposure.
                if (groupPosition == 1) {
                    switch (childPosition) {
                        case 0:
                            if ("2".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_fixedincoming_fund");
                            } else if ("3".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_fixedplus_fund");
                            } else if ("4".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_stock_fund");
                            }
                            break;
                        case 1:
                            if ("2".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_fixedincoming_groupfund");
                            } else if ("3".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_fixedplus_groupfund");
                            } else if ("4".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_stock_groupfund");
                            }
                            break;
                        case 2:
                            if ("2".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_fixedincoming_high");
                            } else if ("3".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_fixedplus_high");
                            } else if ("4".equals(categoryType)) {
                                UserEventAnalysis.onExposureEvent((LifecycleOwner) getContext(), view, "clk_traderecords_stock_high");
                            }
                            break;

                    }
                }

            }

            @Override
            public void onViewClicked(View view, int groupPosition, int childPosition) {
                // Clicks use the same mapping from position and category to event name as
                // exposures, but they are sent through onCommenEvent with the action "click".
                if (groupPosition == 1) {
                    switch (childPosition) {
                        case 0:
                            if ("2".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_fixedincoming_fund");
                            } else if ("3".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_fixedplus_fund");
                            } else if ("4".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_stock_fund");
                            }
                            break;
                        case 1:
                            if ("2".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_fixedincoming_groupfund");
                            } else if ("3".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_fixedplus_groupfund");
                            } else if ("4".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_stock_groupfund");
                            }
                            break;
                        case 2:
                            if ("2".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_fixedincoming_high");
                            } else if ("3".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_fixedplus_high");
                            } else if ("4".equals(categoryType)) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_traderecords_stock_high");
                            }
                            break;

                    }
                }

            }
        });
        // The tab strip is attached only after the adapter and listeners are in place.
        tabStrip.setViewPager(viewPager);
        // An index outside the page range, such as 5 with 3 pages or -1, is ignored, and the pager
        // stays on its current page.
        if (secondaryIndex >= 0 && secondaryIndex < mAdapter.getCount()) {
            viewPager.setCurrentItem(secondaryIndex);
        }
    }

    /**
     * Before initViews, viewPager or mAdapter is null, so the index is only stored for initViews
     * to apply. After onDestroyView has cleared viewPager, the same storing path applies.
     */
    public void showTab(int secondaryIndex) {
        this.secondaryIndex = secondaryIndex;
        if (viewPager != null && mAdapter != null) {
            if (this.secondaryIndex >= 0 && this.secondaryIndex < mAdapter.getCount()) {
                viewPager.setCurrentItem(this.secondaryIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tabStrip and viewPager, so the view fields must not be used between this
        // call and the next onCreateView.
        unbinder.unbind();
    }
}
