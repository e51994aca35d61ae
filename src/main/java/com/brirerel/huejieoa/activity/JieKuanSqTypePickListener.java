/*
 * Applies a loan type picked in the dialog. It clears the project-code field, sets the field's
 * hint to optional or required, and then shows the chosen name in the given TextView and stores it
 * as loanType.
 */
package com.brirerel.huejieoa.activity;

import android.widget.TextView;

import ui.widget.picker.view.OptionPickerDialog;

class JieKuanSqTypePickListener
    implements OptionPickerDialog.ChoiceListener<String> {
    final JieKuanSqActivity activity;
    final TextView textView;

    JieKuanSqTypePickListener(JieKuanSqActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onChoice(int position, String name) {
        activity.et_xmdm.setText("");
        // The field is optional only for the first entry of loanTypes, and only when the current
        // deptName passes isDepartmentName. Any other combination makes it required.
        if (name.equals(activity.loanTypes[0])
            && activity.isDepartmentName(activity.deptName)) {
            activity.et_xmdm.setHint("请输入（选填）");
        } else {
            activity.et_xmdm.setHint("请输入（必填）");
        }
        textView.setText(name);
        activity.loanType = name;
    }
}
