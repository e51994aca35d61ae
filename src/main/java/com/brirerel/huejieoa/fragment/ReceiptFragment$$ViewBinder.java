/*
 * Attaches ReceiptFragment's six views for ButterKnife: bind finds each required id in the source
 * and casts it into the like-named target field, and unbind sets the same six fields back to null.
 * Any field added to the fragment needs a line in both methods.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ReceiptFragment$$ViewBinder<T extends ReceiptFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the declared type of each target field, so tv_pzyj ends up as an
    // EditText while the others are TextViews.
    view = (View) finder.findRequiredView(source, R.id.tv_swbh, "field 'tv_swbh'");
    target.tv_swbh = finder.castView(view, R.id.tv_swbh, "field 'tv_swbh'");
    view = (View) finder.findRequiredView(source, R.id.tv_swmc, "field 'tv_swmc'");
    target.tv_swmc = finder.castView(view, R.id.tv_swmc, "field 'tv_swmc'");
    view = (View) finder.findRequiredView(source, R.id.tv_lwdw, "field 'tv_lwdw'");
    target.tv_lwdw = finder.castView(view, R.id.tv_lwdw, "field 'tv_lwdw'");
    view = (View) finder.findRequiredView(source, R.id.tv_lwbh, "field 'tv_lwbh'");
    target.tv_lwbh = finder.castView(view, R.id.tv_lwbh, "field 'tv_lwbh'");
    view = (View) finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
    target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
    view = (View) finder.findRequiredView(source, R.id.tv_pzyj, "field 'tv_pzyj'");
    target.tv_pzyj = finder.castView(view, R.id.tv_pzyj, "field 'tv_pzyj'");
  }

  /**
   * Releases exactly the fields bind set, so the target holds no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.tv_swbh = null;
    target.tv_swmc = null;
    target.tv_lwdw = null;
    target.tv_lwbh = null;
    target.tv_bz = null;
    target.tv_pzyj = null;
  }
}
