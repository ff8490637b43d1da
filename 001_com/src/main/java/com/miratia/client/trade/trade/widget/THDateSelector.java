/*
 * A three-level year, month and day picker dialog limited to a range given as yyyyMMdd strings.
 * initExtraData builds the whole tree of SelectorItems at once. getDataList then serves each
 * level's list using the positions chosen at the levels above. The confirm button joins the chosen
 * labels and reformats them as yyyy-MM-dd for the listener. The confirmed value is also kept so a
 * later showing preselects it. show opens the dialog only when both ends of the range were given.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.view.View;

import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.DefaultSelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorItem;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.THSelectorBottomDialog;
import com.miratia.client.thcommonui.api.picker.utils.DateUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.trade.R;

import java.util.ArrayList;
import java.util.List;

public class THDateSelector extends THSelectorBottomDialog {

    /**
     * The root of the tree; it stays null when either end is empty, which is also when show
     * refuses to open.
     */
    private List<SelectorItem> mDataList;
    private String mTitle;
    private String mStartDate;
    private String mEndDate;
    /**
     * Kept as yyyyMMdd, whether set through setSelectedDate or by confirming.
     */
    private String mSelectedDate;
    private OnTHDateSelectorListener mListener;

    public static THDateSelector newInstance(String title, String startDate, String endDate) {
        THDateSelector fragment = new THDateSelector();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("start_date", startDate);
        args.putString("end_date", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
            mStartDate = args.getString("start_date");
            mEndDate = args.getString("end_date");
            // The tree is built only when both ends of the range are present.
            if (!StringUtils.isEmpty(mStartDate) && !StringUtils.isEmpty(mEndDate)) {
                mDataList = parseDataList(mStartDate, mEndDate);
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mPositiveBtn.setText(R.string.sure);
        mNegativeBtn.setText(R.string.cancel);
        mTitleTv.setText(mTitle);
        setOnPositiveClickListener(new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(THTitleBottomDialog dialog, View view) {
                StringBuilder builder = new StringBuilder();
                // The chosen labels are joined in level order, and the result must match
                // yyyy年MM月dd日 for the two conversions below, so the unit strings have to produce
                // that shape.
                for (int i = 0; i < getLevel(); i++) {
                    if (getSelectedItem(i) != null) {
                        builder.append(getSelectedItem(i).value);
                    }
                }
                // Stored for initViewData the next time the views are filled.
                mSelectedDate = TimeUtils.changeTimeFormat(builder.toString(), "yyyy年MM月dd日", "yyyyMMdd");
                if (mListener != null) {
                    mListener.onDateSelected(TimeUtils.changeTimeFormat(builder.toString(), "yyyy年MM月dd日", "yyyy-MM-dd"));
                }
                dismiss();
            }
        });

        setOnNegativeClickListener(new OnNegativeClickListener() {
            @Override
            public void onNegativeClick(THTitleBottomDialog dialog, View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (StringUtils.isEmpty(mSelectedDate)) {
            // With no prior date the first entry of each level is chosen, which is the start of
            // the range.
            setSelectedPositions(0, 0, 0);
        } else {
            // The labels are rebuilt the same way the tree builds them, with month and day padded
            // by DateUtils.fillZero, so setSelectedItemValues can match them by text.
            int year = TimeUtils.getSingleTon().getYear(mSelectedDate, "yyyyMMdd");
            int month = TimeUtils.getSingleTon().getMonth(mSelectedDate, "yyyyMMdd");
            int day = TimeUtils.getSingleTon().getDate(mSelectedDate, "yyyyMMdd");
            String yearStr = String.valueOf(year);
            setSelectedItemValues(getString(R.string.unit_year, yearStr),
                    getString(R.string.unit_month, DateUtils.fillZero(month)),
                    getString(R.string.unit_day, DateUtils.fillZero(day)));
        }
    }

    @Override
    public void show() {
        // With either end missing the call does nothing and no error is raised.
        if (!StringUtils.isEmpty(mStartDate) && !StringUtils.isEmpty(mEndDate)) {
            super.show();
        }
    }

    public void setSelectedDate(String date) {
        mSelectedDate = date;
    }

    public void setOnTHDateSelectorListener(OnTHDateSelectorListener listener) {
        this.mListener = listener;
    }

    /**
     * Adds one year node for each year from startYear to endYear inclusive, each carrying its
     * months and days. If start is after end, the list comes back empty.
     */
    public List<SelectorItem> parseDataList(String startDate, String endDate) {
        int startYear = TimeUtils.getSingleTon().getYear(startDate, "yyyyMMdd");
        int startMonth = TimeUtils.getSingleTon().getMonth(startDate, "yyyyMMdd");
        int startDay = TimeUtils.getSingleTon().getDate(startDate, "yyyyMMdd");
        int endYear = TimeUtils.getSingleTon().getYear(endDate, "yyyyMMdd");
        int endMonth = TimeUtils.getSingleTon().getMonth(endDate, "yyyyMMdd");
        int endDay = TimeUtils.getSingleTon().getDate(endDate, "yyyyMMdd");
        int i = startYear;
        List<SelectorItem> years = new ArrayList<>();
        while (i <= endYear) {
            String yearStr = String.valueOf(i);
            SelectorItem year = new SelectorItem(getString(R.string.unit_year, yearStr));
            year.children = getMonths(i, startYear, startMonth, startDay, endYear, endMonth, endDay);
            years.add(year);
            i++;
        }
        return years;
    }

    private List<SelectorItem> getMonths(int year, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        List<SelectorItem> months = new ArrayList<>();
        // A year between the two ends gets all twelve months. The first year starts at startMonth
        // and the last ends at endMonth. A range within one year applies both limits.
        int startMonthValue = 1;
        // 如果目标年份等于起始年份,则从起始月份开始
        if (startYear == year) {
            startMonthValue = startMonth;
        }
        int endMonthValue = 12;
        // 如果目标年份等于结束年份,则到结束月份结束
        if (endYear == year) {
            endMonthValue = endMonth;
        }
        for (; startMonthValue <= endMonthValue; startMonthValue++) {
            SelectorItem item = new SelectorItem(getString(R.string.unit_month, DateUtils.fillZero(startMonthValue)));
            item.children = getDays(year, startMonthValue, startYear, startMonth, startDay, endYear, endMonth, endDay);
            months.add(item);
        }
        return months;
    }

    private List<SelectorItem> getDays(int year, int month, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // A full month runs up to the day count from DateUtils.calculateDaysInMonth for that year
        // and month.
        int maxDay = DateUtils.calculateDaysInMonth(year, month);
        List<SelectorItem> days = new ArrayList<>();
        int startDayValue = 1;
        // 如果目标年份和月份等于起始时间的年份和月份,则从起始日期开始
        if (startYear == year && startMonth == month) {
            startDayValue = startDay;
        }
        int endDayValue = maxDay;
        // 如果目标年份和月份等于结束时间的年份和月份,则到结束日期结束
        if (endYear == year && endMonth == month) {
            endDayValue = endDay;
        }
        for (; startDayValue <= endDayValue; startDayValue++) {
            SelectorItem item = new SelectorItem(getString(R.string.unit_day, DateUtils.fillZero(startDayValue)));
            days.add(item);
        }
        return days;
    }

    @Override
    public SelectorAdapter[] createAdapters() {
        SelectorAdapter year = new DefaultSelectorAdapter();
        SelectorAdapter month = new DefaultSelectorAdapter();
        SelectorAdapter day = new DefaultSelectorAdapter();
        return new SelectorAdapter[]{year, month, day};
    }

    @Override
    public int getLevel() {
        return 3;
    }

    @Override
    public List<SelectorItem> getDataList(int level, int... selectedPositions) {
        if (0 == level) {
            return mDataList;
        } else if (1 == level) {
            return mDataList.get(selectedPositions[0]).children;
        } else if (2 == level) {
            return mDataList.get(selectedPositions[0]).children.get(selectedPositions[1]).children;
        }
        return null;
    }

    public interface OnTHDateSelectorListener {
        void onDateSelected(String date);
    }
}
