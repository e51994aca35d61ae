/*
 * Binds EwmActivity's QR image and title views by id and wires iv_back to an EwmBackListener that
 * holds this binder and the activity. unbind clears only the two view fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class EwmActivity$$ViewBinder<T extends EwmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not found in the source view.
    view = finder.findRequiredView(source, R.id.iv_ewm, "field 'iv_ewm'");
    target.iv_ewm = finder.castView(view, R.id.iv_ewm, "field 'iv_ewm'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new EwmBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.iv_ewm = null;
    target.tv_title = null;
  }
}
