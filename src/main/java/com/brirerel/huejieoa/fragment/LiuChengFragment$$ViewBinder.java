/*
 * Binds LiuChengFragment's progress bar, empty-state view and list view by id for ButterKnife, and
 * unbind clears the same three fields.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brirerel.huejieoa.R;

public class LiuChengFragment$$ViewBinder<T extends LiuChengFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // progressBar and empty_layout are declared as plain View, so they need no cast; only
    // recycleView is cast to LRecyclerView.
    target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.empty_layout = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.empty_layout = null;
    target.recycleView = null;
  }
}
