/*
 * Offers a three-level year, month and day picker. Its range starts at the day string
 * TimeUtils.getDayStr gives for offset 1 and ends at the same month and day twenty years on.
 * parseDataList runs in initExtraData and fills the current and end fields that getMonths and
 * getDays read while they build the nested SelectorItem tree. getDataList then walks that tree by
 * the selected indexes. initViewData preselects by label text, and the positive button joins the
 * chosen labels and reports them as yyyyMMdd through OnDateSelectorListener.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.os.Bundle;
import android.view.View;

import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.DefaultSelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorItem;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.THSelectorBottomDialog;
import com.miratia.client.thcommonui.api.picker.utils.DateUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.userlogin.app.R;

import java.util.ArrayList;
import java.util.List;

public class DateSelectorBottomDialog extends THSelectorBottomDialog {

    /**
     * Year items whose children are months, whose children in turn are days; built once per dialog
     * in initExtraData.
     */
    private List<SelectorItem> dataList;

    /**
     * Set by parseDataList before it calls getMonths and getDays, which read them to clip the
     * first and last year.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private int endYear;

    private OnDateSelectorListener mListener;

    /**
     * These stay zero unless the three-argument newInstance supplied them through the arguments
     * bundle.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public static DateSelectorBottomDialog newInstance() {
        return new DateSelectorBottomDialog();
    }

    public static DateSelectorBottomDialog newInstance(int selectedYear, int selectedMonth, int selectedDay) {
        DateSelectorBottomDialog fragment = new DateSelectorBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedYear", selectedYear);
        bundle.putInt("selectedMonth", selectedMonth);
        bundle.putInt("selectedDay", selectedDay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        dataList = parseDataList();
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedYear = arguments.getInt("selectedYear");
            selectedMonth = arguments.getInt("selectedMonth");
            selectedDay = arguments.getInt("selectedDay");
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mPositiveBtn.setText(R.string.ok);
        mNegativeBtn.setText(R.string.cancel);
        mTitleTv.setText(R.string.choose_id_term);

        setOnPositiveClickListener(new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(THTitleBottomDialog dialog, View view) {
                // With no listener, confirming only closes the dialog.
                if (mListener == null) {
                    dismiss();
                    return;
                }

                StringBuilder builder = new StringBuilder();
                // The labels are joined in level order and parsed with the pattern yyyy年MM月dd日, so
                // the unit_year, unit_month and unit_day strings together must produce that form,
                // e.g. 2030年05月09日 becomes 20300509. A level with no selection is skipped, and the
                // joined text then no longer fits the pattern.
                for (int i = 0; i < getLevel(); i++) {
                    if (getSelectedItem(i) != null) {
                        builder.append(getSelectedItem(i).value);
                    }
                }
                String date = TimeUtils.changeTimeFormat(builder.toString(), "yyyy年MM月dd日", "yyyyMMdd");
                mListener.onDateSelected(date);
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
        // Selection is matched by label, so the values are formatted with the same string
        // resources and fillZero as parseDataList; a month of 5 becomes 05.
        setSelectedItemValues(getString(R.string.unit_year, String.valueOf(selectedYear)),
                getString(R.string.unit_month, DateUtils.fillZero(selectedMonth)),
                getString(R.string.unit_day, DateUtils.fillZero(selectedDay))
        );
    }

    @Override
    public SelectorAdapter[] createAdapters() {
        return new SelectorAdapter[]{
                new DefaultSelectorAdapter(),
                new DefaultSelectorAdapter(),
                new DefaultSelectorAdapter()
        };
    }

    @Override
    public int getLevel() {
        return 3;
    }

    @Override
    public List<SelectorItem> getDataList(int level, int... indexes) {
        if (0 == level) {
            return dataList;
        } else if (1 == level) {
            // indexes holds the selected position at each earlier level: level 1 uses the year
            // index, and level 2 uses the year and month indexes.
            return dataList.get(indexes[0]).children;
        } else if (2 == level) {
            return dataList.get(indexes[0]).children.get(indexes[1]).children;
        }
        return null;
    }

    public List<SelectorItem> parseDataList() {
        String today = TimeUtils.getDayStr("yyyyMMdd", 1);

        currentYear = TimeUtils.getSingleTon().getYear(today, "yyyyMMdd");
        currentMonth = TimeUtils.getSingleTon().getMonth(today, "yyyyMMdd");
        currentDay = TimeUtils.getSingleTon().getDate(today, "yyyyMMdd");

        // Only the year of the end date is kept. getMonths and getDays cap that last year at
        // currentMonth and currentDay.
        String endDate = TimeUtils.getSingleTon().getDatePlusYear(today, "yyyyMMdd", 20);
        endYear = TimeUtils.getSingleTon().getYear(endDate, "yyyyMMdd");

        List<SelectorItem> dataList = new ArrayList<>();
        // Starting at 20240315 this gives the years 2024 to 2044. 2024 offers months 03 to 12,
        // with March starting at day 15. 2044 offers months 01 to 03, with March ending at day 15.
        for (int i = currentYear; i <= endYear; i++) {
            SelectorItem item = new SelectorItem(getString(R.string.unit_year, String.valueOf(i)));
            item.children = getMonths(i);
            dataList.add(item);
        }

        return dataList;
    }

    private List<SelectorItem> getMonths(int year) {
        List<SelectorItem> monthItems = new ArrayList<>();
        // Only the first year starts part way through and only the last year stops early; each
        // year in between lists months 1 to 12.
        int startMonth = (currentYear == year) ? currentMonth : 1;
        int endMonth = (endYear == year) ? currentMonth : 12;
        for (int i = startMonth; i <= endMonth; i++) {
            SelectorItem item = new SelectorItem(getString(R.string.unit_month, DateUtils.fillZero(i)));
            item.children = getDays(year, i);
            monthItems.add(item);
        }
        return monthItems;
    }

    private List<SelectorItem> getDays(int year, int month) {
        List<SelectorItem> dayItems = new ArrayList<>();
        int startDay = (currentYear == year && currentMonth == month) ? currentDay : 1;
        // The end check compares with currentMonth, which matches because getMonths already ends
        // the last year at currentMonth. Every other month runs to the length calculateDaysInMonth
        // gives for that year and month.
        int endDay = (endYear == year && currentMonth == month) ? currentDay : DateUtils.calculateDaysInMonth(year, month);
        for (int i = startDay; i <= endDay; i++) {
            dayItems.add(new SelectorItem(getString(R.string.unit_day, DateUtils.fillZero(i))));
        }
        return dayItems;
    }

    /**
     * Until this is set, the positive button only dismisses.
     */
    public void setOnDateSelectorListener(OnDateSelectorListener listener) {
        mListener = listener;
    }

    public interface OnDateSelectorListener {
        void onDateSelected(String date);
    }
}
