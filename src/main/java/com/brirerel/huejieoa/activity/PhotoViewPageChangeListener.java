/*
 * Refreshes the page counter for each selected photo; scroll progress and state changes are
 * ignored.
 */
package com.brirerel.huejieoa.activity;

import androidx.viewpager.widget.ViewPager;

class PhotoViewPageChangeListener implements ViewPager.OnPageChangeListener {
  final PhotoViewActivity activity;

  PhotoViewPageChangeListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Position 0 shows 1; the string concatenation keeps setText from reading the int as a
    // resource id.
    activity.indexText.setText("" + (position+1));
  }
}
