/*
 * ButterKnife binder for DepartmentDetailActivity. bind looks up each required view in the source,
 * casts it into the matching field of the target, and gives the back icon a debounced listener.
 * unbind clears those fields again. bind must run after the layout is set, because
 * findRequiredView fails when an id is missing.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class DepartmentDetailActivity$$ViewBinder<T extends DepartmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tv_dept'");
    target.tv_dept = finder.castView(view, R.id.tv_dept, "field 'tv_dept'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    // The back view is located only to attach DepartmentDetailBackListener. No field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DepartmentDetailBackListener(this, target));
  }

  /**
   * Nulls each bound field so the activity stops holding its views. The click listener set in bind
   * stays on its view.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_head = null;
    target.tv_dept = null;
    target.tv_count = null;
    target.et_search = null;
    target.recyclerView = null;
  }
}
