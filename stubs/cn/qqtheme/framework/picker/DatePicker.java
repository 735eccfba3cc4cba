// Stand-in for the qqtheme date picker, which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/** Year, month and day wheels within the range; the picked values are given zero-padded. */
public class DatePicker extends BasePicker {
    public static final int YEAR_MONTH_DAY = 0;
    private int[] mStart = {1900, 1, 1};
    private int[] mEnd = {2100, 12, 31};
    private int[] mSelected;
    private String[] mLabels = {"", "", ""};
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private OnYearMonthDayPickListener mListener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /** Only YEAR_MONTH_DAY is offered. */
    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored, so every mode gives year, month and day wheels, unlike the
        // library, whose other modes drop the year or the day wheel.
        super(activity);
        Calendar cal = Calendar.getInstance();
        mSelected = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        mLabels = new String[]{yearLabel, monthLabel, dayLabel};
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        mYear = addWheel(parent, mStart[0], mEnd[0], mSelected[0], null);
        mMonth = addWheel(parent, 1, 12, mSelected[1], null);
        mDay = addWheel(parent, 1, 31, mSelected[2], null);
        NumberPicker[] wheels = {mYear, mMonth, mDay};
        for (int i = 0; i < 3; i++) {
            final String label = mLabels[i];
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return pad(value) + label;
                }
            });
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    limit();
                }
            });
        }
        limit();
    }

    /** Narrows the month and day wheels to the range and to the days of the month. */
    private void limit() {
        int year = mYear.getValue();
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mMonth.setMinValue(year == mStart[0] ? mStart[1] : 1);
        mMonth.setMaxValue(year == mEnd[0] ? mEnd[1] : 12);
        int month = mMonth.getValue();
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        mDay.setMinValue(1);
        mDay.setMaxValue(31);
        mDay.setMinValue(year == mStart[0] && month == mStart[1] ? mStart[2] : 1);
        mDay.setMaxValue(year == mEnd[0] && month == mEnd[1] ? mEnd[2] : cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onDatePicked(String.valueOf(mYear.getValue()), pad(mMonth.getValue()), pad(mDay.getValue()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
