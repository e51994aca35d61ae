/*
 * Reruns the approval search each time the search box text changes, using the current page's
 * fragment and the activity's current type, department and filter choices.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirerel.huejieoa.bean.ChooseItem;
import com.brirerel.huejieoa.fragment.ApproveFragment;

class ApproveSearchWatcher implements TextWatcher {
    final ApproveActivity activity;

    ApproveSearchWatcher(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The keyword is stored on the activity and then passed to load. Type index 0 sends an
        // empty type and any other index sends that item's extra; for example, index 2 sends
        // typeItems.get(2).extra.
        activity.keyword = s.toString();
        ((ApproveFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).load(s.toString(), activity.selectedTypeIndex == 0 ? "" : ((ChooseItem) activity.typeItems.get(activity.selectedTypeIndex)).extra, activity.filterKeyword, activity.deptId, true);
    }
}
