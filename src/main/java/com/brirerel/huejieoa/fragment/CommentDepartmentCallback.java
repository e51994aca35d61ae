/*
 * Applies a department chosen in an OptionPickerDialog to a CommentPayListFragment. The name goes
 * into the fragment's tvSzbm label and the object into its department field; the index argument is
 * not used.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class CommentDepartmentCallback implements OptionPickerDialog.ChoiceListener<Department> {
    final CommentPayListFragment fragment;

    CommentDepartmentCallback(CommentPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int i, Department department) {
        fragment.tvSzbm.setText(department.getSFD_Name());
        fragment.department = department;
    }
}
