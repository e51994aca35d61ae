/*
 * Fills an AutoDeltActivity's view fields and click handlers from a view source through
 * ButterKnife's Finder, and drops those field references on unbind. bind finds each view by id,
 * casts it to the field's declared type and stores it. Views that also have a handler get a
 * listener object holding this binder and the target. unbind only nulls fields, so the listeners
 * set in bind stay on the views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class AutoDeltActivity$$ViewBinder<T extends AutoDeltActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that needs both a field and a click listener, so the view is looked up
    // once for both.
    View view;
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The description names both the field and the handler, so if the id is absent the Finder's
    // failure message reports both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new AutoDeltRightClickListener(this, target));
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_xzbm, "field 'tv_xzbm' and method 'xzbm'");
    target.tv_xzbm = finder.castView(view, R.id.tv_xzbm, "field 'tv_xzbm'");
    view.setOnClickListener(new AutoDeltXzbmClickListener(this, target));
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.gv_spzt = finder.castView(finder.findRequiredView(source, R.id.gv_spzt, "field 'gv_spzt'"), R.id.gv_spzt, "field 'gv_spzt'");
    view = finder.findRequiredView(source, R.id.pop_filter, "field 'pop_filter' and method 'pop_filter'");
    // pop_filter is declared as a plain View, so it is stored without a cast.
    target.pop_filter = view;
    view.setOnClickListener(new AutoDeltPopFilterClickListener(this, target));
    target.ll_spzt = finder.findRequiredView(source, R.id.ll_spzt, "field 'll_spzt'");
    target.empty_layout = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    // iv_back, tv_submit and tv_reset get only a click handler and no field, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new AutoDeltBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    view.setOnClickListener(new AutoDeltSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'tv_reset'");
    view.setOnClickListener(new AutoDeltResetClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears the same ten fields that bind assigned.
    target.recycleView = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_search = null;
    target.tv_xzbm = null;
    target.gridView = null;
    target.gv_spzt = null;
    target.pop_filter = null;
    target.ll_spzt = null;
    target.empty_layout = null;
  }
}
