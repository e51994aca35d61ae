/*
 * Binds ChooseContactActivity's title text into its tv_title field and routes clicks on the back
 * icon to back. unbind clears that one field and leaves the click listener on the icon.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class ChooseContactActivity$$ViewBinder<T extends ChooseContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
