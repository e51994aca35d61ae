/*
 * Connects the technical-results fragment to its layout. Six text fields are looked up and cast,
 * then three row views are assigned, and each row gets a debounced listener that calls the
 * fragment's getName, getSealType or reason. unbind clears all nine fields, while the listeners
 * stay attached to the row views.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class TechnicalResultsFragment$$ViewBinder<T extends TechnicalResultsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_xmmc = finder.castView(finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'"), R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_yzlx = finder.castView(finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx'"), R.id.tv_yzlx, "field 'tv_yzlx'");
    target.tv_cs = finder.castView(finder.findRequiredView(source, R.id.tv_cs, "field 'tv_cs'"), R.id.tv_cs, "field 'tv_cs'");
    target.tv_sysy = finder.castView(finder.findRequiredView(source, R.id.tv_sysy, "field 'tv_sysy'"), R.id.tv_sysy, "field 'tv_sysy'");
    target.tv_fs = finder.castView(finder.findRequiredView(source, R.id.tv_fs, "field 'tv_fs'"), R.id.tv_fs, "field 'tv_fs'");
    target.tv_bz = finder.castView(finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'"), R.id.tv_bz, "field 'tv_bz'");
    // The rows are stored as plain View, so no cast is needed. Each message names both the field
    // and the method, so a missing id reports which handler depends on it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_xmmc, "field 'll_xmmc' and method 'getName'");
    target.ll_xmmc = view;
    view.setOnClickListener(new TechnicalResultsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_yzlx, "field 'll_yzlx' and method 'getSealType'");
    target.ll_yzlx = view;
    view.setOnClickListener(new SealTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_sysy, "field 'll_sysy' and method 'reason'");
    target.ll_sysy = view;
    view.setOnClickListener(new ReasonClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tv_xmmc = null;
    target.tv_yzlx = null;
    target.tv_cs = null;
    target.tv_sysy = null;
    target.tv_fs = null;
    target.tv_bz = null;
    target.ll_xmmc = null;
    target.ll_yzlx = null;
    target.ll_sysy = null;
  }
}
