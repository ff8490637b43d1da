/*
 * A two-level bottom-sheet picker for investment periods. Level 0 lists the top-level InvestDate
 * entries and level 1 lists the children of the entry chosen in level 0. Callers supply the list
 * with setInvestDateList, then a default map from each top-level value to the child value
 * preselected for it, then optionally ids through setSelectedIds or setSelectedDate1. These calls
 * only move the two stored positions, which initViewData pushes into the wheels when the dialog
 * builds its views. Changing the first column refills the second and scrolls it to that entry's
 * default child. Confirming reads both wheels, resolves them to InvestDate objects and hands the
 * pair to the listener.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.view.View;

import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.DefaultSelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorItem;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.THSelectorBottomDialog;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DirectedInvestPeriodSelector extends THSelectorBottomDialog {
    /**
     * Display items built from mInvestDateList by parseDataList, and served to the wheels by
     * getDataList.
     */
    private List<SelectorItem> mDataList;
    private List<InvestDate> mInvestDateList;
    private Map<String, String> mDefaultValueMap;
    /**
     * Index into the top-level list. Both positions start at 0 and stay there until a setter or a
     * wheel change moves them.
     */
    private int mSelectedPosition1;
    /**
     * Index into the child list of the entry at mSelectedPosition1.
     */
    private int mSelectedPosition2;
    private OnDirectedInvestPeriodSelectorListener mListener;

    public static DirectedInvestPeriodSelector newInstance() {
        DirectedInvestPeriodSelector selector = new DirectedInvestPeriodSelector();
        return selector;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mPositiveBtn.setText(R.string.finish);
        mNegativeBtn.setText(R.string.cancel);
        mTitleTv.setText(R.string.directed_invest_period_selector_title);
        setOnPositiveClickListener(new THTitleBottomDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(THTitleBottomDialog dialog, View v) {
                // With no listener the choice is dropped and the dialog simply closes.
                if (mListener == null) {
                    dismiss();
                } else {
                    // Positions are taken from the wheels at confirm time, so the stored fields
                    // also end up matching what the user last confirmed.
                    mSelectedPosition1 = getSelectedItemPosition(0);
                    mSelectedPosition2 = getSelectedItemPosition(1);
                    InvestDate selectedDate1 = mInvestDateList.get(mSelectedPosition1);
                    InvestDate selectedDate2 = selectedDate1.investDateList.get(mSelectedPosition2);
                    mListener.onDirectedInvestPeriodSelected(selectedDate1, selectedDate2);
                    dismiss();
                }
            }
        });
        setOnNegativeClickListener(new THTitleBottomDialog.OnNegativeClickListener() {
            @Override
            public void onNegativeClick(THTitleBottomDialog dialog, View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Applies the stored positions each time the view data is set up, so selections made
        // before show appear in the wheels.
        setSelectedPositions(mSelectedPosition1, mSelectedPosition2);
    }

    public void setInvestDateList(List<InvestDate> investDateList) {
        mInvestDateList = investDateList;
        mDataList = parseDataList(mInvestDateList);
    }

    public void setDefaultMap(Map<String, String> defaultMap) {
        mDefaultValueMap = defaultMap;

        // Needs both the list and the map. It resets the first column to index 0 and picks that
        // entry's default child. If either is null, the positions are left untouched.
        if (mInvestDateList != null && mDefaultValueMap != null) {
            mSelectedPosition1 = 0;
            InvestDate investDate1 = mInvestDateList.get(mSelectedPosition1);
            String defaultValue2 = mDefaultValueMap.get(investDate1.value);
            mSelectedPosition2 = getPositionByValue(investDate1.investDateList, defaultValue2);
        }
    }

    @Override
    protected void setNextListData(int level) {
        // With two levels only a change in level 0 passes this check, because the last level has
        // no next list to refill.
        if (getLevel() - 1 != level) {
            final int nextLevel = level + 1;
            int[] superPositions = new int[nextLevel];
            // Collects the selected position of every level up to the changed one. For example,
            // scrolling level 0 to index 2 gives [2], and the second column then gets
            // mDataList.get(2).children.
            for (int i = 0; i < nextLevel; i++) {
                superPositions[i] = mAdapters[i].getSelectedPosition();
            }
            List<SelectorItem> nextList = getDataList(nextLevel, superPositions);
            mAdapters[nextLevel].setDataList(nextList);

            // Reads the first wheel again because the user has just moved it.
            mSelectedPosition1 = getSelectedItemPosition(0);

            if (mInvestDateList != null && mDefaultValueMap != null) {
                InvestDate investDate1 = mInvestDateList.get(mSelectedPosition1);
                String defaultValue2 = mDefaultValueMap.get(investDate1.value);
                int position2 = getPositionByValue(investDate1.investDateList, defaultValue2);
                setSelectedPositions(mSelectedPosition1, position2);
                // Scrolls the refilled second column to the default child so it does not keep the
                // previous entry's offset.
                moveToPosition(mListViews[nextLevel], position2, true);
            }
        }
    }

    public void setSelectedIds(String id1, String id2) {
        // Does nothing unless the list is non-empty, the map is set and id1 is non-empty. An empty
        // id2 falls back to the default child from the map.
        if (!(ListUtils.isEmpty(mInvestDateList) || mDefaultValueMap == null || StringUtils.isEmpty(id1))) {
            mSelectedPosition1 = getPositionByValue(mInvestDateList, id1);

            if (StringUtils.isEmpty(id2)) {
                InvestDate investDate1 = mInvestDateList.get(mSelectedPosition1);
                String defaultValue2 = mDefaultValueMap.get(investDate1.value);
                mSelectedPosition2 = getPositionByValue(investDate1.investDateList, defaultValue2);
            } else {
                InvestDate investDate1 = mInvestDateList.get(mSelectedPosition1);
                mSelectedPosition2 = getPositionByValue(investDate1.investDateList, id2);
            }
        }
    }

    public void setSelectedDate1(String date1) {
        if (!StringUtils.isEmpty(date1)) {
            // If the list is null, the lookup returns 0, so the first position resets to 0 and the
            // child position is left unchanged.
            mSelectedPosition1 = getPositionByValue(mInvestDateList, date1);

            if (mInvestDateList != null && mDefaultValueMap != null) {
                InvestDate investDate1 = mInvestDateList.get(mSelectedPosition1);
                String defaultValue2 = mDefaultValueMap.get(investDate1.value);
                mSelectedPosition2 = getPositionByValue(investDate1.investDateList, defaultValue2);
            }
        }
    }

    public InvestDate getSelectedDate1() {
        // Returns null when no list is set or the stored position lies past its end.
        if (mInvestDateList != null && mInvestDateList.size() > mSelectedPosition1) {
            return mInvestDateList.get(mSelectedPosition1);
        }
        return null;
    }

    public InvestDate getSelectedDate2() {
        InvestDate date1 = getSelectedDate1();

        // Returns null when there is no first selection or the child position is out of range.
        if (date1 != null && mInvestDateList != null && date1.investDateList.size() > mSelectedPosition2) {
            return date1.investDateList.get(mSelectedPosition2);
        }
        return null;
    }

    public void setOnDirectedInvestPeriodSelectorListener(OnDirectedInvestPeriodSelectorListener listener) {
        mListener = listener;
    }

    /**
     * Each entry's value becomes the item id and its text the shown value. Entries with a null or
     * empty child list are not added at all.
     */
    private static List<SelectorItem> parseDataList(List<InvestDate> investDateList) {
        List<SelectorItem> dataList = new ArrayList<>();

        for (InvestDate investDate : investDateList) {
            SelectorItem item = new SelectorItem();
            item.id = investDate.value;
            item.value = investDate.text;

            if (!ListUtils.isEmpty(investDate.investDateList)) {
                List<SelectorItem> dataList2 = new ArrayList<>();

                for (InvestDate investDate2 : investDate.investDateList) {
                    SelectorItem item2 = new SelectorItem();
                    item2.id = investDate2.value;
                    item2.value = investDate2.text;
                    dataList2.add(item2);
                }

                item.children = dataList2;
                dataList.add(item);
            }
        }

        return dataList;
    }

    /**
     * Linear search on value that returns the first match. A null list or no match yields 0, so an
     * unknown id falls back to the first item. For example, values a, b, c with "b" give 1, and
     * "z" gives 0.
     */
    private int getPositionByValue(List<InvestDate> dateList, String defaultValue) {
        int position = 0;

        if (dateList != null) {
            for (int i = 0; i < dateList.size(); i++) {
                InvestDate investDate = dateList.get(i);
                if (defaultValue.equals(investDate.value)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    @Override
    public SelectorAdapter[] createAdapters() {
        // One adapter per level, and the count must match getLevel.
        SelectorAdapter[] adapters = new SelectorAdapter[]{new DefaultSelectorAdapter(), new DefaultSelectorAdapter()};
        return adapters;
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public int getVisibleItemCount() {
        return 5;
    }

    @Override
    public List<SelectorItem> getDataList(int level, int... superPosition) {
        if (0 == level) {
            return mDataList;
        } else if (1 == level) {
            return mDataList.get(superPosition[0]).children;
        }
        return null;
    }

    public interface OnDirectedInvestPeriodSelectorListener {
        void onDirectedInvestPeriodSelected(InvestDate date1, InvestDate date2);
    }
}
