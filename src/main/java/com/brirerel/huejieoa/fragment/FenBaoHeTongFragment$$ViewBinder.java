/*
 * Wires the contract-info fragment's eight view fields to its layout. bind looks up each id in the
 * given source and casts the view to the field's declared type. unbind clears the same fields
 * afterwards.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class FenBaoHeTongFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.FenBaoHeTongFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here with the quoted
   * field name in the error. castView yields an EditText for tv_htbh and a TextView for the other
   * seven, matching the target's declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_htmc, "field 'tv_htmc'");
    target.tv_htmc = finder.castView(view, R.id.tv_htmc, "field 'tv_htmc'");
    view = finder.findRequiredView(source, R.id.tv_htbh, "field 'tv_htbh'");
    target.tv_htbh = finder.castView(view, R.id.tv_htbh, "field 'tv_htbh'");
    view = finder.findRequiredView(source, R.id.tv_fbs, "field 'tv_fbs'");
    target.tv_fbs = finder.castView(view, R.id.tv_fbs, "field 'tv_fbs'");
    view = finder.findRequiredView(source, R.id.tv_hte, "field 'tv_hte'");
    target.tv_hte = finder.castView(view, R.id.tv_hte, "field 'tv_hte'");
    view = finder.findRequiredView(source, R.id.tv_jybm, "field 'tv_jybm'");
    target.tv_jybm = finder.castView(view, R.id.tv_jybm, "field 'tv_jybm'");
    view = finder.findRequiredView(source, R.id.tv_fbsbm, "field 'tv_fbsbm'");
    target.tv_fbsbm = finder.castView(view, R.id.tv_fbsbm, "field 'tv_fbsbm'");
    view = finder.findRequiredView(source, R.id.tv_cgbm, "field 'tv_cgbm'");
    target.tv_cgbm = finder.castView(view, R.id.tv_cgbm, "field 'tv_cgbm'");
    view = finder.findRequiredView(source, R.id.tv_htgy, "field 'tv_htgy'");
    target.tv_htgy = finder.castView(view, R.id.tv_htgy, "field 'tv_htgy'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding those views; the fields must
   * not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tv_htmc = null;
    target.tv_htbh = null;
    target.tv_fbs = null;
    target.tv_hte = null;
    target.tv_jybm = null;
    target.tv_fbsbm = null;
    target.tv_cgbm = null;
    target.tv_htgy = null;
  }
}
