/*
 * ButterKnife binder for SuggestionActivity. bind finds the title and right-hand text views and
 * stores them in the activity, then puts a submit click handler on the right view and a back
 * handler on the back icon. unbind clears the two stored fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'submit'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new SuggestionSubmitListener(this, target));
    // The back icon is looked up only to attach its listener, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new SuggestionBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_right = null;
  }
}
