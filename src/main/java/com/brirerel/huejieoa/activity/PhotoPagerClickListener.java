/*
 * Click handler set on each photo page; a tap calls registerActionReceiver() on the adapter's
 * PhotoViewActivity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

class PhotoPagerClickListener implements View.OnClickListener {
  final PhotoViewPagerAdapter owner;

  PhotoPagerClickListener(PhotoViewPagerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
	   owner.activity.registerActionReceiver();
  }
}
