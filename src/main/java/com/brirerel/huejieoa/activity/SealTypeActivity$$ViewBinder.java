package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

/**
 * Binds SealTypeActivity's title, confirm text view and list view to their fields, and attaches
 * click listeners for confirm and back. unbind clears the three fields.
 */
public class SealTypeActivity$$ViewBinder<T extends SealTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // tv_right is looked up once and serves as both a field and the confirm click target, so the
    // same view is cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'confirm'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new SealTypeConfirmClickListener(this, target));
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    // The back view is not stored in a field; it only receives the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ((View) view).setOnClickListener(new SealTypeBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_right = null;
    target.listView = null;
  }
}
