/*
 * Keeps SealApplyActivity.currentPage equal to the page the LazyViewPager selects. It runs the
 * base handler first and prints the new index to standard output.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.library.view.LazyViewPager;

class SealApplyPageChangeListener extends LazyViewPager.SimplePageChangeListener {
    final SealApplyActivity activity;

    SealApplyPageChangeListener(SealApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.currentPage = position;
        System.out.println(activity.currentPage);
    }
}
