/*
 * Binds SealMakeUseFragment's seven input views for ButterKnife: bind locates each required id
 * under the source and casts it to the target field's declared type, and unbind sets those seven
 * fields to null. Both methods must stay in step with the @Bind fields in the fragment.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class SealMakeUseFragment$$ViewBinder<T extends SealMakeUseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail at bind time, naming the field in the message, so a
   * layout change surfaces at once instead of as a later null dereference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_sqsy, "field 'tv_sqsy'");
    target.tv_sqsy = finder.castView(view, R.id.tv_sqsy, "field 'tv_sqsy'");
    view = (View) finder.findRequiredView(source, R.id.et_yzbh, "field 'et_yzbh'");
    target.et_yzbh = finder.castView(view, R.id.et_yzbh, "field 'et_yzbh'");
    view = (View) finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx'");
    target.tv_yzlx = finder.castView(view, R.id.tv_yzlx, "field 'tv_yzlx'");
    view = (View) finder.findRequiredView(source, R.id.tv_yzmc, "field 'tv_yzmc'");
    target.tv_yzmc = finder.castView(view, R.id.tv_yzmc, "field 'tv_yzmc'");
    view = (View) finder.findRequiredView(source, R.id.tv_yzms, "field 'tv_yzms'");
    target.tv_yzms = finder.castView(view, R.id.tv_yzms, "field 'tv_yzms'");
    view = (View) finder.findRequiredView(source, R.id.tv_qyyy, "field 'tv_qyyy'");
    target.tv_qyyy = finder.castView(view, R.id.tv_qyyy, "field 'tv_qyyy'");
    view = (View) finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
    target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
  }

  /**
   * Drops all seven references so the fragment holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.tv_sqsy = null;
    target.et_yzbh = null;
    target.tv_yzlx = null;
    target.tv_yzmc = null;
    target.tv_yzms = null;
    target.tv_qyyy = null;
    target.tv_bz = null;
  }
}
