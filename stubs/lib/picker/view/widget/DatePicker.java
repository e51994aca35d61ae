// Stand-in for the AndroidPicker library's year-month-day wheel picker, which is not served: a dialog
// with platform NumberPickers for year, month and day, reporting the chosen date as two-digit strings.
package lib.picker.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    protected int startYear = 1970, startMonth = 1, startDay = 1;
    protected int endYear = 2050, endMonth = 12, endDay = 31;
    protected int selectedYear, selectedMonth, selectedDay;
    protected boolean cycle = true;
    protected boolean useWeight;
    protected boolean resetWhileWheel = true;
    protected int topPadding;
    private OnDateSelectedListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setCycleDisable(boolean disable) {
        cycle = !disable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setTopPadding(int padding) {
        topPadding = padding;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Reports the given date, kept within the range, to the listener and closes the dialog. */
    public void pick(int year, int month, int day) {
        setSelectedItem(year, month, day);
        clampSelection();
        if (listener != null) {
            listener.onDateSelected(String.valueOf(selectedYear), twoDigits(selectedMonth), twoDigits(selectedDay));
        }
        dismiss();
    }

    protected void clampSelection() {
        long value = key(selectedYear, selectedMonth, selectedDay);
        if (value < key(startYear, startMonth, startDay)) {
            setSelectedItem(startYear, startMonth, startDay);
        } else if (value > key(endYear, endMonth, endDay)) {
            setSelectedItem(endYear, endMonth, endDay);
        }
        selectedDay = Math.min(selectedDay, daysIn(selectedYear, selectedMonth));
    }

    private static long key(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }

    protected static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    protected static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    protected NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(value, max)));
        wheel.setWrapSelectorWheel(cycle);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, -2, 1f) : new LinearLayout.LayoutParams(-2, -2));
        return wheel;
    }

    /** Adds the wheels to the row; returns the action that reports their values. */
    protected Runnable addWheels(LinearLayout row) {
        clampSelection();
        NumberPicker year = wheel(row, startYear, endYear, selectedYear);
        NumberPicker month = wheel(row, 1, 12, selectedMonth);
        NumberPicker day = wheel(row, 1, daysIn(selectedYear, selectedMonth), selectedDay);
        NumberPicker.OnValueChangeListener days = (picker, oldValue, newValue) -> {
            day.setMaxValue(daysIn(year.getValue(), month.getValue()));
            if (resetWhileWheel && picker != day) {
                day.setValue(1);
            }
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        return () -> pick(year.getValue(), month.getValue(), day.getValue());
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, topPadding, 0, topPadding);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        Runnable report = addWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> report.run());
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }
}
