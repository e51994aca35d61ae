/*
 * Resizes the fragment's static banner so its height follows its measured width at a 411:1011
 * ratio. It needs the view measured first, since a width of 0 gives a height of 0.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.LinearLayout;

class BannerResizeRunnable implements Runnable {
    final WorkFragment workFragment;

    BannerResizeRunnable(WorkFragment fragment) {
        this.workFragment = fragment;
    }

    @Override
    public void run() {
        int width = workFragment.ivStaticBanner.getMeasuredWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) workFragment.ivStaticBanner.getLayoutParams();
        params.width = width;
        // Multiplying before dividing keeps integer precision: a width of 720 gives 295920 / 1011
        // = 292 after truncation.
        params.height = width * 411 / 1011;
        workFragment.ivStaticBanner.setLayoutParams(params);
    }
}
