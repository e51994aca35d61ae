/*
 * Binds and releases the seven views of QtHeTongFragment for ButterKnife: bind looks up each
 * required id in the source view and casts it into the matching field of the target, and unbind
 * clears those same fields. The two methods must list the same fields, so adding a field means
 * editing both.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class QtHeTongFragment$$ViewBinder<T extends QtHeTongFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted field name in the message instead of leaving a null field; the local view is reused for
   * every step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_zbbm, "field 'tv_zbbm'");
    target.tv_zbbm = finder.castView(view, R.id.tv_zbbm, "field 'tv_zbbm'");
    view = (View) finder.findRequiredView(source, R.id.tv_htmc, "field 'tv_htmc'");
    target.tv_htmc = finder.castView(view, R.id.tv_htmc, "field 'tv_htmc'");
    view = (View) finder.findRequiredView(source, R.id.tv_dfdw, "field 'tv_dfdw'");
    target.tv_dfdw = finder.castView(view, R.id.tv_dfdw, "field 'tv_dfdw'");
    view = (View) finder.findRequiredView(source, R.id.tv_htlx, "field 'tv_htlx'");
    target.tv_htlx = finder.castView(view, R.id.tv_htlx, "field 'tv_htlx'");
    view = (View) finder.findRequiredView(source, R.id.tv_hte, "field 'tv_hte'");
    target.tv_hte = finder.castView(view, R.id.tv_hte, "field 'tv_hte'");
    view = (View) finder.findRequiredView(source, R.id.tv_htgy, "field 'tv_htgy'");
    target.tv_htgy = finder.castView(view, R.id.tv_htgy, "field 'tv_htgy'");
    view = (View) finder.findRequiredView(source, R.id.et_htbh, "field 'et_htbh'");
    target.et_htbh = finder.castView(view, R.id.et_htbh, "field 'et_htbh'");
  }

  /**
   * Nulls every field that bind set, so the target no longer references the views once unbind has
   * run.
   */
  @Override public void unbind(T target) {
    target.tv_zbbm = null;
    target.tv_htmc = null;
    target.tv_dfdw = null;
    target.tv_htlx = null;
    target.tv_hte = null;
    target.tv_htgy = null;
    target.et_htbh = null;
  }
}
