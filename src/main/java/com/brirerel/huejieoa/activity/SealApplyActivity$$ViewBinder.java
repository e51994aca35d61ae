/*
 * Connects SealApplyActivity to its layout. bind looks up the tab strip, the pager and the title
 * view by id and stores them in the activity's fields. It also sends clicks on the back icon and
 * the submit button to back() and submit(). Each lookup is required, so a layout without one of
 * these ids fails during bind, and the quoted description appears in the error. unbind clears only
 * the three view fields; the click listeners stay on their views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

public class SealApplyActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.SealApplyActivity> implements butterknife.ButterKnife.ViewBinder<T> {


  public void bind (final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    
    
    target.tabs = ((com.brirerel.library.view.PagerSlidingTabStrip) (finder.castView((android.view.View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'")));
    
    target.viewPager = ((com.brirerel.library.view.LazyViewPager) (finder.castView((android.view.View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'")));
    
    target.tv_title = ((android.widget.TextView) (finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'")));
    
    
      // One local is reused for both click targets. Each listener is a ButterKnife debouncing
      // listener, so quick repeat taps are ignored rather than calling the target method again.
      View view;
      view = (android.view.View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.back();
          }
        }
      );
      
    
      
      view = (android.view.View) finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.submit();
          }
        }
      );
      
      
  }

  public void unbind (T target) {

    
    target.tabs = null;
    
    target.viewPager = null;
    
    target.tv_title = null;
    
    
  }
}
