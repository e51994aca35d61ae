/*
 * Pager adapter over the activity's photos list: each page is a new zoom-enabled PhotoView that
 * fills the pager on a black background and is loaded by Universal Image Loader from the photo's
 * URL or local path. Pages are added to the container when created and removed when destroyed, and
 * the view itself serves as the page key.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.MyPhoto;

import uk.co.senab.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoViewPagerAdapter extends PagerAdapter {
  final PhotoViewActivity activity;

  PhotoViewPagerAdapter(PhotoViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.photos.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PhotoView photoView = new PhotoView(activity);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    photoView.setLayoutParams(params);
    photoView.enable();
    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    photoView.setBackgroundColor(activity.getResources().getColor(R.color.black));
    if(!TextUtils.isEmpty(activity.photos.get(position).getUrl())){
      ImageLoader.getInstance().displayImage(activity.photos.get(position).getUrl(),photoView);
    }else{
      ImageLoader.getInstance().displayImage("file://"+activity.photos.get(position).getPath(),photoView);
    }
    photoView.setOnClickListener(new PhotoPagerClickListener(this));
    container.addView(photoView);
    return photoView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // An identity match works because instantiateItem returns the same PhotoView it added.
    return view == object;
  }
}
