package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;

class PhotoClickListener implements ItemClickListener {

    final TravelExpenseActivity activity;

    PhotoClickListener(TravelExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the photo menu cell and photos start at 1. Position 3, for example,
        // maps to photo index 2.
        if (position == 0) {
            activity.showPhotoMenu();
        } else {
            activity.openPhotoPicker(position - 1);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
