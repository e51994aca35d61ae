/*
 * Confirm-dialog callback whose callback() does nothing; it only holds the
 * TravelExpenseListActivity it was built with.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.view.ConfirmDialog;

class TravelExpenseEmptyCallback implements ConfirmDialog.ConfirmCallback {
    final TravelExpenseListActivity activity;

    TravelExpenseEmptyCallback(TravelExpenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
    }
}
