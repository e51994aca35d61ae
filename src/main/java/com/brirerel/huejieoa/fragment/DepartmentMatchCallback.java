/*
 * Looks up a department id by name. When the department list arrives, it scans every entry and
 * stores the id of the entry whose name equals the target name in the fragment's sealDeptId.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.activity.callback.DataCallback;
import com.brirerel.huejieoa.bean.AllDepartment;
import com.brirerel.huejieoa.bean.Department;

import java.util.List;

class DepartmentMatchCallback implements DataCallback<AllDepartment> {
    final OfficialSealFragment officialSealFragment;
    final String targetName;

    DepartmentMatchCallback(OfficialSealFragment fragment, String targetName) {
        this.officialSealFragment = fragment;
        this.targetName = targetName;
    }

    @Override
    public void onDataLoaded(AllDepartment data) {
        List<Department> list = data.getList();
        for (int i = 0; i < list.size(); i++) {
            String uname = list.get(i).getSFD_Name();
            // targetName is the receiver of equals, so a null entry name simply fails to match.
            // The loop does not stop early, so with duplicate names the last match wins; with no
            // match, sealDeptId keeps its earlier value.
            if (targetName.equals(uname)) {
                officialSealFragment.sealDeptId = list.get(i).getSFD_ID();
            }
        }
    }

    @Override
    public void onError(String error) {

    }
}
