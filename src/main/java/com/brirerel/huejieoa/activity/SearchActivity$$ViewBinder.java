package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

/**
 * Binds SearchActivity's search box, progress bar, recycler view and empty layout, and attaches
 * listeners for clearing and cancelling. unbind clears the four fields.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.et_search = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    // progressBar and empty_layout are declared as plain View, so they are assigned without
    // castView.
    target.progressBar = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.empty_layout = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    View view;
    // The clear and cancel views are only given listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'clean'");
    ((View) view).setOnClickListener(new SearchCleanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    ((View) view).setOnClickListener(new SearchCancelClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.progressBar = null;
    target.recycleView = null;
    target.empty_layout = null;
  }
}
