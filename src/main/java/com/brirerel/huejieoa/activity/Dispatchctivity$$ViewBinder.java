/*
 * ButterKnife binder for Dispatchctivity. bind finds each required view, casts it into the
 * target's field, and gives four views debounced listeners that call back, chooseDepartment,
 * submit and fujian. unbind nulls the nine fields. A missing id makes findRequiredView fail with
 * the quoted description, so the layout must carry every id listed here.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

public class Dispatchctivity$$ViewBinder<T extends Dispatchctivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_lgr, "field 'tv_lgr'");
    target.tv_lgr = finder.castView(view, R.id.tv_lgr, "field 'tv_lgr'");
    view = finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'");
    target.tv_szbm = finder.castView(view, R.id.tv_szbm, "field 'tv_szbm'");
    view = finder.findRequiredView(source, R.id.et_wjmc, "field 'et_wjmc'");
    target.et_wjmc = finder.castView(view, R.id.et_wjmc, "field 'et_wjmc'");
    view = finder.findRequiredView(source, R.id.et_wjfs, "field 'et_wjfs'");
    target.et_wjfs = finder.castView(view, R.id.et_wjfs, "field 'et_wjfs'");
    view = finder.findRequiredView(source, R.id.et_zs, "field 'et_zs'");
    target.et_zs = finder.castView(view, R.id.et_zs, "field 'et_zs'");
    view = finder.findRequiredView(source, R.id.et_cs, "field 'et_cs'");
    target.et_cs = finder.castView(view, R.id.et_cs, "field 'et_cs'");
    view = finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'");
    target.et_bz = finder.castView(view, R.id.et_bz, "field 'et_bz'");
    view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
    target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
    // The four click-only views reuse the local variable and none is stored on the target, which
    // is why unbind does not clear them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DispatchBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_szbm, "method 'chooseDepartment'");
    view.setOnClickListener(new DepartmentClickListener(this, target));
    // The submit button reaches submit through DispatchSubmitListener. submit checks the form
    // before moving on to the workflow screen.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DispatchSubmitListener(this, target));
    // rl_fujian starts file picking through fujian.
    view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
    view.setOnClickListener(new DispatchFilesClickListener(this, target));
  }

  /**
   * Clears only the view fields; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_lgr = null;
    target.tv_szbm = null;
    target.et_wjmc = null;
    target.et_wjfs = null;
    target.et_zs = null;
    target.et_cs = null;
    target.et_bz = null;
    target.gv_fujian = null;
  }
}
