/*
 * Binds PersonInfoActivity's eight view fields by resource ID and routes clicks on iv_back to its
 * back() method, and unbind clears the same eight fields. Each lookup is required, so a layout
 * lacking one of these IDs fails when bind runs, not on first use.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // iv_pic is cast to the field's declared type, a CircleImageView, so the layout view must be
    // of that class.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_fjh, "field 'tv_fjh'");
    target.tv_fjh = finder.castView(view, R.id.tv_fjh, "field 'tv_fjh'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    // iv_back has no field, only the listener, so unbind has nothing to clear for it; the debounce
    // drops rapid repeat taps before back() runs.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Must list every field set in bind, so adding a binding means adding its null here.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_pic = null;
    target.tv_fjh = null;
    target.tv_department = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_gender = null;
    target.tv_birthday = null;
  }
}
