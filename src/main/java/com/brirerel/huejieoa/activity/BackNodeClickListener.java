/*
 * Holds the activity it was built for; each tap calls showNodePopup with that activity's tv_bljs
 * view, read at click time.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

/**
 * Opens the node popup anchored to tv_bljs.
 */
class BackNodeClickListener implements View.OnClickListener {
    BackNodeClickListener(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    final WorkSubmitActivity activity;

    @Override
    public void onClick(View v) {
        activity.showNodePopup(activity.tv_bljs);
    }
}
