/*
 * Fills DaiShouBzjFragment's five text fields from its layout and clears them again. bind looks up
 * each id with findRequiredView, which fails and names the field when the view is absent, then
 * casts it to TextView. unbind nulls the same five fields. DaiShouBzjFragment starts bind through
 * ButterKnife.bind in onViewCreated.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class DaiShouBzjFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.DaiShouBzjFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = (View) finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");

    view = (View) finder.findRequiredView(source, R.id.tv_xmbh, "field 'tv_xmbh'");
    target.tv_xmbh = finder.castView(view, R.id.tv_xmbh, "field 'tv_xmbh'");

    view = (View) finder.findRequiredView(source, R.id.tv_kbrq, "field 'tv_kbrq'");
    target.tv_kbrq = finder.castView(view, R.id.tv_kbrq, "field 'tv_kbrq'");

    view = (View) finder.findRequiredView(source, R.id.tv_thrq, "field 'tv_thrq'");
    target.tv_thrq = finder.castView(view, R.id.tv_thrq, "field 'tv_thrq'");

    view = (View) finder.findRequiredView(source, R.id.tv_sqzje, "field 'tv_sqzje'");
    target.tv_sqzje = finder.castView(view, R.id.tv_sqzje, "field 'tv_sqzje'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops references to views of a layout that is gone.
    target.tv_xmmc = null;
    target.tv_xmbh = null;
    target.tv_kbrq = null;
    target.tv_thrq = null;
    target.tv_sqzje = null;
  }
}
