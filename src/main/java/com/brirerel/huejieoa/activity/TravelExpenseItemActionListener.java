/*
 * Handles button taps on a travel expense list row. Only a tap on the delete text calls
 * TravelExpenseListActivity.onItemClick with that row's position, and other view ids do nothing.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.PositionListener;

class TravelExpenseItemActionListener implements PositionListener {

    final TravelExpenseListActivity activity;

    TravelExpenseItemActionListener(TravelExpenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int id, int position) {
        if(id == R.id.tv_delete){
            activity.onItemClick(position);
        }
    }
}
