/*
 * Binds the reset-password screen's views into the activity's fields and attaches three click
 * handlers. bind must run before the activity reads any of these fields, and unbind clears the
 * same thirteen fields afterwards. Each lookup goes through findRequiredView, so a layout missing
 * one of these ids fails at bind time with the quoted description instead of leaving a null field.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ResetPwdActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back, get-code and reset views reuse one View variable because each needs both a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each click listener receives both this binder and the target activity.
    view.setOnClickListener(new ResetPwdBackClickListener(this, target));
    // The quoted description strings only feed error messages; changing them does not change what
    // is bound.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onTvGetcodeClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new ResetPwdGetCodeListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'reset'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view.setOnClickListener(new ResetPwdClickListener(this, target));
    target.setPwdOld = finder.castView(finder.findRequiredView(source, R.id.set_pwd_old, "field 'setPwdOld'"), R.id.set_pwd_old, "field 'setPwdOld'");
    target.setPwdNew = finder.castView(finder.findRequiredView(source, R.id.set_pwd_new, "field 'setPwdNew'"), R.id.set_pwd_new, "field 'setPwdNew'");
    target.setCode = finder.castView(finder.findRequiredView(source, R.id.set_code, "field 'setCode'"), R.id.set_code, "field 'setCode'");
    target.setUsername = finder.castView(finder.findRequiredView(source, R.id.set_username, "field 'setUsername'"), R.id.set_username, "field 'setUsername'");
    target.setPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.set_phone_number, "field 'setPhoneNumber'"), R.id.set_phone_number, "field 'setPhoneNumber'");
    target.tvPwdDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_pwd_describe, "field 'tvPwdDescribe'"), R.id.tv_pwd_describe, "field 'tvPwdDescribe'");
    target.tv_confirm_pwd_describe = finder.castView(finder.findRequiredView(source, R.id.tv_confirm_pwd_describe, "field 'tv_confirm_pwd_describe'"), R.id.tv_confirm_pwd_describe, "field 'tv_confirm_pwd_describe'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.tvGetcode = null;
    target.btnReset = null;
    target.setPwdOld = null;
    target.setPwdNew = null;
    target.setCode = null;
    target.setUsername = null;
    target.setPhoneNumber = null;
    target.tvPwdDescribe = null;
    target.tv_confirm_pwd_describe = null;
  }
}
