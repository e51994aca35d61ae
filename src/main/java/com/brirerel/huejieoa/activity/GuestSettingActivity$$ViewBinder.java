/*
 * Wires GuestSettingActivity to its layout. bind looks up each view by id, stores it in the
 * matching field and attaches listeners that call setting, change, clean and back; unbind clears
 * the fields again.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class GuestSettingActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.GuestSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The description string is used only in the error raised when the id is missing, which is why
    // it names both the field and the click method.
    view = finder.findRequiredView(source, R.id.tv_guest_setting, "field 'tv_guest_setting' and method 'setting'");
    target.tv_guest_setting = finder.castView(view, R.id.tv_guest_setting, "field 'tv_guest_setting'");
    view.setOnClickListener(new GuestSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_guest_change, "field 'tv_guest_change' and method 'change'");
    target.tv_guest_change = finder.castView(view, R.id.tv_guest_change, "field 'tv_guest_change'");
    view.setOnClickListener(new GuestSettingChangeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_guest_clean, "field 'tv_guest_clean' and method 'clean'");
    target.tv_guest_clean = finder.castView(view, R.id.tv_guest_clean, "field 'tv_guest_clean'");
    view.setOnClickListener(new GuestSettingCleanClickListener(this, target));
    // The back arrow is bound for its click only, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new GuestSettingBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners stay
    // attached to the views themselves.
    target.tv_title = null;
    target.tv_guest_setting = null;
    target.tv_guest_change = null;
    target.tv_guest_clean = null;
  }
}
