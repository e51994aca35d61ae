/*
 * Turns a picked date into year-month-day text and shows the week derived from it in
 * WorkPlanWeeklyCreateActivity.
 */
package com.brirerel.huejieoa.activity;

import lib.picker.view.widget.DatePicker;

class WorkPlanDateSelectListener implements DatePicker.OnDateSelectedListener {
  final WorkPlanWeeklyCreateActivity activity;

  WorkPlanDateSelectListener(WorkPlanWeeklyCreateActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDateSelected(String year, String month, String day) {
    // The parts are joined exactly as the picker gives them. Example: year Y, month M and day D
    // give "Y-M-D".
    String str = year + "-" + month + "-" + day;
    this.activity.showWeekDates(this.activity.weekDatesMillis(str));
  }
}
