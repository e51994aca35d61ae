/*
 * Wires SealApplyUseActivity's views for ButterKnife. bind looks up each annotated view by ID and
 * casts it into the matching target field. It then attaches a click listener for each of the five
 * @OnClick methods, and each listener receives both this binder and the target activity. unbind
 * clears the fields again.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class SealApplyUseActivity$$ViewBinder<T extends SealApplyUseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the layout lacks the ID; the description string names the field in
    // that error. castView converts the View to the field's declared type, such as TextView,
    // EditText or AllShowGridView.
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_lgr = finder.castView((View) finder.findRequiredView(source, R.id.tv_lgr, "field 'tv_lgr'"), R.id.tv_lgr, "field 'tv_lgr'");
    target.tv_szbm = finder.castView((View) finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'"), R.id.tv_szbm, "field 'tv_szbm'");
    target.tv_sqsy = finder.castView((View) finder.findRequiredView(source, R.id.tv_sqsy, "field 'tv_sqsy'"), R.id.tv_sqsy, "field 'tv_sqsy'");
    target.tv_yzlx = finder.castView((View) finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx'"), R.id.tv_yzlx, "field 'tv_yzlx'");
    target.et_yzbh = finder.castView((View) finder.findRequiredView(source, R.id.et_yzbh, "field 'et_yzbh'"), R.id.et_yzbh, "field 'et_yzbh'");
    target.et_yzmc = finder.castView((View) finder.findRequiredView(source, R.id.et_yzmc, "field 'et_yzmc'"), R.id.et_yzmc, "field 'et_yzmc'");
    target.et_yzms = finder.castView((View) finder.findRequiredView(source, R.id.et_yzms, "field 'et_yzms'"), R.id.et_yzms, "field 'et_yzms'");
    target.et_reason = finder.castView((View) finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'"), R.id.et_reason, "field 'et_reason'");
    target.et_bz = finder.castView((View) finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'"), R.id.et_bz, "field 'et_bz'");
    target.gv_fujian = finder.castView((View) finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'"), R.id.gv_fujian, "field 'gv_fujian'");
    View view;
    // The view variable is reused for every click target. These views are never stored in fields,
    // so they are looked up only to receive a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ((View) view).setOnClickListener(new SealApplyUseBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_sqsy, "method 'sqsy'");
    ((View) view).setOnClickListener(new SealApplyUseSqsyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_yzlx, "method 'yzlx'");
    ((View) view).setOnClickListener(new SealApplyYzlxClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    ((View) view).setOnClickListener(new SealApplyUseSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
    ((View) view).setOnClickListener(new SealApplyUseFujianClickListener(this, target));
  }

  /**
   * unbind nulls only the field references. The click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_lgr = null;
    target.tv_szbm = null;
    target.tv_sqsy = null;
    target.tv_yzlx = null;
    target.et_yzbh = null;
    target.et_yzmc = null;
    target.et_yzms = null;
    target.et_reason = null;
    target.et_bz = null;
    target.gv_fujian = null;
  }
}
