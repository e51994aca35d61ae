/*
 * Binds JieKuanSqActivity's views and click handlers for ButterKnife. bind looks up each view by
 * id, casts it into the matching target field, and attaches debounced listeners that call szbm,
 * jkType, fujian, back or submit on the target. Every lookup uses findRequiredView, so a layout
 * that lacks any of these ids fails during binding instead of leaving a null field. unbind clears
 * only the fields, and the click listeners stay on the views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class JieKuanSqActivity$$ViewBinder<T extends JieKuanSqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is the description ButterKnife puts in its error if the id is missing;
    // castView throws if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
    target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
    view = finder.findRequiredView(source, R.id.tv_sqrq, "field 'tv_sqrq'");
    target.tv_sqrq = finder.castView(view, R.id.tv_sqrq, "field 'tv_sqrq'");
    view = finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'");
    target.tv_szbm = finder.castView(view, R.id.tv_szbm, "field 'tv_szbm'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_dxje, "field 'tv_dxje'");
    target.tv_dxje = finder.castView(view, R.id.tv_dxje, "field 'tv_dxje'");
    view = finder.findRequiredView(source, R.id.et_xmdm, "field 'et_xmdm'");
    target.et_xmdm = finder.castView(view, R.id.et_xmdm, "field 'et_xmdm'");
    view = finder.findRequiredView(source, R.id.et_sqje, "field 'et_sqje'");
    target.et_sqje = finder.castView(view, R.id.et_sqje, "field 'et_sqje'");
    view = finder.findRequiredView(source, R.id.et_jkyt, "field 'et_jkyt'");
    target.et_jkyt = finder.castView(view, R.id.et_jkyt, "field 'et_jkyt'");
    view = finder.findRequiredView(source, R.id.ll_jksr, "field 'll_jksr'");
    // ll_jksr, ll_szbm, ll_type and rl_fujian are plain View fields, so they are assigned without
    // castView.
    target.ll_jksr = view;
    view = finder.findRequiredView(source, R.id.ll_szbm, "field 'll_szbm' and method 'szbm'");
    target.ll_szbm = view;
    // The listener captures the final target, so it keeps calling the activity passed to bind even
    // after unbind nulls the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.szbm();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'jkType'");
    target.ll_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jkType();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fujian, "field 'rl_fujian' and method 'fujian'");
    target.rl_fujian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fujian();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
    target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
    // iv_back and tv_submit have methods but no fields, so they only get listeners and have
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_sqr = null;
    target.tv_sqrq = null;
    target.tv_szbm = null;
    target.tv_type = null;
    target.tv_dxje = null;
    target.et_xmdm = null;
    target.et_sqje = null;
    target.et_jkyt = null;
    target.ll_jksr = null;
    target.ll_szbm = null;
    target.ll_type = null;
    target.rl_fujian = null;
    target.gv_fujian = null;
  }
}
