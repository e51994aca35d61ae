/*
 * Binds the approval list screen's progress bar, empty-state view and list to the fragment's
 * fields. Only the list is cast, because the other two fields are plain View. Unbind nulls all
 * three so nothing holds the views after the fragment's view is gone.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brirerel.huejieoa.R;

public class ApproveFragment$$ViewBinder<T extends ApproveFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.empty_layout = null;
    target.recycleView = null;
  }
}
