package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the department's members by name: each edit reloads the department with the new text.
 */
class DepartmentSearchWatcher implements TextWatcher {
    final DepartmentDetailActivity activity;

    DepartmentSearchWatcher(DepartmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchName = s.toString();
        activity.loadDepartment(activity.department.SFD_ID);
    }
}
