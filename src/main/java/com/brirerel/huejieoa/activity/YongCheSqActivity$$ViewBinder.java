/*
 * Attaches YongCheSqActivity to its layout. Two views are cast and stored as fields, and the back,
 * attachment-row and submit views each get their own click listener built from this binder and the
 * target. unbind resets only the two fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

/**
 * Wires YongCheSqActivity's fields and click handlers. findRequiredView fails at bind time if an
 * id is absent from the layout.
 */
public class YongCheSqActivity$$ViewBinder<T extends YongCheSqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each description string names the field or method
    // that an error for a missing id would refer to.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
    target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
    // The three click views are found but never stored on the target, so unbind has nothing of
    // theirs to reset and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new YongCheSqBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_fujian, "method 'onRlFujianClicked'");
    view.setOnClickListener(new YongCheSqFujianClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmitClicked'");
    view.setOnClickListener(new YongCheSqSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.gv_fujian = null;
  }
}
