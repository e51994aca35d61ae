/*
 * ButterKnife binder for TestActivity. It looks up the two image views and the rl_ll container,
 * stores them in the activity's fields, and nulls the same three fields on unbind.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'iv_img2'");
    target.iv_img2 = finder.castView(view, R.id.iv_img2, "field 'iv_img2'");
    view = finder.findRequiredView(source, R.id.rl_ll, "field 'rl_ll'");
    // rl_ll is declared as a plain View, so the found view is stored without a cast.
    target.rl_ll = view;
  }

  @Override public void unbind(T target) {
    target.iv_img = null;
    target.iv_img2 = null;
    target.rl_ll = null;
  }
}
