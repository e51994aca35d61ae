/*
 * Wires ModifyPwdActivity to its layout for ButterKnife. bind finds each required id, casts it to
 * the field type and stores it on the target, then attaches the back listener to iv_back, and
 * unbind clears the eight fields again. Lookups run in declaration order, so the first missing id
 * stops all later ones.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.view.SuperEditText;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'et_old_pwd'");
    target.et_old_pwd = finder.castView(view, R.id.et_old_pwd, "field 'et_old_pwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
    target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'");
    target.et_confirm_pwd = finder.castView(view, R.id.et_confirm_pwd, "field 'et_confirm_pwd'");
    // The message names the Java field tvPwdDescribe rather than the tv_pwd_describe id, so a
    // failed lookup reports the field.
    view = finder.findRequiredView(source, R.id.tv_pwd_describe, "field 'tvPwdDescribe'");
    target.tvPwdDescribe = finder.castView(view, R.id.tv_pwd_describe, "field 'tvPwdDescribe'");
    view = finder.findRequiredView(source, R.id.switch_compat, "field 'switchCompat'");
    target.switchCompat = finder.castView(view, R.id.switch_compat, "field 'switchCompat'");
    view = finder.findRequiredView(source, R.id.tv_confirm_pwd_describe, "field 'tv_confirm_pwd_describe'");
    target.tv_confirm_pwd_describe = finder.castView(view, R.id.tv_confirm_pwd_describe, "field 'tv_confirm_pwd_describe'");
    // iv_back gets no field; the "method 'back'" label marks it as a click binding, and the
    // listener receives both this binder and the target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new ModifyPwdBackListener(this, target));
  }

  /**
   * Only the fields are cleared; the listener set on iv_back is not removed here.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_right = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_confirm_pwd = null;
    target.tvPwdDescribe = null;
    target.switchCompat = null;
    target.tv_confirm_pwd_describe = null;
  }
}
