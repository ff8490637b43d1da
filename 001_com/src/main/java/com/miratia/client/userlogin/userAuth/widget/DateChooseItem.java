/*
 * Option row that lets the user pick a date from a wheel picker and keeps it both as displayed
 * "yyyy-MM-dd" text and as an 8-character "yyyyMMdd" string. setDate loads a value, a tap opens a
 * DatePicker limited to a range computed through TimeUtils, and a picked date updates the text,
 * the stored string and the optional OnDateSelectListener. getDateString converts the displayed
 * text back, using "-1" for an empty field.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.IVerifiableView;
import com.miratia.client.thcommonui.api.picker.picker.DatePicker;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class DateChooseItem extends BaseOptionItem implements IVerifiableView {

    /**
     * Sentinel for no date: setDate treats it as empty, and getDateString returns it when the text
     * is empty.
     */
    public static final String LONG_TERM_TIME = "-1";
    public static final String SEPARATOR = "-";
    private OnDateSelectListener onDateSelectListener;
    private String dateStr;    // 8位

    public DateChooseItem(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public DateChooseItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateChooseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // In the layout editor a fixed sample date is shown and no click handler is installed.
        // dateStr has no initializer, so the value stored here during the superclass constructor
        // is not reset afterwards.
        if (isInEditMode()) {
            setDate("20171111");
        } else {
            setOnClickListener(new OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    // Taps do nothing unless the view's context is a BaseFragmentActivity, because
                    // the picker is built from an Activity.
                    if (getContext() instanceof BaseFragmentActivity) {
                        showDatePicker((BaseFragmentActivity) getContext());
                    }
                }
            });
        }
    }

    private void showDatePicker(final Activity activity) {
        // The range start comes from the string getDayStr returns for these arguments, and the
        // range end from getDatePlusYear with an offset of 20.
        String currentDayStr = TimeUtils.getDayStr("yyyyMMdd", 1);
        int currentYear = TimeUtils.getSingleTon().getYear(currentDayStr, "yyyyMMdd");
        int currentMonth = TimeUtils.getSingleTon().getMonth(currentDayStr, "yyyyMMdd");
        int currentDay = TimeUtils.getSingleTon().getDate(currentDayStr, "yyyyMMdd");

        String oneYearMoreDayStr = TimeUtils.getSingleTon().getDatePlusYear(currentDayStr, "yyyyMMdd", 20);
        int oneYearLaterYear = TimeUtils.getSingleTon().getYear(oneYearMoreDayStr, "yyyyMMdd");
        int oneYearLaterMonth = TimeUtils.getSingleTon().getMonth(oneYearMoreDayStr, "yyyyMMdd");
        int oneYearLaterDay = TimeUtils.getSingleTon().getDate(oneYearMoreDayStr, "yyyyMMdd");

        int selectedYear = TimeUtils.getSingleTon().getYear(dateStr, "yyyyMMdd");
        int selectedMonth = TimeUtils.getSingleTon().getMonth(dateStr, "yyyyMMdd");
        int selectedDay = TimeUtils.getSingleTon().getDate(dateStr, "yyyyMMdd");

        // When the stored date compares before currentDayStr, or the comparison gives null, the
        // picker opens at the range start instead of the stored date.
        Integer intResult = TimeUtils.compareDateStr(this.dateStr, currentDayStr, "yyyyMMdd");
        if (intResult == null || intResult < 0) {
            selectedYear = currentYear;
            // TimeUtils.getMonth and the picker both count months from 1; the fallback matches the
            // range start below, which is set one month on.
            selectedMonth = currentMonth + 1;
            selectedDay = currentDay;
        }

        final DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(activity, 10.0F));

        // Same +1 month shift as the fallback selection above.
        picker.setRangeStart(currentYear, currentMonth + 1, currentDay);
        picker.setRangeEnd(oneYearLaterYear, oneYearLaterMonth + 1, oneYearLaterDay);
        picker.setSelectedItem(selectedYear, selectedMonth, selectedDay);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onDatePicked(String year, String month, String day) {
                String tempMonth = String.valueOf(Integer.valueOf(month) - 1);    // Picker中月份从1开始，其它控件中月份从0开始，为了业务一致性在此统一减1
                // Example: picking year "2018", month "3", day "5" passes month "2" to
                // getDateString. The same three values produce both the displayed text and the
                // 8-character string given to the listener.
                setText(TimeUtils.getSingleTon().getDateString(year, tempMonth,
                    day, "yyyy-MM-dd"));
                dateStr = TimeUtils.getSingleTon().getDateString(year, tempMonth, day, "yyyyMMdd");
                // dateStr and the text are updated before this point whether or not a listener is
                // set.
                if (onDateSelectListener != null) {
                    String yyyyMMdd = TimeUtils.getSingleTon().getDateString(year, tempMonth,
                        day, "yyyyMMdd");
                    onDateSelectListener.onDateSelected(yyyyMMdd);
                }
            }
        });
        // While any wheel turns, the title shows that wheel's new value with the other two current
        // selections, joined by "-".
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    public void setDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    public void setDate(String dateStr) {    // 8位
        // A null argument throws NullPointerException at the length check. Example: "20171111" is
        // stored and shown as "2017-11-11", while "-1" or "2017111" clears both the stored string
        // and the text, which brings back the hint if one was set.
        if (LONG_TERM_TIME.equals(dateStr) || dateStr.length() != 8) {
            this.dateStr = "";
            setText("");
        } else {
            this.dateStr = dateStr;
            setText(TimeUtils.changeTimeFormat(dateStr, "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    public String getDateString() {    // 8位
        String yyyyMMStr = optionText.getText().toString();
        // Reads the displayed text rather than dateStr, so a date shown by setDate or the picker
        // converts back, e.g. "2017-11-11" gives "20171111".
        return TextUtils.isEmpty(yyyyMMStr) ? LONG_TERM_TIME : TimeUtils.changeTimeFormat(yyyyMMStr, "yyyy-MM-dd", "yyyyMMdd");
    }

    @Override
    public boolean isValid() {
        // A hidden row is never valid, even with a date; a visible row is valid once its text is
        // non-empty.
        return getVisibility() == VISIBLE && !TextUtils.isEmpty(optionText.getText());
    }

    public interface OnDateSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * @param date  "yyyyMMdd"
         */
        void onDateSelected(String date);
    }
}
