package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the list by title: each edit reloads it from page one with the new text.
 */
class AutoDeltSearchWatcher implements TextWatcher {
    final AutoDeltActivity activity;

    AutoDeltSearchWatcher(AutoDeltActivity activity) {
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
        activity.titleFilter = s.toString();
        activity.page = 1;
        activity.approves.clear();
        activity.approveAdapter.notifyDataSetChanged();
        activity.loadApproveList();
    }
}
