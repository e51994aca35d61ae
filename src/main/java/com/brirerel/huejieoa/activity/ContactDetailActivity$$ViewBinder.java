/*
 * Wires the contact detail screen: each of nine ids is looked up as required, cast to its field's
 * type and stored on the activity. tv_phone and iv_back also get debounced click listeners that
 * call back into the activity. unbind nulls all nine fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // The listener is set on the tv_phone view just found, before the variable is reused for the
    // next lookup.
    view.setOnClickListener(new ContactPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new ContactDetailBackListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    // rl_title is declared as a plain View, so no cast is needed.
    target.rl_title = view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
  }

  /**
   * Click listeners set in bind are not removed here and stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_right = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.iv_back = null;
    target.rl_title = null;
    target.iv_pic = null;
    target.tv_department = null;
    target.tv_email = null;
  }
}
