/*
 * Stores the index of the selected page in FileSortActivity.currentPage each time the
 * LazyViewPager changes page.
 */
package com.brirerel.fileexplore.activity;

import com.brirerel.library.view.LazyViewPager;

class PageChangeListener extends LazyViewPager.SimpleOnPageChangeListener {
    PageChangeListener(FileSortActivity fileSortActivity) {
        activity = fileSortActivity;
    }

    final FileSortActivity activity;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.currentPage = position;
    }
}
