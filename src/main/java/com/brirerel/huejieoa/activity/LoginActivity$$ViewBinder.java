/*
 * Connects LoginActivity's fields to its layout. bind finds each required view by id, casts it to
 * the field's widget type and stores it on the target. It also attaches click listeners to the
 * reset-password text and to both clear icons. unbind nulls every field that bind set. The text
 * passed with each lookup names the field, and where present the method, that uses that view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
      target.et_username = (EditText) finder.castView(view, R.id.et_username, "field 'et_username'");
      target.iv_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, ""), R.id.iv_pic, "");
      view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
      target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
      view = finder.findRequiredView(source, R.id.ctv_remember, "field 'ctv_remember'");
      target.ctv_remember = (CheckedTextView) finder.castView(view, R.id.ctv_remember, "field 'ctv_remember'");
      // The same view is used as both a field and a click target. Its listener is therefore
      // attached before the view variable is reassigned by the next lookup.
      view = finder.findRequiredView(source, R.id.ctv_reset_pwd, "field 'ctv_reset_pwd' and method 'onViewClicked'");
      target.ctv_reset_pwd = (TextView) finder.castView(view, R.id.ctv_reset_pwd, "field 'ctv_reset_pwd'");
      // The listener gets the binder and the target. The text above names onViewClicked as the
      // handler for this view.
      view.setOnClickListener(new LoginViewClickListener(this,target));
      view = finder.findRequiredView(source, R.id.ctv_autologin, "field 'ctv_autologin'");
      target.ctv_autologin = (CheckedTextView) finder.castView(view, R.id.ctv_autologin, "field 'ctv_autologin'");
      view = finder.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onIvAccountClearClicked'");
      target.ivAccountClear = (ImageView) finder.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'");
      // The two clear icons get separate listener classes, each built the same way with the binder
      // and target.
      view.setOnClickListener(new LoginClearClickListener(this,target));
      view = finder.findRequiredView(source, R.id.iv_pwd_clear, "field 'ivPwdClear' and method 'onIvPwdClearClicked'");
      target.ivPwdClear = (ImageView) finder.castView(view, R.id.iv_pwd_clear, "field 'ivPwdClear'");
      view.setOnClickListener(new LoginPwdClearListener(this,target));
      // btnLogin is only stored, with no listener attached here. Its pressed and clickable state
      // is set by LoginActivity.updateLoginButton.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
      target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    }

    /**
     * Clears all nine fields bound above. The click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
      target.et_username = null;
      target.iv_pic = null;
      target.et_password = null;
      target.ctv_remember = null;
      target.ctv_reset_pwd = null;
      target.ctv_autologin = null;
      target.ivAccountClear = null;
      target.ivPwdClear = null;
      target.btnLogin = null;
    }
}
