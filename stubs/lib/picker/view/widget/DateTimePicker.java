// Stand-in for the AndroidPicker library's date-and-time wheel picker, which is not served: the date
// picker's wheels plus hour and minute, reporting the choice as two-digit strings.
package lib.picker.view.widget;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class DateTimePicker extends DatePicker {

    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(String year, String month, String day, String hour, String minute);
    }

    private final int dateMode;
    private final int timeMode;
    private int startHour, startMinute;
    private int selectedHour, selectedMinute;
    private OnDateTimeSelectedListener listener;

    /**
     * dateMode and timeMode are stored but never read, so the same wheels appear for every mode;
     * in AndroidPicker these modes choose which date wheels are shown and whether the time uses
     * 24-hour or 12-hour wheels.
     */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnDateTimeSelectedListener listener) {
        this.listener = listener;
    }

    /** Reports the given date and time, the date kept within the range, and closes the dialog. */
    public void pick(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day, hour, minute);
        clampSelection();
        if (listener != null) {
            listener.onDateTimeSelected(String.valueOf(selectedYear), twoDigits(selectedMonth), twoDigits(selectedDay),
                    twoDigits(selectedHour), twoDigits(selectedMinute));
        }
        dismiss();
    }

    @Override
    protected Runnable addWheels(LinearLayout row) {
        int childBefore = row.getChildCount();
        super.addWheels(row);
        NumberPicker year = (NumberPicker) row.getChildAt(childBefore);
        NumberPicker month = (NumberPicker) row.getChildAt(childBefore + 1);
        NumberPicker day = (NumberPicker) row.getChildAt(childBefore + 2);
        NumberPicker hour = wheel(row, startHour, 23, selectedHour);
        NumberPicker minute = wheel(row, 0, 59, selectedMinute);
        return () -> pick(year.getValue(), month.getValue(), day.getValue(), hour.getValue(), minute.getValue());
    }
}
