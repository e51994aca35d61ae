/*
 * Receives the full department list and copies into the activity's department the ID of the entry
 * whose name equals the keyword given at construction.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.activity.callback.DataCallback;
import com.brirerel.huejieoa.bean.AllDepartment;
import com.brirerel.huejieoa.bean.Department;

import java.util.List;

class HandlerWorkDepartmentCallback implements DataCallback<AllDepartment> {
    final HandlerWorkActivity activity;
    final String keyword;

    HandlerWorkDepartmentCallback(HandlerWorkActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onDataLoaded(AllDepartment allDepartment) {
        List<Department> list = allDepartment.getList();

        // The loop does not stop at a match: if several names equal keyword the last one's ID
        // wins, and with no match the ID is left as it was.
        for (int i = 0; i < list.size(); ++i) {
            String name = list.get(i).getSFD_Name();
            // keyword must be non-null because equals is called on it; a null name in the list
            // just fails to match.
            if (this.keyword.equals(name)) {
                this.activity.department.setSFD_ID(list.get(i).getSFD_ID());
            }
        }

    }

    /**
     * Errors are ignored, leaving department unchanged.
     */
    @Override
    public void onError(String message) {
    }
}
