/*
 * Runs when a travel-expense delete is confirmed: chooses the delete request from the activity's
 * action string and sends the bean's id, with the activity as the result receiver.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;

import com.brirerel.huejieoa.bean.TravelExpenseBean;
import com.brirerel.huejieoa.view.ConfirmDialog;

class TravelExpenseConfirmCallback implements ConfirmDialog.ConfirmCallback {
    final TravelExpenseListActivity activity;
    final TravelExpenseBean bean;

    TravelExpenseConfirmCallback(TravelExpenseListActivity activity, TravelExpenseBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void callback() {
        // Nothing is sent if the loader is null, the action is empty, or the action matches
        // neither of the two names.
        if (activity.dataLoader != null && !TextUtils.isEmpty(activity.action)) {
            if (activity.action.equals("FI_Travel")) {
                activity.dataLoader.deleteTravel(bean.getSfwId(), activity);
            } else if (activity.action.equals("FI_Daily_Cost")) {
                activity.dataLoader.deleteDailyCost(bean.getSfwId(), activity);
            }
        }
    }
}
