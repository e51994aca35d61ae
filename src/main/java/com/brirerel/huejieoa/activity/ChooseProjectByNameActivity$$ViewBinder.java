/*
 * Binds ChooseProjectByNameActivity's list and search fields to the layout. It hooks the cancel
 * and clear views to the activity's cancel and clean methods, and unbind nulls the two fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brirerel.huejieoa.R;

public class ChooseProjectByNameActivity$$ViewBinder<T extends ChooseProjectByNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    View view;
    // Click-only views are looked up but not stored, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(new ChooseProjectByNameCancelListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'clean'");
    view.setOnClickListener(new ChooseProjectByNameCleanListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.et_search = null;
  }
}
