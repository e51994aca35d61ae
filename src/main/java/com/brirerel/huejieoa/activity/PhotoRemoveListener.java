/*
 * Handles taps inside a photo grid cell for TravelExpenseActivity. Only the delete icon's id
 * deletes the photo at the tapped position, and any other view id is ignored.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.PositionListener;

class PhotoRemoveListener implements PositionListener {
    final TravelExpenseActivity activity;

    PhotoRemoveListener(TravelExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int viewId, int position) {
        if (viewId == R.id.iv_pic_delete) {
            activity.deletePhoto(position);
        }
    }
}
