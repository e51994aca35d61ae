/*
 * Handles a department picked in the option picker dialog: it stores the name on the fragment,
 * shows it in the department view, and looks up the matching id by name.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class DispatchSelectCallback implements OptionPickerDialog.ChoiceListener<String> {
    final DispatchFragment fragment;

    DispatchSelectCallback(DispatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int position, String value) {
        fragment.deptName = value;
        fragment.deptView.setText(value);
        fragment.deptId = fragment.getDeptIdByName(value);
    }
}
