/*
 * Binds NoticeActivity's radioGroup field and attaches listeners, each built from this binder and
 * the target, to the back and search views; unbind clears radioGroup, the only stored field.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // findRequiredView fails the bind if iv_back or tv_right is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new NoticeBackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_right, "method 'search'");
    view.setOnClickListener(new NoticeSearchListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
  }
}
