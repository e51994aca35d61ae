/*
 * ButterKnife binder for DocFileDisplayActivity. bind casts the title and the fragment container
 * into the target's fields and gives the back icon a debounced listener that calls back. unbind
 * nulls both fields. Each id must exist in the layout, because findRequiredView fails otherwise.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class DocFileDisplayActivity$$ViewBinder<T extends DocFileDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.fl_fragment_container, "field 'flFragmentContainer'");
    target.flFragmentContainer = finder.castView(view, R.id.fl_fragment_container, "field 'flFragmentContainer'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DocFileDisplayBackListener(this, target));
  }

  /**
   * Only the two fields are cleared; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.flFragmentContainer = null;
  }
}
