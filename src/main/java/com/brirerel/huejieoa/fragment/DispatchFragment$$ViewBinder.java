/*
 * Looks up six views by id in the source and assigns each, cast to its field's type, to the
 * matching field of a DispatchFragment; unbind sets the same six fields back to null. Each lookup
 * passes a field description that ButterKnife puts in its error when a required view is missing,
 * so the layout must contain every one of these ids.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class DispatchFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.DispatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wjmc, "field 'tv_wjmc'");
    target.tv_wjmc = finder.castView(view, R.id.tv_wjmc, "field 'tv_wjmc'");
    view = finder.findRequiredView(source, R.id.tv_wjfs, "field 'tv_wjfs'");
    target.tv_wjfs = finder.castView(view, R.id.tv_wjfs, "field 'tv_wjfs'");
    view = finder.findRequiredView(source, R.id.tv_zs, "field 'tv_zs'");
    target.tv_zs = finder.castView(view, R.id.tv_zs, "field 'tv_zs'");
    view = finder.findRequiredView(source, R.id.tv_cs, "field 'tv_cs'");
    target.tv_cs = finder.castView(view, R.id.tv_cs, "field 'tv_cs'");
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
    target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
    view = finder.findRequiredView(source, R.id.et_wjbh, "field 'et_wjbh'");
    target.et_wjbh = finder.castView(view, R.id.et_wjbh, "field 'et_wjbh'");
  }

  /**
   * Clearing the fields lets the fragment stop holding views that are no longer shown.
   */
  @Override
  public void unbind(T target) {
    target.tv_wjmc = null;
    target.tv_wjfs = null;
    target.tv_zs = null;
    target.tv_cs = null;
    target.tv_bz = null;
    target.et_wjbh = null;
  }
}
