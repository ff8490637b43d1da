/*
 * Keeps the three wheel lists and their selected indexes in step with a date range, so the month
 * and day wheels only offer dates inside it. Setting the range or a date refills the lists from
 * the top down. changeMonths reads the selected year, and changeDays reads the selected year and
 * month, so the year index must be set before the months and the months before the days. Turning a
 * wheel updates its index, refills the lists below it and pushes them into the wheels, with
 * updatingWheels set so that select callbacks raised by those pushes are ignored. Until
 * makeCenterView builds the wheels, every change lives only in the lists.
 */
package com.miratia.client.thcommonui.api.picker.picker;

import android.app.Activity;
import android.view.View;

import com.miratia.client.thcommonui.api.dialog.WheelSelect.MiratiaWheelView;
import com.miratia.client.thcommonui.api.picker.utils.DateUtils;
import com.miratia.client.thcommonui.api.wheelview.OnWheelViewSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom picker of a date on three wheels (year, month 1-12, day) within a range. The month and
 * day wheels hold only the values inside the range for the selected year and month. Confirm
 * reports the date as year, two-digit month and two-digit day.
 */
public class DatePicker extends ConfirmPicker {

    /**
     * Inclusive range bounds. startMonth and startDay limit only startYear, and endMonth and
     * endDay only endYear; endDay is also capped by the length of the month.
     */
    private int startYear;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear;
    private int endMonth = 12;
    private int endDay = 31;

    /**
     * Wheel texts: years as plain numbers, months and days as two-digit text. The getters return
     * empty text while a list is empty, whatever its index holds.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();
    private int selectedYearIndex;
    private int selectedMonthIndex;
    private int selectedDayIndex;

    /**
     * True by default, so a turned year or month starts the wheels below it at their first value.
     */
    private boolean resetWhileWheel = true;
    private boolean useWeight;

    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    private MiratiaWheelView<String> yearView;
    private MiratiaWheelView<String> monthView;
    private MiratiaWheelView<String> dayView;
    /**
     * Set while the code itself fills or selects wheels, so the listeners skip those events and do
     * not change the indexes a second time.
     */
    private boolean updatingWheels;

    public DatePicker(Activity activity) {
        super(activity);
        // A new picker covers the current year minus 50 to plus 50. As the lists start empty, it
        // selects 1 January of the first year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        startYear = year - 50;
        endYear = year + 50;
        initYears();
    }

    /**
     * Sets the first date of the range and rebuilds the lists. Each wheel keeps its value, or
     * moves to the nearest end of its new list.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        initYears();
    }

    /**
     * Works like setRangeStart, for the last date. A start later than the end leaves the years
     * list empty, and the month and day lists then stay empty as well.
     */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        initYears();
    }

    /**
     * Selects the date; values outside the range fall back to the nearest wheel end.
     */
    public void setSelectedItem(int year, int month, int day) {
        // The order matters: changeMonths builds the months of the selected year, and changeDays
        // the days of the selected month. For example, day 31 with February 2020 finds no match in
        // 01..29, so it selects 29.
        selectedYearIndex = indexOf(years, year);
        changeMonths(month);
        changeDays(day);
        refreshWheels();
    }

    /**
     * Whether a new year (or month) moves the month (or day) wheel back to its first value rather
     * than keeping the value selected before.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return years.isEmpty() ? "" : years.get(selectedYearIndex);
    }

    public String getSelectedMonth() {
        return months.isEmpty() ? "" : months.get(selectedMonthIndex);
    }

    public String getSelectedDay() {
        return days.isEmpty() ? "" : days.get(selectedDayIndex);
    }

    /**
     * Finds the entry whose number equals value. With no match it returns 0 for a value below the
     * first entry and the last index otherwise: in 1975..2075, 2100 gives the index of 2075 and
     * 1960 gives 0. An empty list gives 0.
     */
    private static int indexOf(List<String> values, int value) {
        if (values.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < values.size(); i++) {
            if (Integer.parseInt(values.get(i)) == value) {
                return i;
            }
        }
        return value < Integer.parseInt(values.get(0)) ? 0 : values.size() - 1;
    }

    private void initYears() {
        // -1 means there is nothing to keep, so the first value is selected.
        int keepYear = years.isEmpty() ? -1 : Integer.parseInt(getSelectedYear());
        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        selectedYearIndex = keepYear < 0 ? 0 : indexOf(years, keepYear);
        // The old month and day are read before changeMonths and changeDays clear their lists, so
        // they can be kept if the new range still holds them.
        changeMonths(months.isEmpty() ? -1 : Integer.parseInt(getSelectedMonth()));
        changeDays(days.isEmpty() ? -1 : Integer.parseInt(getSelectedDay()));
    }

    /** Fills the months of the selected year and selects the given month, or the first. */
    private void changeMonths(int keepMonth) {
        months.clear();
        if (years.isEmpty()) {
            return;
        }
        int year = Integer.parseInt(getSelectedYear());
        // Only the first and last years of the range are cut short. For example, a range starting
        // in March 2020 gives 03..12 for 2020 and 01..12 for the years after it.
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        for (int m = from; m <= to; m++) {
            months.add(DateUtils.fillZero(m));
        }
        selectedMonthIndex = keepMonth < 0 ? 0 : indexOf(months, keepMonth);
    }

    /** Fills the days of the selected month and selects the given day, or the first. */
    private void changeDays(int keepDay) {
        days.clear();
        if (months.isEmpty()) {
            return;
        }
        int year = Integer.parseInt(getSelectedYear());
        int month = Integer.parseInt(getSelectedMonth());
        // The first day is startDay only in the first month of the range. The last day is the
        // length of the month (leap years come from Calendar), cut to endDay only in the last
        // month.
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = DateUtils.calculateDaysInMonth(year, month);
        if (year == endYear && month == endMonth) {
            to = Math.min(to, endDay);
        }
        for (int d = from; d <= to; d++) {
            days.add(DateUtils.fillZero(d));
        }
        selectedDayIndex = keepDay < 0 ? 0 : indexOf(days, keepDay);
    }

    private void refreshWheels() {
        // Before makeCenterView the wheels do not exist, so only the lists change; makeCenterView
        // calls this method once the wheels are built.
        if (yearView == null) {
            return;
        }
        updatingWheels = true;
        yearView.setData(years);
        yearView.setSelected(selectedYearIndex);
        updatingWheels = false;
        refreshMonthAndDayWheels(true);
    }

    /** Refills the wheels below the one being turned, leaving that one where the finger is. */
    private void refreshMonthAndDayWheels(boolean withMonths) {
        if (yearView == null) {
            return;
        }
        updatingWheels = true;
        if (withMonths) {
            monthView.setData(months);
            monthView.setSelected(selectedMonthIndex);
        }
        dayView.setData(days);
        dayView.setSelected(selectedDayIndex);
        updatingWheels = false;
    }

    @Override
    protected View makeCenterView() {
        yearView = new MiratiaWheelView<>(activity);
        monthView = new MiratiaWheelView<>(activity);
        dayView = new MiratiaWheelView<>(activity);
        yearView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<String>() {
            @Override
            public void onSelected(int position, String entity) {
                if (updatingWheels) {
                    return;
                }
                selectedYearIndex = position;
                // With resetWhileWheel off, the old month and day are read before the lists are
                // rebuilt, then matched into the new lists and clamped by indexOf.
                changeMonths(resetWhileWheel ? -1 : Integer.parseInt(months.get(selectedMonthIndex)));
                changeDays(resetWhileWheel ? -1 : Integer.parseInt(days.get(selectedDayIndex)));
                refreshMonthAndDayWheels(true);
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(position, entity);
                }
            }
        });
        monthView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<String>() {
            @Override
            public void onSelected(int position, String entity) {
                if (updatingWheels) {
                    return;
                }
                selectedMonthIndex = position;
                // Only the days depend on the month, so the month wheel keeps its data.
                changeDays(resetWhileWheel ? -1 : Integer.parseInt(days.get(selectedDayIndex)));
                refreshMonthAndDayWheels(false);
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(position, entity);
                }
            }
        });
        dayView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<String>() {
            @Override
            public void onSelected(int position, String entity) {
                if (updatingWheels) {
                    return;
                }
                selectedDayIndex = position;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(position, entity);
                }
            }
        });
        // Fills the new wheels from the lists after the listeners are set. This runs under
        // updatingWheels, so the first selection triggers none of them.
        refreshWheels();

        List<MiratiaWheelView<?>> wheels = new ArrayList<>();
        wheels.add(yearView);
        wheels.add(monthView);
        wheels.add(dayView);
        // years and months are the picker's own lists, not copies. The day column gets all 31 day
        // texts rather than the current days list.
        List<List<String>> texts = new ArrayList<>();
        texts.add(years);
        texts.add(months);
        List<String> allDays = new ArrayList<>();
        for (int d = 1; d <= 31; d++) {
            allDays.add(DateUtils.fillZero(d));
        }
        texts.add(allDays);
        return makeWheelRow(useWeight, wheels, texts);
    }

    @Override
    protected void onSubmit() {
        // Nothing is reported for an empty range. Month and day are given as two-digit text, for
        // example "2020", "02", "09".
        if (onDatePickListener != null && !days.isEmpty()) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
