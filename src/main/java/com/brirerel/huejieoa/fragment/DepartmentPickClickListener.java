/*
 * On click, shows the fragment's option picker filled with department names.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.bean.Department;

import java.util.ArrayList;
import java.util.List;

class DepartmentPickClickListener implements View.OnClickListener{
    final FinanceSealApplyFragment fragment;

    DepartmentPickClickListener(FinanceSealApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Names keep the order of fragment.departments, so a picker index maps back to the same
        // Department. An empty department list yields an empty picker.
        List<String> department = new ArrayList<>();
        for (Department d : fragment.departments) {
            department.add(d.SFD_Name);
        }
        fragment.showOptionPicker(department);
    }
}
