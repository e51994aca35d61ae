/*
 * Binds the five text views of the invoice application fragment by id. None of them has a click
 * handler. findRequiredView throws when a view is missing from the layout, and unbind only drops
 * the five references so the fragment stops holding its views.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brirerel.huejieoa.R;

public class InvoiceApplyFragment$$ViewBinder<T extends InvoiceApplyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lx, "field 'tv_lx'");
    target.tv_lx = finder.castView(view, R.id.tv_lx, "field 'tv_lx'");
    view = finder.findRequiredView(source, R.id.tv_yzmc, "field 'tv_yzmc'");
    target.tv_yzmc = finder.castView(view, R.id.tv_yzmc, "field 'tv_yzmc'");
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_fpzs, "field 'tv_fpzs'");
    target.tv_fpzs = finder.castView(view, R.id.tv_fpzs, "field 'tv_fpzs'");
    view = finder.findRequiredView(source, R.id.tv_fpzje, "field 'tv_fpzje'");
    target.tv_fpzje = finder.castView(view, R.id.tv_fpzje, "field 'tv_fpzje'");
  }

  @Override public void unbind(T target) {
    target.tv_lx = null;
    target.tv_yzmc = null;
    target.tv_xmmc = null;
    target.tv_fpzs = null;
    target.tv_fpzje = null;
  }
}
