/*
 * Connects a QingJiaFragment to its inflated layout. bind looks up each required view by id and
 * stores it in the matching fragment field. Text and input views are cast to the field's type. The
 * six clickable rows are stored as plain Views and each gets a click listener that calls one
 * fragment handler method. unbind clears every field again, so the fragment stops holding views
 * once its view is torn down.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class QingJiaFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.QingJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the field's type. Both use the quoted description in the error message, so a layout
    // change that drops or retypes one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_qjlx, "field 'tv_qjlx'");
    target.tv_qjlx = finder.castView(view, R.id.tv_qjlx, "field 'tv_qjlx'");
    view = finder.findRequiredView(source, R.id.tv_kssj, "field 'tv_kssj'");
    target.tv_kssj = finder.castView(view, R.id.tv_kssj, "field 'tv_kssj'");
    view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tv_jssj'");
    target.tv_jssj = finder.castView(view, R.id.tv_jssj, "field 'tv_jssj'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tv_ts'");
    target.tv_ts = finder.castView(view, R.id.tv_ts, "field 'tv_ts'");
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tv_yy'");
    target.tv_yy = finder.castView(view, R.id.tv_yy, "field 'tv_yy'");
    view = finder.findRequiredView(source, R.id.tv_sxts, "field 'tv_sxts'");
    target.tv_sxts = finder.castView(view, R.id.tv_sxts, "field 'tv_sxts'");
    view = finder.findRequiredView(source, R.id.tv_xjrq, "field 'tv_xjrq'");
    target.tv_xjrq = finder.castView(view, R.id.tv_xjrq, "field 'tv_xjrq'");
    view = finder.findRequiredView(source, R.id.tv_sx_start, "field 'tv_sx_start'");
    target.tv_sx_start = finder.castView(view, R.id.tv_sx_start, "field 'tv_sx_start'");
    view = finder.findRequiredView(source, R.id.tv_sx_end, "field 'tv_sx_end'");
    target.tv_sx_end = finder.castView(view, R.id.tv_sx_end, "field 'tv_sx_end'");
    // The description names both the field and the handler method. A missing row then reports that
    // the click binding is lost as well as the field.
    view = finder.findRequiredView(source, R.id.ll_xjrq, "field 'll_xjrq' and method 'xjrq'");
    target.ll_xjrq = view;
    // DebouncingOnClickListener ignores extra taps that arrive before it re-enables itself. A
    // quick double tap therefore opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xjrq();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qjlx, "field 'll_qjlx' and method 'qjlx'");
    target.ll_qjlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qjlx();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kssj, "field 'll_kssj' and method 'kssj'");
    target.ll_kssj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kssj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jssj, "field 'll_jssj' and method 'jssj'");
    target.ll_jssj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jssj();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vacation, "field 'tvVacation'");
    target.tvVacation = finder.castView(view, R.id.tv_vacation, "field 'tvVacation'");
    view = finder.findRequiredView(source, R.id.ll_year_vacation, "field 'llYearVacation'");
    target.llYearVacation = finder.castView(view, R.id.ll_year_vacation, "field 'llYearVacation'");
    view = finder.findRequiredView(source, R.id.ll_sxrq_end, "field 'll_sxrq_end' and method 'sEnd'");
    target.ll_sxrq_end = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sEnd();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sxrq_start, "field 'll_sxrq_start' and method 'sStart'");
    target.ll_sxrq_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sStart();
      }
    });
  }

  /**
   * Nulls all seventeen fields that bind set, including the six click rows. The listeners stay on
   * the views, but the fragment no longer references them.
   */
  @Override
  public void unbind(T target) {
    target.tv_qjlx = null;
    target.tv_kssj = null;
    target.tv_jssj = null;
    target.tv_ts = null;
    target.tv_yy = null;
    target.tv_sxts = null;
    target.tv_xjrq = null;
    target.tv_sx_start = null;
    target.tv_sx_end = null;
    target.ll_xjrq = null;
    target.ll_qjlx = null;
    target.ll_kssj = null;
    target.ll_jssj = null;
    target.tvVacation = null;
    target.llYearVacation = null;
    target.ll_sxrq_end = null;
    target.ll_sxrq_start = null;
  }
}
