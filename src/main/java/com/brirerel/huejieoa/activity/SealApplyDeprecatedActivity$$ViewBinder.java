/*
 * Connects SealApplyDeprecatedActivity to the shared seal-application layout. bind looks up the
 * tab strip, the pager and the title view by id and stores them in the activity's fields. It also
 * sends clicks on the back icon and the submit button to back() and submit(). Every lookup is
 * required, so a missing id or a view of the wrong type fails during bind, and the quoted
 * description appears in the error. unbind nulls only the three fields and leaves the listeners in
 * place.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

public class SealApplyDeprecatedActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.SealApplyDeprecatedActivity> implements butterknife.ButterKnife.ViewBinder<T> {


  public void bind (final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    
    
    target.tabs = ((com.brirerel.library.view.PagerSlidingTabStrip) (finder.castView((android.view.View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'")));
    
    target.viewPager = ((com.brirerel.library.view.LazyViewPager) (finder.castView((android.view.View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'")));
    
    target.tv_title = ((android.widget.TextView) (finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'")));
    
    
      // Both click listeners use this one local. ButterKnife's debouncing listener ignores quick
      // repeat taps, so each target method runs once per accepted tap.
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
