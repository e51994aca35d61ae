/*
 * Save-button handler: unless AppUtils2 reports a fast repeat click, it downloads the URL of the
 * photo at the pager's current index in photos.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import app.common.util.AppUtils2;
import com.brirerel.huejieoa.bean.MyPhoto;

class PhotoViewClickListener implements View.OnClickListener {
  final PhotoViewActivity activity;

  PhotoViewClickListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (AppUtils2.isFastClick()) {
      return;
    }
    MyPhoto photo=activity.photos.get(activity.viewPager.getCurrentItem());
    activity.downloadPhoto(photo.getUrl());
  }
}
