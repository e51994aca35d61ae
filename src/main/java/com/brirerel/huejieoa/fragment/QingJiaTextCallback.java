/*
 * Shows the option picked in the dialog in the fragment's department view, using only the chosen
 * string and not its index.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class QingJiaTextCallback implements OptionPickerDialog.ChoiceListener<String> {
    final QingJiaFragment fragment;

    QingJiaTextCallback(QingJiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int index, String data) {
        fragment.departmentView.setText(data);
    }
}
