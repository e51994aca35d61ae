/*
 * Records the index of the newly selected LazyViewPager page in the activity's currentPage after
 * the base handler runs, and prints that index to standard output.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.library.view.LazyViewPager;

class SealApplyDeprecatedPageChangeListener extends LazyViewPager.SimpleOnPageChangeListener {

    final SealApplyDeprecatedActivity activity;

    SealApplyDeprecatedPageChangeListener(SealApplyDeprecatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int postion) {
        //滑动的时候,重新获取滑动位置
        super.onPageSelected(postion);

        activity.currentPage = postion;
        System.out.println(activity.currentPage);
    }
}
